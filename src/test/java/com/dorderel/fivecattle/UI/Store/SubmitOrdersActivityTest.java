/*
 * Drives SubmitOrdersActivity under Robolectric with carts that Checkout.cart builds from the
 * server's state. It checks the totals on screen, the order row the server holds after submit and
 * the PayActivity intent the screen starts. The open helper builds each screen and settles it
 * before the test reads any views. newOrders reads back only orders with ids above 3. The third
 * test reaches checkout through StoreActivity's head-count popup, so the intent it checks is the
 * one that store page builds.
 */
package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.order.SubitOrderArrTimeAdapter;
import com.dorderel.fivecattle.tool.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Rec;

public class SubmitOrdersActivityTest extends OrderTestBase {

    /**
     * Builds the activity through setup, so it is created, started and resumed, then calls settle
     * so work the screen queued runs before any assertion.
     */
    private SubmitOrdersActivity open(Intent intent) {
        SubmitOrdersActivity a = Robolectric.buildActivity(SubmitOrdersActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static String text(SubmitOrdersActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Orders with ids 1 to 3 are filtered out, so get(0) on the result finds an order this test
     * submitted; an empty result means submit made none.
     */
    private List<Rec> newOrders() {
        return server.state().orders.where(o -> o.l("order_id") > 3);
    }

    /** The cart's goods and money, table, people and remark; submit makes the unpaid order and opens the payment. */
    @Test
    public void submitCreatesTheOrderAndOpensPayment() {
        signedIn();
        SubmitOrdersActivity a = open(Checkout.cart(server.state(), 3, null, 302, 2, "", 303, 1, ""));
        assertEquals("¥82.00", a.mTvPrice.getText().toString());
        assertEquals("-¥18.00", a.mTvDiscountPrice.getText().toString());
        assertTrue(texts(a.findViewById(R.id.lv_content)).contains("拿铁"));
        assertNull(viewWithText(a.getWindow().getDecorView(), "预约")); // the store takes no reservations
        ((EditText) a.findViewById(R.id.et_table_number)).setText("2");
        ((EditText) a.findViewById(R.id.et_people_number)).setText("3");
        ((EditText) a.findViewById(R.id.et_remarks)).setText("少冰");
        a.findViewById(R.id.tv_submit_orders).performClick();
        // The screen finishes itself once the order is made, so the test waits for isFinishing
        // rather than for a fixed number of loop passes.
        settleUntil(() -> a.isFinishing());

        Rec order = newOrders().get(0);
        // order_status 1 is the unpaid state the new order has before PayActivity runs.
        assertEquals(1, order.i("order_status"));
        assertEquals(82.0, order.d("actual_money"), 0.001);
        assertEquals("2", order.s("table_number"));
        assertEquals("少冰", order.s("remark"));
        assertEquals(3, order.i("people_count"));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the amount as a two-decimal string, while the server row
        // holds 82.0 as a number.
        assertEquals("82.00", pay.getStringExtra("actual_money"));
        assertEquals(order.i("order_id"), pay.getIntExtra("order_id", 0));
        // Submitting also empties the local cart database.
        assertTrue(DBManager.SearchCartGoods().isEmpty());
    }

    /** Totals: specs priced from their own count, discounts as savings, the meal fee on both totals; the stand-in agrees. */
    @Test
    public void totalsWithSpecsDiscountAndMealFee() {
        signedIn();
        // The third argument sets the head count: "3人" shows as "x 3", is stored as people_count 3
        // and charges the meal fee three times in the total.
        SubmitOrdersActivity a = open(Checkout.cart(server.state(), 1, "3人", 101, 2, "中辣", 102, 1, ""));
        // 2 x 42 + 32 + 3 x 2.00 meal fee = 122.00; saved 2 x 6 + 6 = 18.00
        assertEquals("¥122.00", a.mTvPrice.getText().toString());
        assertEquals("-¥18.00", a.mTvDiscountPrice.getText().toString());
        assertEquals("x 3", text(a, R.id.popNumber_tv));
        a.findViewById(R.id.tv_submit_orders).performClick();
        settleUntil(() -> a.isFinishing());
        Rec order = newOrders().get(0);
        assertEquals(122.0, order.d("actual_money"), 0.001);
        assertEquals(18.0, order.d("save_money"), 0.001);
        assertEquals(3, order.i("people_count"));
    }

    /**
     * From the table QR's store page, checkout asks the head count (a seat fee) and the order screen keeps the
     * table locked; a reservation refuses a missing people count, then a missing time.
     */
    @Test
    public void reservationNeedsPeopleAndTimeAndQrTableIsLocked() {
        signedIn();
        // Touch mode is switched on before any activity is built, so the screens below are created
        // in the mode of a device being touched.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoreActivity.class).putExtra("store_id", 1).putExtra("table_number", "A02")).setup();
        settle();
        StoreActivityTest.click(StoreActivityTest.goodsRow("鲜毛肚"), R.id.iv_plus);
        StoreActivityTest.click(store.get().getWindow().getDecorView(), R.id.tv_settlement);
        // The settlement tap opens the head-count popup instead of starting checkout. Confirming
        // it unchanged starts checkout with one person, as the "x 1" below shows.
        View headCount = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        viewWithText(headCount, "确定").performClick();
        Intent checkout = shadowOf(store.get()).getNextStartedActivity();
        // The store page is stopped as it would be once the checkout screen covers it.
        store.pause().stop();
        SubmitOrdersActivity a = open(checkout);
        assertEquals("x 1", text(a, R.id.popNumber_tv));
        EditText table = a.findViewById(R.id.et_table_number);
        assertEquals("A02", table.getText().toString());
        // A table number that came with the QR's store page is shown and cannot be focused, so it
        // cannot be edited.
        assertFalse(table.isFocusable());

        // Store 3 now has reservations switched on, so the second checkout shows the reservation
        // option that the first test found absent.
        server.state().stores.get(3).put("appointment_switch", 1);
        SubmitOrdersActivity b = open(Checkout.cart(server.state(), 3, null, 302, 1, ""));
        viewWithText(b.getWindow().getDecorView(), "预约").performClick();
        settle();
        b.findViewById(R.id.tv_submit_orders).performClick();
        settle();
        assertEquals("请填写具体人数", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(R.id.et_people_number)).setText("2");
        b.findViewById(R.id.tv_submit_orders).performClick();
        settle();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertTrue(newOrders().isEmpty());

        b.findViewById(R.id.dj_view).performClick();
        RecyclerView slots = b.getWindow().getDecorView().findViewById(R.id.get_yd_time_recyc);
        SubitOrderArrTimeAdapter adapter = (SubitOrderArrTimeAdapter) slots.getAdapter();
        // The test waits until the slot adapter holds its full count, and only then binds rows by
        // hand.
        settleUntil(() -> adapter.getItemCount() == 52);
        for (int i = 0; b.yd_dd_et.getText().length() == 0; i++) { // past slots are refused, the first free one is taken
            SubitOrderArrTimeAdapter.DataViewHolder cell = adapter.createViewHolder(slots, 0);
            adapter.bindViewHolder(cell, i);
            cell.itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        String time = b.yd_dd_et.getText().toString();
        b.findViewById(R.id.tv_submit_orders).performClick();
        settleUntil(() -> b.isFinishing());
        // The stored appointment_time must equal the text the chosen slot put in the field, and
        // order_type 2 marks the order as a reservation.
        assertEquals(time, newOrders().get(0).s("appointment_time"));
        assertEquals(2, newOrders().get(0).i("order_type"));
    }
}
