/*
 * Booking-form checks for the hotel order screen. Each test starts from book, which replays the
 * lodging store's 预订 intent into a freshly built HotelSubnitOderActivity for a stay starting
 * tomorrow. The tests fill the guest fields or pick from the room-count grid and the
 * saved-residents popup, then tap settlement. The orders and residents tables in server.state()
 * are compared before and after, and the started PayActivity intent must carry the amount.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.CalendarListTest;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Rec;

public class HotelSubnitOderActivityTest extends AppTestBase {

    /** The order screen as the lodging store's "预订" opens it, for a stay of the given nights from tomorrow. */
    static HotelSubnitOderActivity book(int nights) {
        StoreActivity store = CalendarListTest.hotelStore();
        store.findViewById(R.id.fjNumber_tv).performClick();
        // Check-in is tomorrow, so the date cell exists in the calendar whatever today is.
        // Check-out is that date plus the number of nights.
        LocalDate in = LocalDate.now().plusDays(1);
        CalendarListTest.tapDay(in);
        CalendarListTest.tapDay(in.plusDays(nights));
        viewWithText(store.getWindow().getDecorView(), "预订").performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        // Robolectric only records the started intent, so the order screen is built from it by
        // hand. settle then lets its loads finish.
        HotelSubnitOderActivity order = Robolectric.buildActivity(HotelSubnitOderActivity.class, intent).setup().get();
        settle();
        return order;
    }

    /** Two nights of the room; guest typed; submit makes the order and opens the payment with its money. */
    @Test
    public void submitOpensThePaymentWithTheStandInsMoney() {
        HotelSubnitOderActivity order = book(2);
        int goodsId = order.getIntent().getIntExtra("goods_id", 0);
        // The expected amount comes from the room's plat_price in the server's goods table. Two
        // nights means twice that price.
        double price = server.state().goods.get(goodsId).d("plat_price");
        // The total is shown with two leading spaces and two decimals. A plat_price of 288 would
        // show as "  ¥576.00".
        assertTrue(texts(order.getWindow().getDecorView()).contains(String.format("  ¥%.2f", price * 2)));
        ((EditText) order.findViewById(R.id.dy_name_tv)).setText("王小明");
        ((EditText) order.findViewById(R.id.phone_edit)).setText("13912345678");
        order.findViewById(R.id.tv_settlement).performClick();
        settle();

        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the amount as a two-decimal string, for example "576.00" for
        // a price of 288 over two nights.
        assertEquals(String.format("%.2f", price * 2), pay.getStringExtra("actual_money"));
        assertEquals("海景酒店（福田店）", pay.getStringExtra("shop_name"));
        // The stored order is looked up by the order_id extra handed to PayActivity, tying the
        // payment to the record the submit created.
        Rec stored = server.state().orders.get(pay.getIntExtra("order_id", 0));
        assertEquals(2, stored.i("day_num"));
        assertEquals(1, stored.i("from_youyusf"));
        // Doubles are compared with a 0.001 tolerance because the stored amount may round
        // differently from price * 2.
        assertEquals(price * 2, stored.d("actual_money"), 0.001);
        assertEquals("王小明", stored.rec("reservation_info").s("resident"));
        // Submitting also stores the typed guest as a resident, found here by true_name.
        assertTrue(server.state().residents.first(r -> r.s("true_name").equals("王小明")) != null);
    }

    /** The room-count grid lists 1间 to 5间; picking 2间 lists two guest rows and books two rooms. */
    @Test
    public void roomCountFromTheGrid() {
        HotelSubnitOderActivity order = book(1);
        android.widget.GridView grid = order.findViewById(R.id.fjNumber_grid);
        assertEquals(5, grid.getAdapter().getCount());
        // The grid lists 1间 to 5间 in order, so position 1 picks 2间. The guest list then grows to
        // two rows.
        grid.performItemClick(null, 1, 1);
        assertEquals("2间", ((TextView) order.findViewById(R.id.get_fj_number_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.user_info_recyc)).getAdapter().getItemCount());
        ((EditText) order.findViewById(R.id.dy_name_tv)).setText("王小明");
        ((EditText) order.findViewById(R.id.phone_edit)).setText("13912345678");
        order.findViewById(R.id.tv_settlement).performClick();
        settle();
        assertEquals(2, server.state().orders.get(shadowOf(order).getNextStartedActivity().getIntExtra("order_id", 0)).i("people_count"));
    }

    /** A missing name or phone is refused before anything is sent. */
    @Test
    public void missingNameOrPhoneIsRefused() {
        HotelSubnitOderActivity order = book(1);
        // The order count is taken first, so the end of the test can prove that neither refused
        // tap created an order.
        int before = server.state().orders.size();
        ((EditText) order.findViewById(R.id.phone_edit)).setText("13912345678");
        // Only the phone is filled here, so the empty name triggers the refusal toast.
        order.findViewById(R.id.tv_settlement).performClick();
        settle();
        assertEquals("请输入手机号码或者入住人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.dy_name_tv)).setText("王小明");
        ((EditText) order.findViewById(R.id.phone_edit)).setText(" ");
        order.findViewById(R.id.tv_settlement).performClick();
        settle();
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(before, server.state().orders.size());
    }

    /** The saved residents list; picking one fills the guest's name and phone. */
    @Test
    public void savedResidentFillsTheGuest() {
        HotelSubnitOderActivity order = book(1);
        // The residents popup opens from get_xx_img and is reached through the activity's
        // mPopWindow field.
        order.findViewById(R.id.get_xx_img).performClick();
        settle();
        RecyclerView residents = order.mPopWindow.getContentView().findViewById(R.id.fj_number_user_info_recyc);
        assertEquals(1, residents.getAdapter().getItemCount());
        View row = residents.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).containsAll(java.util.List.of("张三", "13800138000")));
        row.performClick();
        assertEquals("张三", ((TextView) order.findViewById(R.id.dy_name_tv)).getText().toString());
        assertEquals("13800138000", ((TextView) order.findViewById(R.id.phone_edit)).getText().toString());
        // Picking a row both fills the two guest fields and closes the popup.
        assertTrue(!order.mPopWindow.isShowing());
    }
}
