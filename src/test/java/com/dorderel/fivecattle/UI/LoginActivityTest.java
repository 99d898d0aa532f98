/*
 * Login screen checks through the static Steps helpers: SMS-code login that registers a new phone,
 * refusal messages, password login, WeChat login with phone binding, the agreement links, and
 * logout when the session is used elsewhere. Each test starts the app, opens LoginActivity with a
 * "type" extra, and drives the form through type, click and toastAfter. Session results are then
 * read from SharedPreferencesUtil and compared with the users table in server.state().
 */
package com.dorderel.fivecattle.UI;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.follow;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.nextScreen;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.UI.My.Setting.BindPhoneActivity;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Rec;

public class LoginActivityTest extends AppTestBase {
    /**
     * The application context that the preference reads and the intents use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void appIsStarted() {
        appStarted();
    }

    /**
     * The "type" extra decides where a successful login leads. The tests show type 1 starting
     * NewMainActivity, while type 0 only finishes the screen.
     */
    private LoginActivity open(int type) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("type", type))
                .setup().get();
    }

    /** Fills the form with the agreement ticked, taps 登录 and returns the toast the answer brings. */
    static String submit(LoginActivity login, String phone, String codeOrPassword) {
        ((CheckBox) login.findViewById(R.id.cb_chk)).setChecked(true);
        // The agreement box is ticked before the fields are typed, so this helper always gets past
        // the agreement check and the answer decides the toast.
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, codeOrPassword);
        return toastAfter(login, R.id.tv_login);
    }

    private String sendCode(LoginActivity login, String phone) {
        type(login, R.id.edt_phone, phone);
        assertEquals("验证码已发送，请注意查收", toastAfter(login, R.id.getCode));
        // The code is read back from what the server recorded for this phone, so the tests never
        // need to know how codes are made.
        return server.lastCode(phone);
    }

    /** A new phone gets a code, is registered by it and the session is kept; type 1 opens the main screen. */
    @Test
    public void smsCodeRegistersANewPhoneAndKeepsTheSession() {
        LoginActivity login = open(1);
        String code = sendCode(login, "13512345678");
        // Once a code is sent, the phone field stops being focusable, so the number cannot change
        // between sending the code and logging in.
        assertFalse(login.findViewById(R.id.edt_phone).isFocusable());

        assertEquals("登录成功", submit(login, "13512345678", code));
        Rec user = server.state().users.first(u -> u.s("mobile").equals("13512345678"));
        assertNotNull(user);
        assertEquals(user.i("user_id"), SharedPreferencesUtil.getInt(app, "user_id", 0));
        assertEquals(user.s("token"), SharedPreferencesUtil.getString(app, "token", ""));
        assertEquals("13512345678", SharedPreferencesUtil.getString(app, "phone", ""));
        // A new account's nickname is 用户 followed by the phone's last four digits, 5678 here.
        assertEquals("用户5678", SharedPreferencesUtil.getString(app, "nick_name", ""));
        // is_login_pwd is 0 because an account registered by SMS code has no password yet.
        assertEquals(0, SharedPreferencesUtil.getInt(app, "is_login_pwd", -1));
        started(login, NewMainActivity.class);
        assertTrue(login.isFinishing());
    }

    /** Errors: unchecked agreement shakes, an empty phone and a wrong code are refused with their messages. */
    @Test
    public void agreementEmptyPhoneAndWrongCodeAreRefused() {
        LoginActivity login = open(0);
        type(login, R.id.edt_phone, "13512345678");
        // With the agreement unticked, the agreement row gets an animation and a toast follows.
        // The toast is awaited, not read at once.
        login.findViewById(R.id.tv_login).performClick();
        assertNotNull(login.findViewById(R.id.rl_ys).getAnimation());
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("请先阅读并同意《用户协议》和《隐私协议》后登录", ShadowToast.getTextOfLatestToast());

        assertEquals("手机号不能为空", submit(login, "", "123456"));
        String code = sendCode(login, "13512345678");
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so the check
        // cannot pass by chance.
        assertEquals("验证码错误", submit(login, "13512345678", code.equals("000000") ? "111111" : "000000"));
        assertEquals(0, SharedPreferencesUtil.getInt(app, "user_id", 0));
        assertFalse(login.isFinishing());
    }

    /** The password mode logs the seeded user in (MD5 checked by the stand-in); a wrong one is refused. */
    @Test
    public void passwordLoginRightAndWrong() {
        LoginActivity login = open(0);
        // tv_login_method switches the form from SMS code to password.
        click(login, R.id.tv_login_method);
        assertEquals("密码错误", submit(login, "13800138000", "wrong123"));
        assertEquals(0, SharedPreferencesUtil.getInt(app, "user_id", 0));

        assertEquals("登录成功", submit(login, "13800138000", "abc12345"));
        // 1001 is the seeded account with phone 13800138000. Its payment-password flag is stored
        // too.
        assertEquals(1001, SharedPreferencesUtil.getInt(app, "user_id", 0));
        assertEquals(1, SharedPreferencesUtil.getInt(app, "is_payment_pwd", 0));
        assertEquals(server.state().users.get(1001).s("token"), SharedPreferencesUtil.getString(app, "token", ""));
        // Opened with type 0, a successful login starts no other screen and only finishes.
        assertNull(nextScreen(login));
        assertTrue(login.isFinishing());
    }

    /** A WeChat identity with no account binds a phone first, then the WeChat login goes through, and again later. */
    @Test
    public void wechatLoginBindsAPhoneForANewIdentity() {
        LoginActivity login = open(0);
        click(login, R.id.tv_wechat);
        // The WeChat step completes asynchronously, so the wait is for a started-for-result intent
        // that names a component.
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null
                && shadowOf(login).peekNextStartedActivityForResult().intent.getComponent() != null);
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The openid of the unknown WeChat identity travels to BindPhoneActivity, which later
        // stores it on the new user 1002.
        String openid = forResult.intent.getStringExtra("openid");
        assertNotNull(openid);

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, forResult.intent).setup().get();
        type(bind, R.id.edt_phone, "13900139000");
        assertEquals("验证码已发送，请注意查收", toastAfter(bind, R.id.getCode));
        type(bind, R.id.edt_code, server.lastCode("13900139000"));
        assertEquals("手机号码绑定成功", toastAfter(bind, R.id.tv_verification));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(openid, server.state().users.get(1002).s("openid"));

        // The bind screen's result is handed back to the login screen as if it had returned, which
        // lets the WeChat login go on and finish.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        await(login::isFinishing);
        assertEquals(1002, SharedPreferencesUtil.getInt(app, "user_id", 0));
        assertEquals(1, SharedPreferencesUtil.getInt(app, "is_band_weixin", 0));
        assertTrue(login.isFinishing());

        SharedPreferencesUtil.setInt(app, "user_id", 0); // the same WeChat user comes back: no binding again
        // Clearing the recorded starts means nextScreen below sees only what the second login
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity again = open(0);
        click(again, R.id.tv_wechat);
        await(again::isFinishing);
        assertNull(nextScreen(again));
        assertEquals(1002, SharedPreferencesUtil.getInt(app, "user_id", 0));
    }

    /** The three agreement links open WebViewActivity on pages the stand-in serves. */
    @Test
    public void agreementLinksOpenTheServedPages() throws Exception {
        LoginActivity login = open(0);
        // The three arrays run in parallel: index i pairs a link with its URL and page title. For
        // example, ys_tv opens PRIVACY_AGREEMENT, whose title is 隐私政策.
        int[] links = {R.id.user_tv, R.id.ys_tv, R.id.tv_yhxy};
        String[] urls = {HttpUrl.USER_AGREEMENT, HttpUrl.PRIVACY_AGREEMENT, HttpUrl.USER_AGREEMENT_URL};
        String[] titles = {"用户协议", "隐私政策", "用户协议"};
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            assertEquals(urls[i], started(login, WebViewActivity.class).getStringExtra("url"));
            // Each URL is fetched directly over HttpURLConnection to prove that the server answers
            // it with a page carrying the expected title.
            HttpURLConnection page = (HttpURLConnection) new URL(urls[i]).openConnection();
            assertEquals(200, page.getResponseCode());
            String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<title>" + titles[i] + "</title>"));
        }
    }

    /** A session taken over by a login on another device: the order list's message logs out and opens login. */
    @Test
    public void sessionTakenOverElsewhereLogsOut() {
        loggedInAsSeedUser();
        // The seeded user's session is replaced on the server, so the order list's first request
        // gets the taken-over answer.
        server.loginElsewhere(1001);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The default of -1 tells an absent key apart from a user id cleared to 0 by the logout.
        await(() -> SharedPreferencesUtil.getInt(app, "user_id", -1) == 0);
        assertEquals(0, SharedPreferencesUtil.getInt(app, "user_id", -1));
        follow(orders, LoginActivity.class);
    }
}
