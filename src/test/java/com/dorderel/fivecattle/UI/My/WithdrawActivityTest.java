/*
 * Robolectric tests cover the withdrawal flow for the seed user. The flow runs through the
 * withdraw screen (amount and name checks), the verification screen (SMS code) and the keypad
 * screen (PIN), with the server's user balance and budget records checked at the end. Each screen
 * is built directly from an intent, either one the test makes or one the previous screen started,
 * so the steps can also be tested apart. Helpers return the next started intent, or null when a
 * step is refused.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.CodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Rec;

public class WithdrawActivityTest extends AppTestBase {

    /**
     * The amount extra of 500.0 is the balance the screen checks requests against.
     */
    private WithdrawActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("amount", "500.0");
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /**
     * A null amount leaves the field as it is, which lets the test reuse the value the
     * withdraw-all button filled in; the helper returns null when the screen starts nothing.
     */
    private static Intent ask(WithdrawActivity a, String amount, String name) {
        if (amount != null) ((EditText) a.findViewById(R.id.et_amount)).setText(amount);
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        MyTab.click(a.findViewById(R.id.tv_withdraw));
        return MyTab.started(a);
    }

    /** Opens the code step for 100 yuan and gets the SMS code; returns the screen. */
    private WithdrawalVerificationActivity codeStep() {
        // The verification screen is built from its own intent with amount 100, so it does not
        // depend on the ask step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalVerificationActivity.class)
                .putExtra("amount", "100").putExtra("name", "张三");
        WithdrawalVerificationActivity v = Robolectric.buildActivity(WithdrawalVerificationActivity.class, intent).setup().get();
        // The code button must be enabled before the first request; once tapped it stays disabled
        // during the countdown.
        assertTrue(v.findViewById(R.id.getCode).isEnabled());
        MyTab.click(v.findViewById(R.id.getCode));
        settle();
        return v;
    }

    /**
     * The helper returns the keypad intent, or null when the code is refused.
     */
    private Intent enterCode(WithdrawalVerificationActivity v, String code) {
        ((EditText) v.findViewById(R.id.et_code)).setText(code);
        MyTab.click(v.findViewById(R.id.tv_withdraw));
        settle();
        return MyTab.started(v);
    }

    /**
     * The keypad screen is built from the intent the verification screen started, so it carries
     * whatever extras that screen passed on.
     */
    private void pin(Intent codeIntent, String pin) {
        CodeActivity pad = Robolectric.buildActivity(CodeActivity.class, codeIntent).setup().get();
        MyTab.typeOnKeypad(pad, pin);
        settle();
    }

    /** Bind WeChat, ask for 100 yuan, enter the SMS code and the PIN: the balance falls, an expense appears. */
    @Test
    public void withdrawToWechat() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        WithdrawActivity a = open();
        MyTab.click(a.findViewById(R.id.tv_bind));
        settle();
        assertEquals("已绑定微信", ((TextView) a.findViewById(R.id.tv_bind)).getText().toString());
        // Binding stores an openid beginning with local_ on the server's user record.
        assertTrue(server.state().users.get(1001).s("openid").startsWith("local_"));
        Intent next = ask(a, "100", "张三");
        assertEquals(WithdrawalVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100", next.getStringExtra("amount"));

        WithdrawalVerificationActivity v = codeStep();
        // lastCode returns the most recent SMS code the server issued for the seed user's phone.
        Intent pad = enterCode(v, server.lastCode("13800138000"));
        assertEquals(CodeActivity.class.getName(), pad.getComponent().getClassName());
        pin(pad, "123456");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(v.isFinishing());
        Rec user = server.state().users.get(1001);
        // The balance falls from 500 by the requested 100, giving 400.
        assertEquals(400.0, user.d("current_balance"), 0.001);
        // The withdrawal is recorded as a budget entry with type 2 and remark 提现.
        Rec expense = server.state().budgets.first(b -> b.i("type") == 2 && b.s("remark").equals("提现"));
        assertEquals(100.0, expense.d("amount"), 0.001);
    }

    /** Rules: under 10, over the balance, not a number and an empty name are refused before the code step. */
    @Test
    public void amountLimits() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        WithdrawActivity a = open();
        // 9.99 is below the minimum of 10.
        assertNull(ask(a, "9.99", "张三"));
        assertEquals("提现金额不能小于10", ShadowToast.getTextOfLatestToast());
        // 500.01 is one cent over the 500.0 balance passed in.
        assertNull(ask(a, "500.01", "张三"));
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        assertNull(ask(a, "abc", "张三"));
        assertEquals("提现金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(ask(a, "10", ""));
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        // The withdraw-all button fills the amount field, so the following ask passes null and
        // still reaches the code step.
        MyTab.click(a.findViewById(R.id.tv_all_withdraw));
        assertEquals(WithdrawalVerificationActivity.class.getName(), ask(a, null, "张三").getComponent().getClassName());
    }

    /** Rules: the code button waits 60 s; a wrong SMS code stops before the PIN; a wrong PIN leaves the balance. */
    @Test
    public void wrongCodeOrPinIsRefused() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        WithdrawalVerificationActivity v = codeStep();
        assertFalse(v.findViewById(R.id.getCode).isEnabled());
        // Advancing the main looper 60 seconds runs the whole countdown, which re-enables the
        // button.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(v.findViewById(R.id.getCode).isEnabled());
        String code = server.lastCode("13800138000");
        // The wrong code is chosen so it always differs from the real one: 111111 if the real code
        // happens to be 000000, otherwise 000000.
        assertNull(enterCode(v, code.equals("000000") ? "111111" : "000000"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The right code reaches the keypad, but 654321 is not the PIN that succeeded in the first
        // test, so the withdrawal is refused.
        pin(enterCode(v, code), "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the refused PIN, the balance remains the full 500.
        assertEquals(500.0, server.state().users.get(1001).d("current_balance"), 0.001);
        assertTrue(!v.isFinishing());
    }
}
