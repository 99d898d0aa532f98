/*
 * Robolectric tests for the settings screen. Before each test, the app is started and the seed
 * user is logged in. write fills cache files with zero bytes of a chosen size, so the displayed
 * cache size can be predicted. Other tests cover clearing the cache after a confirm dialog,
 * summing internal and external caches into megabytes, logging out, and the hidden switch-server
 * row.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.StartActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingActivityTest extends AppTestBase {
    /**
     * The application context whose cache directories the tests fill and inspect.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        appStarted();
        loggedInAsSeedUser();
    }

    /**
     * Creates any missing directories, then writes the given number of zero bytes. Only the size
     * matters to the screen.
     */
    private static void write(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    private String cacheSize(SettingActivity setting) {
        return ((TextView) setting.findViewById(R.id.tv_cache_size)).getText().toString();
    }

    /** Confirms the dialog the last tap opened. */
    private Dialog confirm(String message) {
        // Asserts the latest dialog carries the message before tapping its confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains(message));
        click(dialog.findViewById(R.id.tv_cc_confirm));
        return dialog;
    }

    /** The cache size is shown; clearing empties the caches and the size drops to 0.00K, also when reopened. */
    @Test
    public void clearingTheCacheDropsTheSize() throws IOException {
        // 3 × 1024 bytes is 3 K, so the screen shows 3.00K.
        write(new File(app.getCacheDir(), "img"), "a.jpg", 3 * 1024);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("3.00K", cacheSize(setting));

        click(setting, R.id.tv_cache_size);
        confirm("确定清除缓存？");
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00K", cacheSize(setting));
        // Even the img subdirectory is gone, so clearing removes directories, not just files.
        assertEquals(0, app.getCacheDir().list().length);
        // A freshly opened screen recomputes the size from disk and also shows 0.00K.
        assertEquals("0.00K", cacheSize(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }

    /** DataCleanManager's size text: internal and external caches are summed and shown in M past 1024 K. */
    @Test
    public void cacheSizeSumsBothCachesInMegabytes() throws IOException {
        // External storage must be reported mounted, or the external cache would not be counted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(app.getCacheDir(), "a.bin", 1024 * 1024);
        write(new File(app.getExternalCacheDir(), "deep/er"), "b.bin", 512 * 1024);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // 1024 K + 512 K = 1536 K, which is past 1024 K. So it shows as 1536 / 1024 = 1.50M. The
        // nested deep/er path shows that subdirectories are counted too.
        assertEquals("1.50M", cacheSize(setting));
    }

    /** 退出登录 after the confirm clears the session and opens login (type 1). */
    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_out_login);
        confirm("确定要退出？");
        // The defaults of -1 and x make each check pass only if logout wrote 0 or an empty string.
        assertEquals(0, SharedPreferencesUtil.getInt(app, "user_id", -1));
        assertEquals("", SharedPreferencesUtil.getString(app, "token", "x"));
        assertEquals("", SharedPreferencesUtil.getString(app, "phone", "x"));
        assertEquals(1, started(setting, LoginActivity.class).getIntExtra("type", 0));
        assertTrue(setting.isFinishing());
    }

    /** As it is: the switch-server row is hidden; the switch screen itself only relaunches the app. */
    @Test
    public void switchServerRowIsHiddenAndItsScreenRelaunches() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.findViewById(R.id.ll_set_url).getVisibility());

        SwitchHostActivity host = Robolectric.buildActivity(SwitchHostActivity.class).setup().get();
        click(host, R.id.tv_test);
        Intent relaunch = started(host, StartActivity.class);
        // The relaunch clears the task above StartActivity via FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
