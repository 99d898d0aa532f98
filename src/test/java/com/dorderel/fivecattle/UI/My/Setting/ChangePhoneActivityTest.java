/*
 * Robolectric tests for the two-stage phone change. Before each test, the app is started and the
 * seed user is logged in. stageOne opens the change screen from the account screen with the masked
 * current number and requests a code. The second stage opens only after the old number's code is
 * verified, and it moves the account to a new number.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.follow;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.nextScreen;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePhoneActivityTest extends AppTestBase {

    /**
     * Runs before every test, so stageOne can assume a logged-in seed user.
     */
    @Before
    public void loggedIn() {
        appStarted();
        loggedInAsSeedUser();
    }

    /**
     * 138****8000 is 13800138000 with its middle four digits masked, both on the account row and
     * in the verify screen's phone field.
     */
    private ChangePhoneActivity stageOne() {
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        assertEquals("138****8000", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        click(account, R.id.tv_phone);
        ChangePhoneActivity verify = follow(account, ChangePhoneActivity.class);
        assertEquals("138****8000", ((TextView) verify.findViewById(R.id.edt_phone)).getText().toString());
        assertEquals("验证码已发送，请注意查收", toastAfter(verify, R.id.getCode));
        return verify;
    }

    /** The old phone's code opens the second stage; the new phone's code moves the account to it. */
    @Test
    public void movesTheAccountToANewPhone() {
        ChangePhoneActivity verify = stageOne();
        // server.lastCode returns the code the server last sent to that number.
        type(verify, R.id.edt_code, server.lastCode("13800138000"));
        click(verify, R.id.tv_verification);
        // The first stage finishes itself and starts a second ChangePhoneActivity, which follow
        // picks up.
        Steps.await(verify::isFinishing);
        ChangePhoneActivity change = follow(verify, ChangePhoneActivity.class);
        assertEquals("换绑手机号", ((TextView) change.findViewById(R.id.title)).getText().toString());

        type(change, R.id.edt_phone, "13512345678");
        assertEquals("验证码已发送，请注意查收", toastAfter(change, R.id.getCode));
        type(change, R.id.edt_code, server.lastCode("13512345678"));
        assertEquals("手机号码更改成功", toastAfter(change, R.id.tv_verification));
        assertTrue(change.isFinishing());
        // The new number must be updated both in local preferences and in the server's user row.
        assertEquals("13512345678", SharedPreferencesUtil.getString(change, "phone", ""));
        assertEquals("13512345678", server.state().users.get(1001).s("mobile"));
    }

    /** Error: a wrong code for the old phone is refused and the second stage does not open. */
    @Test
    public void wrongOldPhoneCodeIsRefused() {
        ChangePhoneActivity verify = stageOne();
        // Picks a six-digit code that is guaranteed to differ from the one actually sent.
        type(verify, R.id.edt_code, server.lastCode("13800138000").equals("999999") ? "888888" : "999999");
        assertEquals("验证码错误", toastAfter(verify, R.id.tv_verification));
        // No activity was started, so the second stage never opened.
        assertNull(nextScreen(verify));
    }
}
