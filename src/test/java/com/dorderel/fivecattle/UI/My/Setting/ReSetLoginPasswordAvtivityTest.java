/*
 * Robolectric tests for changing the login password. The screen is opened from the account row. A
 * correct old password stores the new one as an MD5 hash and finishes the screen. A wrong old
 * password leaves the stored hash alone. The 忘记密码 link starts the SMS code step with type 1.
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

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.PassWord.VerificationCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReSetLoginPasswordAvtivityTest extends AppTestBase {

    @Before
    public void loggedIn() {
        appStarted();
        loggedInAsSeedUser();
    }

    /**
     * The screen is reached by tapping the login-password row and following the activity that the
     * tap starts.
     */
    private ReSetLoginPasswordAvtivity openFromAccount() {
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        click(account, R.id.ll_login_password);
        return follow(account, ReSetLoginPasswordAvtivity.class);
    }

    /** With a login password set, 登录密码 changes it from the old one. */
    @Test
    public void changesTheLoginPassword() throws Exception {
        ReSetLoginPasswordAvtivity screen = openFromAccount();
        // abc12345 is taken to be the seed user's current password, since the server accepts it.
        type(screen, R.id.edt_old_psw, "abc12345");
        type(screen, R.id.edt_new_psw, "newpass99");
        assertEquals("登录密码设置成功", toastAfter(screen, R.id.tv_commit));
        assertTrue(screen.isFinishing());
        // The server keeps the MD5 of the new password, so the test compares against Steps.md5 of
        // the same text.
        assertEquals(md5("newpass99"), server.state().users.get(1001).s("password"));
    }

    /** Errors: a wrong old password is refused by the stand-in; 忘记密码 goes to the SMS step for the login password. */
    @Test
    public void wrongOldPasswordIsRefusedAndForgetLeadsToTheCodeStep() {
        ReSetLoginPasswordAvtivity screen = openFromAccount();
        type(screen, R.id.edt_old_psw, "wrong999");
        type(screen, R.id.edt_new_psw, "newpass99");
        assertEquals("原密码错误", toastAfter(screen, R.id.tv_commit));
        assertFalse(screen.isFinishing());
        // The stored hash is still the seed value, so the refusal changed nothing.
        assertEquals("d68e90776b7859116da6eb9f673192b2", server.state().users.get(1001).s("password"));

        click(screen, R.id.tv_right);
        // Type 1 marks the code step as resetting the login password.
        assertEquals(1, started(screen, VerificationCodeActivity.class).getIntExtra("type", 0));
    }
}
