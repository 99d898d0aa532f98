/*
 * Robolectric tests follow a refund on order 2 on the refund progress screen: what it shows,
 * withdrawing it, and how it looks once refunded. refundRequested() writes the refund and the
 * after-sales status straight into the test server and must run after signedIn() and before the
 * screen opens. open() builds the screen with the extras the order list sends, then waits until
 * the reason line has loaded, because the fields fill in only after loading.
 */
package com.dorderel.fivecattle.UI.My.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.UI.Store.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Rec;

public class FollowUpActivityTest extends OrderTestBase {

    /** Order 2 (paid from the balance) with a refund request, as the refund screen leaves it. */
    private static void refundRequested() {
        // paid_type 4 stands for the balance payment named above, which the screen turns into the
        // return-to-balance line.
        Rec r = new Rec();
        r.putAll(java.util.Map.of("order_id", 2, "user_id", 1001, "reason", "不想要了", "amount", 52.0, "apply_time", "2026-12-15 12:00:00",
                "paid_type", 4, "pics", "", "refund_status", 1));
        server.state().refunds.insert(r);
        // Status 6 is the after-sales state, the same status the order list's refund page loads.
        server.state().orders.get(2).put("order_status", 6);
    }

    /** As the order list's "退款进度" opens it. */
    private static FollowUpActivity open(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpActivity.class).putExtra("order_id", 2)
                .putExtra("store_name", "街角咖啡").putExtra("store_logo", "images/store_3_logo.png").putExtra("order_status", status);
        FollowUpActivity a = Robolectric.buildActivity(FollowUpActivity.class, intent).setup().get();
        // Waiting on the reason text instead of a plain settle ensures later assertions read the
        // loaded refund, not the empty layout.
        settleUntil(() -> a.follow_cause_tv.getText().toString().startsWith("退款原因"));
        return a;
    }

    /** The refund's reason, amount and destination; withdrawing it (signed) closes it; customer service; back to the orders. */
    @Test
    public void followAndWithdrawARefund() {
        signedIn();
        refundRequested();
        FollowUpActivity a = open(6);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("退款原因: 不想要了", "退款金额: ¥52.00", "退回账户: 退回余额", "申请时间: 2026-12-15 12:00:00")));

        a.findViewById(R.id.iv_right).performClick();
        settle();
        // With no online service to open, the service icon only shows a toast.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        a.cancel_tv.performClick();
        // Withdrawing asks for confirmation; the confirm button in the latest dialog sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm).performClick();
        settle();
        assertEquals("退款关闭", a.merchant_tv.getText().toString());
        assertEquals(View.GONE, a.cancel_tv.getVisibility());
        // Withdrawing puts the server's order back from status 6 to 2.
        assertEquals(2, server.state().orders.get(2).i("order_status"));

        a.onBackPressed();
        assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Going back opens the order list and stores 2 under "oder" in the "order" preferences.
        assertEquals(2, a.getSharedPreferences("order", Context.MODE_PRIVATE).getInt("oder", 0));
    }

    /** Once the merchant has refunded, the refund shows as done and cannot be withdrawn. */
    @Test
    public void refundedOrderCannotBeWithdrawn() {
        signedIn();
        refundRequested();
        // The test server carries out the refund before the screen opens, so the screen loads the
        // finished state.
        server.approveRefund(2);
        FollowUpActivity a = open(7);
        assertEquals("退款成功", a.merchant_tv.getText().toString());
        assertEquals(View.GONE, a.cancel_tv.getVisibility());
        // The 52 paid goes back to the balance: 500 plus 52 gives 552.
        assertEquals(552.0, server.state().users.get(1001).d("current_balance"), 0.001);
    }

    /** From the order list's 退款进度: the actual payment shown is the order's money, not the refund's (here partial). */
    @Test
    @Config(qualifiers = "w360dp-h10000dp")
    public void showsTheOrdersActualPayment() {
        signedIn();
        refundRequested();
        // Makes the refund partial, 30 of the 52 paid, so the two amounts on screen differ.
        server.state().refunds.first(r -> r.l("order_id") == 2).put("amount", 30.0);
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        settle();
        // Opening from the list's own row makes the extras exactly those the list sends.
        viewWithText(orders.get().findViewById(R.id.rv_content), "退款进度").performClick();
        Intent intent = shadowOf(orders.get()).getNextStartedActivity();
        // The list is paused and stopped, as it would be behind the next screen.
        orders.pause().stop();
        FollowUpActivity a = Robolectric.buildActivity(FollowUpActivity.class, intent).setup().get();
        settleUntil(() -> a.follow_cause_tv.getText().toString().startsWith("退款原因"));
        assertEquals("退款金额: ¥30.00", a.follow_money_tv.getText().toString());
        // The actual payment comes from the order (52), not from the refund (30).
        assertEquals("实际支付金额:¥52.00", a.pay_money_tv.getText().toString());
    }
}
