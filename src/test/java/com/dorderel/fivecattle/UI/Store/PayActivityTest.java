package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Setting.SettingPayPasswordActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Rec;

public class PayActivityTest extends OrderTestBase {

    private PayActivity pay;
    private Rec order;

    /** An order of one 拿铁 (26.00) at store 3, submitted from the cart, on its payment screen. */
    private void payScreen() {
        Intent intent = submitted(3, 302, 1, "");
        order = server.state().orders.get(intent.getIntExtra("order_id", 0));
        pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        settle();
    }

    private void click(int id) {
        pay.findViewById(id).performClick();
        settle();
    }

    /** Balance pay: the PIN pad opens, the PIN is typed and the order is paid from it. */
    private Intent payWithPin(String pin) {
        click(R.id.balance_pay_relayout);
        click(R.id.tv_pay);
        Intent pad = shadowOf(pay).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), pad.getComponent().getClassName());
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, pad).setup().get();
        View keys = code.findViewById(R.id.password_input);
        for (char c : pin.toCharArray()) key(keys, String.valueOf(c)).performClick();
        settle();
        return shadowOf(pay).getNextStartedActivity();
    }

    private static View key(View keyboard, String label) {
        List<View> found = new java.util.ArrayList<>();
        keyboard.findViewsWithText((java.util.ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Balance pay with the right PIN pays the order, takes the balance and opens the voucher. */
    @Test
    public void balancePayWithPinPaysAndOpensVoucher() {
        signedIn();
        payScreen();
        assertEquals("¥26.00", pay.mTvMoney.getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.balance_pay_relayout).getVisibility());
        Intent next = payWithPin("123456");
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.i("order_id"), next.getIntExtra("order_id", 0));
        assertEquals(2, order.i("order_status"));
        assertEquals(474.0, server.state().users.get(1001).d("current_balance"), 0.001);
    }

    /** A wrong PIN and a short balance are refused with the stand-in's message; no PIN set goes to setting one. */
    @Test
    public void wrongPinShortBalanceAndNoPinAreRefused() {
        signedIn();
        payScreen();
        assertNull(payWithPin("111111"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        server.state().users.get(1001).put("current_balance", 20.0);
        assertNull(payWithPin("123456"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.i("order_status"));
        assertEquals(20.0, server.state().users.get(1001).d("current_balance"), 0.001);

        SharedPreferencesUtil.setInt(pay, "is_payment_pwd", 0);
        click(R.id.tv_pay);
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingPayPasswordActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat Pay and Alipay go to the billing stand-in, which answers unpaid; the mini-program way only asks WeChat. */
    @Test
    public void thirdPartyPayEndsUnpaid() {
        signedIn();
        payScreen();
        click(R.id.tv_pay); // the first way: WeChat app pay
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.zhifubao_pay_relayout);
        click(R.id.tv_pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, order.i("order_status"));

        server.state().stores.get(3).put("pay_methods", new java.util.ArrayList<>(List.of(4, 2, 3)));
        payScreen();
        click(R.id.tv_pay);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, order.i("order_status"));
    }

    /** With app pay listed first (2, 4, 3) the WeChat row, chosen at start or tapped, still takes the mini-program way: nothing is posted. */
    @Test
    public void weChatRowTakesTheMiniProgramWayWhereverItIsListed() {
        signedIn();
        server.state().stores.get(3).put("pay_methods", new java.util.ArrayList<>(List.of(2, 4, 3)));
        payScreen();
        click(R.id.tv_pay);
        assertEquals(0, server.requests("api/nearby/order_payment"));
        click(R.id.zhifubao_pay_relayout);
        click(R.id.weixin_pay_relayout);
        click(R.id.tv_pay);
        assertEquals(0, server.requests("api/nearby/order_payment"));
        assertEquals(1, order.i("order_status"));
    }
}
