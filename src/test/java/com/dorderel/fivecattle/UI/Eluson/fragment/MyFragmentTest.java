/*
 * Drives the "我的" tab of NewMainActivity against the test server and checks its header, counts and
 * entries. The @Before step runs appStarted, then openMyTab builds a fresh activity and taps the
 * tab. The main field always points at the most recently built activity, and text() reads from it.
 * Expected counts are computed from the server state for user 1001, so they follow the seed data
 * instead of fixed numbers. The tests hold login state in shared preferences, setting it directly
 * or changing it through the settings screen.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.follow;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.AboveActivity;
import com.dorderel.fivecattle.UI.My.Customer.activity.CustomerServiceActivity;
import com.dorderel.fivecattle.UI.My.Setting.SettingActivity;
import com.dorderel.fivecattle.UI.My.ShareActivity2;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.State;

public class MyFragmentTest extends AppTestBase {
    /**
     * Application context used to read and write the preferences that hold the login.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private NewMainActivity main;

    @Before
    public void appIsStarted() {
        appStarted();
    }

    /** The main screen with the "我的" tab tapped. */
    private ActivityController<NewMainActivity> openMyTab() {
        // setup runs create, start and resume, so the tab bar exists before the click.
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        main = controller.get();
        // The tab bar's first child holds the tab views, and index 3 picks the fourth tab.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(3));
        return controller;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The header and counts come from the stand-in for the logged-in user. */
    @Test
    public void showsTheUsersSummary() {
        loggedInAsSeedUser();
        openMyTab();
        // The summary loads asynchronously; waiting for the name keeps the count assertions from
        // reading the values shown before the load.
        await(() -> text(R.id.tv_name).equals("张三"));
        State st = server.state();
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("138****8000", text(R.id.tv_mobile));
        // Each expected count is the number of rows in that server table whose user_id is 1001,
        // made a string by prefixing "".
        assertEquals("" + st.collects.count(x -> x.l("user_id") == 1001), text(R.id.tv_favorites));
        assertEquals("" + st.visits.count(x -> x.l("user_id") == 1001), text(R.id.tv_footprint));
        assertEquals("" + st.evaluations.count(x -> x.l("user_id") == 1001), text(R.id.tv_evaluation));
        assertEquals("" + st.articles.count(x -> x.l("user_id") == 1001), text(R.id.tv_community));
        // The red dot holds the count of this user's notices with is_read equal to 0.
        assertEquals("" + st.notices.count(x -> x.l("user_id") == 1001 && x.i("is_read") == 0), text(R.id.tv_red_dot));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_red_dot).getVisibility());
    }

    /** Back on 我的 after 退出登录 in 设置, the header shows the login prompt and zero counts. */
    @Test
    public void logOutClearsTheSummary() {
        loggedInAsSeedUser();
        ActivityController<NewMainActivity> controller = openMyTab();
        await(() -> text(R.id.tv_name).equals("张三"));
        click(main, R.id.iv_setting);
        // Pausing and stopping main mirrors leaving it for the settings screen, so the later
        // restart and resume run the tab's return path.
        controller.pause().stop();
        SettingActivity setting = follow(main, SettingActivity.class);
        click(setting, R.id.tv_out_login);
        // Logging out takes effect only after the confirm button in the dialog is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm));
        // Returning to the tab is what triggers the refresh that should now show the logged-out
        // header.
        controller.restart().resume();
        settle();
        assertEquals(List.of("登录/注册", "", "0", "0", "0", "0"), List.of(text(R.id.tv_name), text(R.id.tv_mobile),
                text(R.id.tv_favorites), text(R.id.tv_footprint), text(R.id.tv_evaluation), text(R.id.tv_community)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_red_dot).getVisibility());
    }

    /** Guards: logged out, an entry sends to login; a user the stand-in does not know is logged out and sent there. */
    @Test
    public void loggedOutOrUnknownUserIsSentToLogin() {
        openMyTab();
        assertEquals("登录/注册", text(R.id.tv_name));
        click(main, R.id.tv_favorites);
        started(main, LoginActivity.class);
        // The default of -1 proves isloin was actually written, and written as 0, by the redirect.
        assertEquals(0, app.getSharedPreferences("loin", Context.MODE_PRIVATE).getInt("isloin", -1));

        // User 9999 with token "gone" is a login the server does not know; opening the tab must
        // clear it.
        SharedPreferencesUtil.setInt(app, "user_id", 9999);
        SharedPreferencesUtil.setString(app, "token", "gone");
        // Taking the toast count first lets the wait detect a new toast instead of one shown
        // earlier.
        int shown = ShadowToast.shownToastCount();
        openMyTab();
        await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("尚未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SharedPreferencesUtil.getInt(app, "user_id", -1));
        assertEquals("", SharedPreferencesUtil.getString(app, "token", "x"));
        started(main, LoginActivity.class);
    }

    /** 商户入驻 opens the merchant app when installed; here it is not and no download address is set. */
    @Test
    public void merchantEntryWithoutTheMerchantApp() {
        openMyTab();
        // toastAfter taps the entry and returns the newest toast's text.
        assertEquals("商户端下载地址为空！", toastAfter(main, R.id.tv_merchants_settled));
    }

    /** Entries: 关于 opens without login; 帮助与客服 and 邀请好友 open their screens for a logged-in user. */
    @Test
    public void aboutHelpAndShareEntriesOpenTheirScreens() {
        openMyTab();
        click(main, R.id.tv_about);
        started(main, AboveActivity.class);

        // The login is set after the first openMyTab, so a second openMyTab builds a new activity
        // that reads it.
        loggedInAsSeedUser();
        openMyTab();
        click(main, R.id.tv_help_and_customer_service);
        started(main, CustomerServiceActivity.class);
        click(main, R.id.tv_share);
        started(main, ShareActivity2.class);
    }
}
