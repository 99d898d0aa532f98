/*
 * Drives the older store page, NewStoreDetailsActivity, under Robolectric, then follows its order
 * button into the time-slot menu and on to the pay screen. Each hop takes the next Intent from the
 * shadow of the current activity, pauses and stops the current controller, and builds the next
 * activity from that Intent, so screens are created one at a time in the order a user reaches
 * them. The static menu() and plusFirstGoods() helpers hold the store-to-menu hop and the first
 * "+" tap that several tests reuse. Assertions check both the views and the records the test
 * server keeps in server.state().
 */
package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Rec;

public class NewStoreDetailsActivityTest extends AppTestBase {

    /**
     * Reads the shown text of the view with that id; the cast throws ClassCastException if the
     * view is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The older store page shows the store, its discount goods and first evaluations; 订单 opens the time-slot menu, which orders the picked goods; the pay screen shows that order. */
    @Test
    public void storePageToBillOfFareOrder() {
        // The seed user is logged in because the order created later is asserted to carry user_id
        // 1001.
        appStarted();
        loggedInAsSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreDetailsActivity.class).putExtra("store_id", 1);
        ActivityController<NewStoreDetailsActivity> storeScreen = Robolectric.buildActivity(NewStoreDetailsActivity.class, intent).setup();
        NewStoreDetailsActivity store = storeScreen.get();
        // settle() follows every build and every data-loading tap, before any view is read.
        settle();
        assertEquals("老城火锅（南山店）", store.mTvName.getText().toString());
        assertEquals("¥95", text(store, R.id.tv_fan_buy_amount));
        // Only a non-empty discount list is required here, not its exact rows.
        assertTrue(((ListView) store.findViewById(R.id.lv_discounted_goods)).getAdapter().getCount() > 0);
        assertTrue(texts(store.findViewById(R.id.lv_evaluation)).containsAll(java.util.List.of("张三", "分量很足，性价比高。", "匿名用户", "排队太久了，味道还行。")));

        // The tap only records the started Intent; the test reads it from the shadow and builds
        // the menu from it itself.
        store.findViewById(R.id.tv_order).performClick();
        Intent menu = shadowOf(store).getNextStartedActivity();
        assertEquals(BillOfFareActivity.class.getName(), menu.getComponent().getClassName());
        // The store page is paused and stopped before the menu is built, as a real hand-off would
        // leave it, so two screens are never resumed at once.
        storeScreen.pause().stop();
        ActivityController<BillOfFareActivity> billScreen = Robolectric.buildActivity(BillOfFareActivity.class, menu).setup();
        BillOfFareActivity bill = billScreen.get();
        settle();
        assertEquals("11:00", text(bill, R.id.tv_time));
        assertEquals("9.5", text(bill, R.id.tv_discount_price));
        // The goods list is the second child of the linkage container; scrolling to adapter
        // position 1 and settling makes its view holder exist before its plus is clicked.
        androidx.recyclerview.widget.RecyclerView goods = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) bill.findViewById(R.id.linkage)).getChildAt(1);
        goods.scrollToPosition(1);
        settle();
        goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_plus).performClick();
        android.view.View bar = (android.view.View) bill.findViewById(R.id.tv_go_pay).getParent();
        assertEquals("1", ((TextView) bar.findViewById(R.id.tv_count)).getText().toString());
        // texts(bar) is also the failure message, so every text on the bar is printed if the check
        // fails; one goods at 42.00 gives ¥42.00, and the empty-cart hint must be gone.
        assertTrue(texts(bar).toString(), texts(bar).contains("¥42.00") && !texts(bar).contains("未选购商品"));
        bill.findViewById(R.id.tv_go_pay).performClick();
        settle();

        Intent pay = shadowOf(bill).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The filter order_id > 3 passes over orders numbered 1 to 3, so the first match is the
        // order this checkout made.
        Rec order = server.state().orders.first(o -> o.l("order_id") > 3);
        assertEquals(1001, order.l("user_id"));
        assertEquals(101, ((Rec) order.list("list_goods").get(0)).l("goods_id"));
        // The pay Intent must carry that same order id, which PayActivity loads and shows as
        // ¥42.00 with the store name.
        assertEquals(order.i("order_id"), pay.getIntExtra("order_id", 0));
        billScreen.pause().stop();
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        settle();
        assertEquals("¥42.00", text(payScreen, R.id.tv_money));
        assertEquals("老城火锅（南山店）", text(payScreen, R.id.tv_shop_name));
    }

    /** The call sheet offers the landline and the mobile; once CALL_PHONE is granted the chosen landline is dialled. */
    @Test
    public void grantedCallDialsTheChosenLandline() {
        appStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreDetailsActivity.class).putExtra("store_id", 1);
        NewStoreDetailsActivity store = Robolectric.buildActivity(NewStoreDetailsActivity.class, intent).setup().get();
        settle();
        // There is no login step in this test; only the dialling path is exercised.
        store.findViewById(R.id.iv_call).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0755-86000000", sheet.getListView().getAdapter().getItem(0).toString());
        shadowOf(sheet).clickOnItem(0);
        // Robolectric records the permission request but never answers it, so the test grants
        // CALL_PHONE on the application shadow and calls onRequestPermissionsResult itself with
        // the recorded request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(store).getLastRequestedPermission();
        shadowOf(store.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        store.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(store).getNextStartedActivity();
        // Item 0 of the sheet was the landline, so the ACTION_CALL data is tel: followed by that
        // number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-86000000", call.getDataString());
    }

    /** The older store page of the store, then its 订单 button's time-slot menu (the store page paused and stopped). */
    private static BillOfFareActivity menu(int storeId) {
        // Each call starts the app afresh and leaves the store page's controller paused and
        // stopped but not destroyed; only the menu activity is returned.
        appStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreDetailsActivity.class).putExtra("store_id", storeId);
        ActivityController<NewStoreDetailsActivity> storeScreen = Robolectric.buildActivity(NewStoreDetailsActivity.class, intent).setup();
        settle();
        storeScreen.get().findViewById(R.id.tv_order).performClick();
        Intent menu = shadowOf(storeScreen.get()).getNextStartedActivity();
        storeScreen.pause().stop();
        BillOfFareActivity bill = Robolectric.buildActivity(BillOfFareActivity.class, menu).setup().get();
        settle();
        return bill;
    }

    /** "+" on the menu's first goods (麻辣牛肉, ¥42.00). */
    private static void plusFirstGoods(BillOfFareActivity bill) {
        // These are the same steps as in the first test: adapter position 1 of the second linkage
        // child is the goods this helper treats as first.
        androidx.recyclerview.widget.RecyclerView goods = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) bill.findViewById(R.id.linkage)).getChildAt(1);
        goods.scrollToPosition(1);
        settle();
        goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_plus).performClick();
    }

    /** The menu of a store with no discount time slots (the lodging store) says it has no data. */
    @Test
    public void menuOfAStoreWithoutTimeSlotsShowsNoData() {
        // Store 2 has no discount time slots, so the menu shows its fl_no_data view.
        BillOfFareActivity bill = menu(2);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.fl_no_data).getVisibility());
    }

    /** Confirming a time slot reloads the menu's goods; the total then counts only what is picked after it. */
    @Test
    public void timeSlotChangeStartsTheTotalAfresh() {
        BillOfFareActivity bill = menu(1);
        View bar = (View) bill.findViewById(R.id.tv_go_pay).getParent();
        // Before the slot changes, one plus gives ¥42.00.
        plusFirstGoods(bill);
        assertEquals("¥42.00", ((TextView) bar.findViewById(R.id.tv_price)).getText().toString());
        bill.findViewById(R.id.ll_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Pressing the confirm button of the latest dialog, without choosing another slot, is
        // enough to reload the goods.
        viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        settle();
        plusFirstGoods(bill);
        // Count 1 and ¥42.00, rather than 2 and ¥84.00, show the earlier pick was dropped: 0 + 1 ×
        // 42.00.
        assertEquals("1", ((TextView) bar.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("¥42.00", ((TextView) bar.findViewById(R.id.tv_price)).getText().toString());
    }
}
