/*
 * Drives the SMS-code screen along three paths against the test server: a forgotten login password
 * reached from the login screen, a direct open with type 1 and a wrong code, and a forgotten
 * payment PIN reached from account settings. codeStep is the shared middle step. Each test then
 * reads the intent the code screen started, checks the extras it hands on, builds the follow-up
 * screen from that intent and checks the stored user record on the server. appIsStarted runs
 * before every test, so the app state exists before any activity is built.
 */
package com.dorderel.fivecattle.UI.PassWord;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.follow;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.md5;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.pin;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.Setting.AccountAndSecurityActivity;
import com.dorderel.fivecattle.UI.My.Setting.SettingLoginPasswordAvtivity;
import com.dorderel.fivecattle.UI.My.Setting.SettingPayPasswordActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VerificationCodeActivityTest extends AppTestBase {

    @Before
    public void appIsStarted() {
        appStarted();
    }

    /** The code step: the mobile gets a code, 下一步 opens the next screen with what it hands on. */
    private void codeStep(VerificationCodeActivity verify, String mobile, boolean rightCode) {
        // The mobile is typed before the get-code click because the server sends the code to that
        // number, and lastCode reads it back by the same number.
        type(verify, R.id.edt_verify_mobile, mobile);
        assertEquals("验证码已发送，请注意查收", toastAfter(verify, R.id.tv_verify_get_code));
        String code = server.lastCode(mobile);
        // A wrong code is one that is sure to differ from the real one: 999999, unless the real
        // code is 999999, and then 888888. For example, a real code of 123456 types 999999, and a
        // real code of 999999 types 888888.
        type(verify, R.id.edt_verify_code, rightCode ? code : code.equals("999999") ? "888888" : "999999");
        click(verify, R.id.tv_verify_next);
    }

    /** 忘记密码 on login, the SMS code, a new login password; the code step closes and the new password logs in. */
    @Test
    public void forgottenLoginPasswordIsResetAndLogsIn() throws Exception {
        // The login screen is kept in a variable so that its later state and the final login can
        // be checked on this same instance.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_method);
        click(login, R.id.tv_forget_password);
        VerificationCodeActivity verify = follow(login, VerificationCodeActivity.class);
        assertEquals("找回登录密码", ((TextView) verify.findViewById(R.id.title)).getText().toString());
        codeStep(verify, "13800138000", true);
        Intent next = started(verify, SettingLoginPasswordAvtivity.class);
        // On this path the next screen gets type 3, the mobile under "phone" and the exact code
        // the server issued.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("13800138000", next.getStringExtra("phone"));
        assertEquals(server.lastCode("13800138000"), next.getStringExtra("code"));

        // The reset screen is built from the captured intent, so it sees the same extras the code
        // screen put in.
        SettingLoginPasswordAvtivity reset = Robolectric.buildActivity(SettingLoginPasswordAvtivity.class, next).setup().get();
        type(reset, R.id.edt_psw, "newpass88");
        type(reset, R.id.edt_psw2, "newpass88");
        assertEquals("登录密码设置成功", toastAfter(reset, R.id.tv_commit));
        assertTrue(reset.isFinishing());
        // The server stores the md5 of the new password, so the check compares hashes and not
        // plain text.
        assertEquals(md5("newpass88"), server.state().users.get(1001).s("password"));
        // When the reset succeeds, the code screen that was still open underneath has finished as
        // well.
        assertTrue(verify.isFinishing());

        ((CheckBox) login.findViewById(R.id.cb_chk)).setChecked(true);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "newpass88");
        assertEquals("登录成功", toastAfter(login, R.id.tv_login));
        // A successful login saves the seed user's id 1001 under "user_id"; the default of 0 would
        // mean nothing was saved.
        assertEquals(1001, SharedPreferencesUtil.getInt(login, "user_id", 0));
    }

    /** Error: a wrong SMS code is refused by the reset and the password stays. */
    @Test
    public void wrongCodeDoesNotResetThePassword() {
        // The screen is built directly with type 1 and no earlier screen, so the next screen is
        // reached only through what this one starts.
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("type", 1)).setup().get();
        codeStep(verify, "13800138000", false);
        SettingLoginPasswordAvtivity reset = follow(verify, SettingLoginPasswordAvtivity.class);
        type(reset, R.id.edt_psw, "newpass88");
        type(reset, R.id.edt_psw2, "newpass88");
        // The reset screen submits the wrong code, the server refuses it, and the screen stays
        // open.
        assertEquals("验证码错误", toastAfter(reset, R.id.tv_commit));
        assertFalse(reset.isFinishing());
        // The stored password still equals the fixed value the seed user starts with, so the
        // refused reset wrote nothing.
        assertEquals("d68e90776b7859116da6eb9f673192b2", server.state().users.get(1001).s("password"));
    }

    /** 忘记支付密码 from account settings: the fixed own mobile gets a code and a new PIN is set twice. */
    @Test
    public void forgottenPaymentPinIsReset() throws Exception {
        // A logged-in seed user is needed because this path fills in the account's own mobile.
        loggedInAsSeedUser();
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        click(account, R.id.ll_forget_pay_password);
        VerificationCodeActivity verify = follow(account, VerificationCodeActivity.class);
        // The mobile is prefilled with the user's number and disabled, so on this path a PIN code
        // can only go to the account's own mobile.
        assertEquals("13800138000", ((TextView) verify.findViewById(R.id.edt_verify_mobile)).getText().toString());
        assertFalse(verify.findViewById(R.id.edt_verify_mobile).isEnabled());
        codeStep(verify, "13800138000", true);
        Intent next = started(verify, SettingPayPasswordActivity.class);
        // Unlike the login path, the mobile is handed on here under "mobile" and not under
        // "phone".
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("13800138000", next.getStringExtra("mobile"));
        assertEquals(server.lastCode("13800138000"), next.getStringExtra("code"));

        SettingPayPasswordActivity pay = Robolectric.buildActivity(SettingPayPasswordActivity.class, next).setup().get();
        // The first six-digit entry only changes the prompt to ask again; the matching second
        // entry submits.
        pin(pay, "654321");
        assertEquals("请再次输入支付密码", ((TextView) pay.findViewById(R.id.tv_tag)).getText().toString());
        pin(pay, "654321");
        // The screen finishes only after the server answers, so the test waits for that and does
        // not check at once.
        await(pay::isFinishing);
        assertEquals(md5("654321"), server.state().users.get(1001).s("payment_pwd"));
        assertTrue(verify.isFinishing());
    }
}
