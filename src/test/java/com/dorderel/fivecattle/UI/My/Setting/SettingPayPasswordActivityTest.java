/*
 * Robolectric tests cover the pay-PIN screen, opened from the account-and-security row, for its
 * set, change and already-set cases against the local server. The screen's mode comes from the
 * session: an is_payment_pwd flag of 0 opens it with type 1 and two-entry set prompts, while the
 * seed user opens it with old-PIN and new-PIN prompts. PINs are entered through the shared keypad
 * helper. Answers that need the server are read with pinAnswered, which waits for a new toast;
 * local refusals are read at once.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.follow;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.md5;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.pin;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toast;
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
import org.robolectric.shadows.ShadowToast;

public class SettingPayPasswordActivityTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void appIsStarted() {
        appStarted();
    }

    private SettingPayPasswordActivity openFromAccount() {
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        click(account, R.id.ll_pay_password);
        return follow(account, SettingPayPasswordActivity.class);
    }

    /**
     * tv_tag is the prompt above the keypad, and it changes after each entry, so it shows which
     * step the screen is on.
     */
    private String tag(SettingPayPasswordActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_tag)).getText().toString();
    }

    /** Types the PIN and waits for the stand-in's answer toast. */
    private String pinAnswered(SettingPayPasswordActivity screen, String digits) {
        // The toast count is taken before typing, so the wait ends only on a toast raised by this
        // entry and never on one left over from an earlier step.
        int shown = ShadowToast.shownToastCount();
        pin(screen, digits);
        Steps.await(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /**
     * The flag set to 0 makes the account screen open the PIN screen in set mode, which is
     * asserted at the next step as type 1.
     */
    private void loggedInAs1004WithoutPin() {
        SharedPreferencesUtil.setInt(app, "user_id", 1004);
        SharedPreferencesUtil.setInt(app, "is_payment_pwd", 0);
        SharedPreferencesUtil.setString(app, "phone", "13600136000");
    }

    /** Set: no PIN yet, so the PIN is typed twice and stored; a mismatch is refused first. */
    @Test
    public void setsThePinTypedTwice() throws Exception {
        loggedInAs1004WithoutPin();
        SettingPayPasswordActivity screen = openFromAccount();
        assertEquals(1, screen.getIntent().getIntExtra("type", 0));
        pin(screen, "111222");
        assertEquals("请再次输入支付密码", tag(screen));
        // The mismatch is caught by the screen itself, so the toast can be read straight away
        // without waiting.
        pin(screen, "333444");
        assertEquals("两次密码输入不一致，请重新输入", toast());
        // A fresh screen is opened so the set flow starts again from its first entry.
        screen = openFromAccount();
        pin(screen, "111222");
        assertEquals("支付密码设置成功", pinAnswered(screen, "111222"));
        assertTrue(screen.isFinishing());
        assertEquals(1, SharedPreferencesUtil.getInt(app, "is_payment_pwd", 0));
        assertEquals(md5("111222"), server.state().users.get(1004).s("payment_pwd"));
    }

    /** Change: the old PIN, then the new one; a wrong old PIN is refused and the PIN stays. */
    @Test
    public void changesThePinFromTheOldOne() throws Exception {
        loggedInAsSeedUser();
        SettingPayPasswordActivity screen = openFromAccount();
        assertEquals("请输入原支付密码", tag(screen));
        // The wrong old PIN is not checked yet: the screen only advances to the new-PIN prompt,
        // and the old PIN is checked by the server after the second entry.
        pin(screen, "999999");
        assertEquals("请输入新支付密码", tag(screen));
        assertEquals("原支付密码错误", pinAnswered(screen, "654321"));
        assertFalse(screen.isFinishing());
        // After the refusal the seed user's stored PIN is still the MD5 of 123456, which the
        // second pass then uses as the old PIN.
        assertEquals(md5("123456"), server.state().users.get(1001).s("payment_pwd"));

        screen = openFromAccount();
        pin(screen, "123456");
        assertEquals("支付密码设置成功", pinAnswered(screen, "654321"));
        assertEquals(md5("654321"), server.state().users.get(1001).s("payment_pwd"));
    }

    /** When the server already holds a PIN (error 1003) the screen reopens in change mode. */
    @Test
    public void pinAlreadySetReopensInChangeMode() {
        loggedInAsSeedUser();
        // The local flag claims no PIN while the server holds one, so the screen opens in set mode
        // and the server refuses the set.
        SharedPreferencesUtil.setInt(app, "is_payment_pwd", 0);
        SettingPayPasswordActivity screen = openFromAccount();
        pin(screen, "111222");
        assertEquals("您已设置过支付密码，请修改支付密码", pinAnswered(screen, "111222"));
        // The reopened screen gets type 2, the old-PIN and new-PIN mode used in the change test.
        assertEquals(2, started(screen, SettingPayPasswordActivity.class).getIntExtra("type", 0));
    }
}
