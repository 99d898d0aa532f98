/*
 * Robolectric tests for the order list screen, on a very tall screen so the RecyclerView lays out
 * every row. The helpers read rows by their visible texts and treat the list's last child as a
 * footer. copyOfOrder2 clones seed order 2 under a new status, so one run can show every status.
 * The tests cover tab counts and filtering, the two row buttons for each status and where they
 * lead, cancelling, deleting with a stale token, and confirming a table by QR scan.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Order.FollowUpActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderDetalisActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderEvaluationActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderShareActivity;
import com.dorderel.fivecattle.UI.Store.OrderTestBase;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

/** A tall screen so that every order row is laid out. */
@Config(qualifiers = "w360dp-h10000dp")
public class OrderActivityTest extends OrderTestBase {

    /**
     * The list loads asynchronously, so settle() runs before the activity is handed to a test.
     */
    private OrderActivity open() {
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        settle();
        return a;
    }

    private static RecyclerView list(OrderActivity a) {
        return a.findViewById(R.id.rv_content);
    }

    /** The row showing this order's status text, newest first. */
    private static View row(OrderActivity a, String status) {
        // Returns the first laid-out row whose texts include the status. On failure, the message
        // lists every row to show what was there.
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(status)) return rv.getChildAt(i);
        throw new AssertionError("no row " + status + " in " + rows(a));
    }

    /** Order rows (the list's last child is its footer). */
    private static int count(OrderActivity a) {
        // Assumes the footer is laid out as the last child, so subtracting one leaves only order
        // rows.
        return list(a).getChildCount() - 1;
    }

    private static List<List<String>> rows(OrderActivity a) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < count(a); i++) out.add(texts(list(a).getChildAt(i)));
        return out;
    }

    /**
     * Returns an empty string for a hidden button, so expected tables can write "" for a row that
     * lacks that button.
     */
    private static String caption(View row, int id) {
        View b = row.findViewById(id);
        return b.getVisibility() == View.VISIBLE ? ((android.widget.TextView) b).getText().toString() : "";
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm).performClick();
        settle();
    }

    private static Rec copyOfOrder2(int status, String cancelTime) {
        Rec o = new Rec();
        // Copies every field of order 2, then drops order_id so the insert assigns the next free
        // id. The returned Rec is the inserted row.
        o.putAll(server.state().orders.get(2));
        o.remove("order_id");
        o.put("order_status", status);
        o.put("cancel_time", cancelTime);
        return server.state().orders.insert(o);
    }

    /** All orders with the counts on the tabs; the unpaid tab shows only the unpaid order. */
    @Test
    public void listsOrdersByTabWithCounts() {
        signedIn();
        // Adds an unpaid order, which becomes order 4 (the detail intent below carries 4). With
        // the three seed orders, that makes four rows.
        submitted(3, 302, 1, "");
        OrderActivity a = open();
        // The 全部 and 售后 tabs carry no count. The other three tabs show one order each.
        assertEquals(List.of("全部", "待付款(1)", "待使用(1)", "待评价(1)", "售后"), texts(a.findViewById(R.id.tabSegment)));
        assertEquals(4, count(a));
        assertTrue(rows(a).get(0).containsAll(List.of("待支付", "街角咖啡", "合计：￥26.00")));

        ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.tabSegment)).getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertEquals(1, count(a));
        assertTrue(rows(a).get(0).contains("待支付"));

        list(a).getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetalisActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("order_id", 0));
    }

    /** Rule: each status shows its own row buttons, and each button opens its screen. */
    @Test
    public void rowButtonsFollowTheStatus() {
        signedIn();
        submitted(3, 302, 1, "");                 // 4: unpaid
        copyOfOrder2(5, "2026-12-15 10:05:00");   // 5: cancelled
        copyOfOrder2(5, "");                      // 6: timed out
        copyOfOrder2(6, "");                      // 7: refunding
        copyOfOrder2(7, "");                      // 8: refunded
        // Gives order 2 a reservation time. Its 待使用 row is then expected to offer 确认桌码 on the
        // left.
        server.state().orders.get(2).put("appointment_time", "2026-12-20 18:00");
        OrderActivity a = open();
        // Rows run newest first, so index 0 is order 8 and index 7 is seed order 1. Status 5 shows
        // 已取消 when cancel_time is set and 已超时 when it is empty.
        String[][] expected = {
                {"退款完成", "删除订单", "退款进度"}, {"退款中", "", "退款进度"}, {"已超时", "", "删除订单"},
                {"已取消", "", "删除订单"}, {"待支付", "取消订单", "去支付"}, {"待评价", "评价", "立即分享"},
                {"待使用", "确认桌码", "立即分享"}, {"已评价", "删除订单", "立即分享"}};
        for (int i = 0; i < expected.length; i++) {
            View row = list(a).getChildAt(i);
            assertTrue(texts(row).toString(), texts(row).contains(expected[i][0]));
            assertEquals(expected[i][1], caption(row, R.id.rb_left));
            assertEquals(expected[i][2], caption(row, R.id.rb_right));
        }
        // Each entry is a row index, a button and the activity it should start. For example, index
        // 4 is the unpaid order, and its right button 去支付 starts PayActivity.
        String[][] opens = {{"4", "rb_right", PayActivity.class.getName()}, {"1", "rb_right", FollowUpActivity.class.getName()},
                {"5", "rb_left", OrderEvaluationActivity.class.getName()}, {"6", "rb_right", OrderShareActivity.class.getName()}};
        for (String[] o : opens) {
            list(a).getChildAt(Integer.parseInt(o[0])).findViewById(o[1].equals("rb_left") ? R.id.rb_left : R.id.rb_right).performClick();
            assertEquals(o[2], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Cancelling an unpaid order after the confirm dialog. */
    @Test
    public void cancelUnpaidOrder() {
        signedIn();
        Intent pay = submitted(3, 302, 1, "");
        OrderActivity a = open();
        // On the unpaid row, the left button is 取消订单, and it acts only after the confirm dialog.
        row(a, "待支付").findViewById(R.id.rb_left).performClick();
        confirm();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Status 5 is the cancelled status, matching the copies made in rowButtonsFollowTheStatus.
        assertEquals(5, server.state().orders.get(pay.getIntExtra("order_id", 0)).i("order_status"));
        assertTrue(rows(a).get(0).contains("已取消"));
    }

    /** The signed request: delete sends process = md5(salt + timestamp + token); a stale token is refused. */
    @Test
    public void deleteIsSignedAndRemovesTheRow() {
        signedIn();
        // Without a submitted order, this copy becomes order 4, the 已取消 row used later.
        copyOfOrder2(5, "2026-12-15 10:05:00");
        OrderActivity a = open();
        // The 已评价 row is seed order 1. Deleting it sets deleted to 1 and drops the list from four
        // rows to three.
        row(a, "已评价").findViewById(R.id.rb_left).performClick();
        confirm();
        assertEquals(1, server.state().orders.get(1).i("deleted"));
        assertEquals(3, count(a));

        // The server's token for user 1001 no longer matches the one the app holds, so the signed
        // delete below must be refused.
        server.state().users.get(1001).put("token", "newdevicetoken"); // logged in on another device
        row(a, "已取消").findViewById(R.id.rb_right).performClick();
        confirm();
        // Order 4 stays undeleted and the row count stays at 3.
        assertEquals(0, server.state().orders.get(4).i("deleted"));
        assertEquals(3, count(a));
    }

    /** Confirming a reservation's table by scanning the table QR; the raw GET reaches the stand-in; the list reloads on 待使用. */
    @Test
    public void confirmTableByScanning() {
        signedIn();
        server.state().orders.get(2).put("appointment_time", "2026-12-20 18:00");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrderActivity a = open();
        row(a, "待使用").findViewById(R.id.rb_left).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        // The left button on a reserved 待使用 row launches the zxing capture screen.
        assertEquals(com.yzq.zxinglibrary.android.CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text is a full server URL carrying store_id and table_number, as a table QR
        // code would hold.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent",
                server.baseUrl() + "api/nearby/get_table_info?store_id=3&table_number=3"));
        settle();
        // The dialog shows the table number parsed from the scan before anything is saved.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("当前桌号: 3"));
        confirm();
        assertEquals("桌号确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.state().orders.get(2).s("table_number"));
        // After the save, the list switches to tab index 2 (待使用) and reloads with just order 2.
        assertEquals(2, ((QMUITabSegment) a.findViewById(R.id.tabSegment)).getSelectedIndex());
        assertEquals(1, count(a));
        assertTrue(rows(a).get(0).contains("待使用"));
    }
}
