/*
 * Robolectric tests open the order detail screen for food, hotel, unpaid and refundable orders and
 * follow each action it offers. open() builds the screen with only the order id and waits until
 * the order number is filled, so every test reads loaded data. click() taps and then settles, so
 * any request or new screen the tap starts has finished before the next check. Orders are prepared
 * in the test server through signedIn() and edits or inserts on its tables, and the tables are
 * read back to confirm what the screen saved.
 */
package com.dorderel.fivecattle.UI.My.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.GodaddyActivity;
import com.dorderel.fivecattle.UI.Store.OrderTestBase;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.customize.NineGrid.CodeCouponDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Rec;

public class OrderDetalisActivityTest extends OrderTestBase {

    /** Opened as an order row opens it. */
    private OrderDetalisActivity open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetalisActivity.class).putExtra("order_id", orderId);
        OrderDetalisActivity a = Robolectric.buildActivity(OrderDetalisActivity.class, intent).setup().get();
        settleUntil(() -> a.tvOrderSn.getText().length() > 0);
        return a;
    }

    /**
     * Settling after the tap lets any request or screen change the tap causes complete before the
     * caller checks.
     */
    private static void click(OrderDetalisActivity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** A food order's goods, money and voucher (QR drawn by zxing, shown in CodeCouponDialog), copy the number, go to the store. */
    @Test
    public void foodOrderDetail() {
        signedIn();
        OrderDetalisActivity a = open(2);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("街角咖啡", "美式咖啡", "大杯,冰", "提拉米苏", "202612021200000002",
                "余额", "¥52.00", "待使用", "800200000002", "2")));
        // A drawable on the QR image shows the voucher code is drawn on the page itself, not only
        // in the dialog.
        assertNotNull(a.ivQrcodePic.getDrawable());

        click(a, R.id.ll_view_mq);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CodeCouponDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(a, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the order number on the clipboard, the same text shown on the screen.
        assertEquals("202612021200000002", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(a, R.id.tv_go_store);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        // The store id, 3, comes from the order.
        assertEquals(3, store.getIntExtra("store_id", 0));
    }

    /** A hotel order shows the room, dates and resident instead of the goods. */
    @Test
    public void hotelOrderDetail() {
        signedIn();
        Rec o = new Rec();
        o.putAll(server.state().orders.get(2));
        // Removing order_id lets insert give the copy a new id, which is read back from the
        // inserted record.
        o.remove("order_id");
        o.put("store_id", 2);
        // from_youyusf and the nested reservation_info are what this copy adds to order 2's
        // fields; with them the screen switches to the hotel layout.
        o.put("from_youyusf", 1);
        Rec room = new Rec();
        room.putAll(java.util.Map.of("goods_id", 201, "goods_type", 1, "goods_name", "海景大床房", "date_room_desc", "12月20日-12月21日 共1晚 1间",
                "resident", "张三", "mobile", "13800138000", "estimated_time", "18:00", "check_in_instructions", "入住时间14:00以后", "for_invoices", "如需发票请到前台开具"));
        o.put("reservation_info", room);
        int id = (int) server.state().orders.insert(o).l("order_id");
        OrderDetalisActivity a = open(id);
        assertEquals(View.VISIBLE, a.hotel_order_relyaout.getVisibility());
        // The hotel block replaces the food block rather than appearing beside it.
        assertEquals(View.GONE, a.food_order_lin.getVisibility());
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(List.of("海景大床房", "12月20日-12月21日 共1晚 1间", "张三", "13800138000", "18:00")));
    }

    /** An order awaiting evaluation offers 立即评价, which opens the evaluation for it. */
    @Test
    public void evaluateFromTheDetail() {
        signedIn();
        OrderDetalisActivity a = open(3);
        // viewWithText searches the whole window, so the button is found wherever the layout puts
        // it; null means no evaluation is offered.
        TextView evaluate = viewWithText(a.getWindow().getDecorView(), "立即评价");
        assertNotNull("立即评价 not shown", evaluate);
        evaluate.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEvaluationActivity.class.getName(), next.getComponent().getClassName());
        // The evaluation screen receives the same order id, 3.
        assertEquals(3, next.getIntExtra("order_id", 0));
    }

    /** An unpaid order's people count is required and positive; then the payment info leads to PayActivity. */
    @Test
    public void resumePayingFromTheDetail() {
        signedIn();
        // The order_id of the intent submitted() returns names the new unpaid order.
        int id = submitted(3, 302, 1, "").getIntExtra("order_id", 0);
        OrderDetalisActivity a = open(id);
        EditText people = a.mEtPeopleNumber;
        people.setText("");
        click(a, R.id.tv_btn);
        // An empty people count is refused with its own message.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        people.setText("0");
        click(a, R.id.tv_btn);
        // Zero is refused as well; 2 then passes.
        assertEquals("人数必须大于1", ShadowToast.getTextOfLatestToast());
        people.setText("2");
        a.mEtRemarks.setText("靠窗");
        click(a, R.id.tv_btn);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount reaches PayActivity as a two-decimal string, 26.00.
        assertEquals("26.00", pay.getStringExtra("actual_money"));
        assertEquals(id, pay.getIntExtra("order_id", 0));
        assertEquals("靠窗", server.state().orders.get(id).s("remark"));
        // The lookups after the click show the remark and the count of 2 are saved on the server
        // order by the time payment starts.
        assertEquals(2, server.state().orders.get(id).i("people_count"));
    }

    /** Rule: refunds are offered with a countdown until can_refund_time, and withdrawn at the cut-off. */
    @Test
    public void refundCountdownEndsAtTheCutOff() {
        signedIn();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The order was paid 7 days ago less 40 seconds, so the refund window closes 40 seconds
        // after the screen opens.
        server.state().orders.get(2).put("paid_time", f.format(new Date(System.currentTimeMillis() - Duration.ofDays(7).toMillis() + 40_000)));
        OrderDetalisActivity a = open(2);
        assertEquals(View.VISIBLE, a.mRefund_tv.getVisibility());
        assertEquals("申请退款", a.mRefund_tv.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the countdown shows less than a minute left, about 39 seconds, within
        // the pattern's 00 to 39 range.
        assertTrue(a.time_difference_tv.getText().toString().matches("剩余00分[0-3][0-9]秒退款"));
        click(a, R.id.refund_tv);
        // While the window is open, the refund button leads to GodaddyActivity.
        assertEquals(GodaddyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 41 more seconds, 42 in all, passes the cut-off, and both the button and the countdown
        // are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(View.GONE, a.mRefund_tv.getVisibility());
        assertEquals(View.GONE, a.time_difference_tv.getVisibility());

        server.state().orders.get(2).put("paid_time", "2026-12-01 10:00:00"); // past the 7 days
        OrderDetalisActivity late = open(2);
        // A fresh screen for an order already past the window does not show the refund button.
        assertEquals(View.GONE, late.mRefund_tv.getVisibility());
    }
}
