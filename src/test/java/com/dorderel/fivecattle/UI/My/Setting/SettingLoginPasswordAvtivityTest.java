/*
 * Robolectric tests drive the login-password screen the way a user reaches it, by tapping the
 * login-password row on the account-and-security screen, against the local server held by the base
 * class. Setup starts the app and writes a session for user 1004 whose is_login_pwd flag is 0.
 * Each test fills both password fields, taps commit and reads the toast the result brings. Then it
 * checks the server's user record and the stored is_login_pwd flag.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.follow;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.md5;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingLoginPasswordAvtivityTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /** User 1004 logged in by SMS code, so the session says no login password yet. */
    @Before
    public void loggedInWithoutLoginPassword() {
        appStarted();
        SharedPreferencesUtil.setInt(app, "user_id", 1004);
        SharedPreferencesUtil.setInt(app, "is_login_pwd", 0);
        SharedPreferencesUtil.setString(app, "phone", "13600136000");
    }

    /**
     * The screen is built from the intent the account screen started, so it receives the same
     * extras a real tap would give it.
     */
    private SettingLoginPasswordAvtivity openFromAccount() {
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        click(account, R.id.ll_login_password);
        return follow(account, SettingLoginPasswordAvtivity.class);
    }

    /**
     * The helper waits until the toast count rises past its value before the tap, so the text
     * returned always belongs to this commit and not to an earlier one.
     */
    private String commit(SettingLoginPasswordAvtivity screen, String psw, String psw2) {
        type(screen, R.id.edt_psw, psw);
        type(screen, R.id.edt_psw2, psw2);
        return toastAfter(screen, R.id.tv_commit);
    }

    /** 账户与安全 → 登录密码 sets the password; the session then says it is set. */
    @Test
    public void setsTheLoginPassword() throws Exception {
        // Emptying 1004's server password lets the server accept the new one; the second test
        // leaves that password in place and gets the refusal.
        server.state().users.get(1004).put("password", "");
        SettingLoginPasswordAvtivity screen = openFromAccount();
        assertEquals("设置登录密码", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("登录密码设置成功", commit(screen, "mypass66", "mypass66"));
        assertTrue(screen.isFinishing());
        assertEquals(1, SharedPreferencesUtil.getInt(app, "is_login_pwd", 0));
        // The server keeps the lower-case hex MD5 of the typed text, not the text itself.
        assertEquals(md5("mypass66"), server.state().users.get(1004).s("password"));
    }

    /** Errors: short and mismatched entries stay local; a password the server already has (1001) reopens the screen. */
    @Test
    public void refusesShortMismatchedAndAlreadySet() {
        SettingLoginPasswordAvtivity screen = openFromAccount();
        // "abc" has three characters, below the six the screen requires.
        assertEquals("密码至少六位数", commit(screen, "abc", "abc"));
        assertEquals("两次密码输入不一致，请重新输入", commit(screen, "mypass66", "mypass67"));
        // Neither refusal closes the screen, so the same instance is reused for the third commit.
        assertFalse(screen.isFinishing());

        assertEquals("您已设置过登录密码，请修改密码", commit(screen, "mypass66", "mypass66"));
        // On this refusal the screen starts a new copy of itself with the int extra type set to 1.
        assertEquals(1, started(screen, SettingLoginPasswordAvtivity.class).getIntExtra("type", 0));
        // The local flag stays 0 because the password was never set.
        assertEquals(0, SharedPreferencesUtil.getInt(app, "is_login_pwd", 0));
    }
}
