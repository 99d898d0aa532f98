/*
 * Robolectric tests cover the older paged order list: which page a "type" extra opens and what
 * each page loads. An unpaid order is made by copying order 2 in the test server under a new id
 * and status. Each page's list is reached through the pager's adapter.
 */
package com.dorderel.fivecattle.UI.My.Order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Rec;

public class MyOrderActivityTest extends AppTestBase {

    /** The older order list opens on 待付款 (type 2) with the unpaid order; 取消订单 confirmed cancels it at the server. */
    @Test
    public void unpaidTabCancelsAnOrder() {
        appStarted();
        loggedInAsSeedUser();
        Rec unpaid = new Rec();
        // Order 2's fields are copied, then the id and status are overridden so the copy becomes a
        // separate unpaid order 4.
        unpaid.putAll(server.state().orders.get(2));
        unpaid.put("order_id", 4);
        unpaid.put("order_status", 1);
        // An expiry half an hour ahead keeps the order payable while the test runs; it uses the
        // same date pattern as the other dates in these tests.
        unpaid.put("overdue_time", java.time.LocalDateTime.now().plusMinutes(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.state().orders.insert(unpaid);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("type", 2);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        settle();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // type 2 opens page index 1, one below the type, just as type 5 opens index 4 in the next
        // test.
        assertEquals(1, pager.getCurrentItem());
        Fragment unpaidTab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        ListView list = unpaidTab.getView().findViewById(R.id.listView);
        // The unpaid page holds only the new order.
        assertEquals(1, list.getAdapter().getCount());

        // The adapter builds the row directly, so its cancel button can be clicked without the
        // list laying it out.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm).performClick();
        settle();
        // Cancelling moves the server's order from status 1 to 5 and takes it off the unpaid page.
        assertEquals(5, server.state().orders.get(4).i("order_status"));
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Opened on 退款/售后 (type 5), the page loads the orders in after-sales (status 6). */
    @Test
    public void refundTabLoadsItsOrders() {
        appStarted();
        loggedInAsSeedUser();
        // Order 2 moves to status 6 before the page opens, so the refund page's load finds it.
        server.state().orders.get(2).put("order_status", 6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("type", 5);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        settle();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        Fragment refundTab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        assertEquals(1, ((ListView) refundTab.getView().findViewById(R.id.listView)).getAdapter().getCount());
    }
}
