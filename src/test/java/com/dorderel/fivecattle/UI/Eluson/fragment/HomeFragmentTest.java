package com.dorderel.fivecattle.UI.Eluson.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.activity.AnnualAccountActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.CategoryActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.CategoryStoreActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.UI.WebViewActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HomeFragmentTest extends AppTestBase {
    private NewMainActivity activity;
    private org.robolectric.android.controller.ActivityController<NewMainActivity> controller;

    /** The main screen as the start opens it; the user granted the location (and camera) permission before. */
    private HomeFragment open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return openMain();
    }

    private HomeFragment openMain() {
        appStarted();
        controller = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup();
        activity = controller.get();
        settle();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /** The AMap SDK gets no fix here: the device's fix is handed to the fragment's own location listener. */
    private static HomeFragment located(HomeFragment home, String city) {
        AMapLocation location = new AMapLocation("gps");
        location.setCity(city);
        location.setLatitude(22.53);
        location.setLongitude(113.93);
        home.onLocationChanged(location);
        settle();
        return home;
    }

    private static RecyclerView feed(HomeFragment home) {
        return home.getView().findViewById(R.id.rv_content);
    }

    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** On a first start the location is asked for; once granted, the first fix stores the city and position
     *  and shows the home page the server computes for them. */
    @Test
    public void firstFixLoadsTheHomePage() {
        HomeFragment home = openMain();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(ask).contains("申请定位权限用于首页获取附近商家信息"));
        ask.findViewById(R.id.tv_cc_confirm).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(List.of(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        settle();
        assertEquals(0, server.requests("api/mini_homepage/get_home_info")); // nothing loads before the fix
        located(home, "深圳市");
        assertEquals("深圳", SharedPreferencesUtil.getString(activity, "city", ""));
        assertEquals("22.53", SharedPreferencesUtil.getString(activity, "latitude", ""));
        List<String> shown = texts(home.getView());
        assertEquals("深圳", ((TextView) home.getView().findViewById(R.id.tv_city)).getText().toString());
        assertTrue(shown.contains("晴  26℃"));
        assertTrue(shown.containsAll(List.of("美食", "住宿", "全部分类", "老城火锅会员9.5折优惠进行中", "9.5折", "8.8折")));
        assertFalse(shown.contains("7.5折")); // 星光KTV is in 广州
        // the feed under the header: the Shenzhen stores, nearest first
        RecyclerView rv = feed(home);
        assertEquals(1 + 3 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(1);
        settle();
        assertTrue(texts(rv).contains("老城火锅（南山店）"));
    }

    /** A failed fix still loads the home page, for the stored city. */
    @Test
    public void failedFixStillLoadsTheHomePage() {
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city", "深圳");
        HomeFragment home = open();
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        home.onLocationChanged(failed);
        settle();
        assertEquals(1, server.requests("api/mini_homepage/get_home_info"));
        assertTrue(texts(home.getView()).containsAll(List.of("美食", "住宿", "9.5折")));
    }

    /** A fix in another city than the stored one offers the switch; confirm stores the new city and reloads. */
    @Test
    public void fixInAnotherCityOffersTheSwitch() {
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city", "广州");
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "area", "天河区");
        HomeFragment home = located(open(), "深圳市");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位到您在深圳，是否切换到该城市？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("深圳", SharedPreferencesUtil.getString(activity, "city", ""));
        assertEquals("", SharedPreferencesUtil.getString(activity, "area", ""));
        assertEquals(5, feed(home).getAdapter().getItemCount());
    }

    /** The user pulls the list up at its end (the refresh layout's load-more gesture). */
    public static void pullUp(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y - 80 * i, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y - 240, 0));
        settle();
    }

    /** A district the picker stored is applied when the home comes back: its label and its stores only. */
    @Test
    public void storedDistrictIsApplied() {
        HomeFragment home = located(open(), "深圳市");
        controller.pause();
        SharedPreferencesUtil.setString(activity, "area", "南山区");
        SharedPreferencesUtil.setBoolean(activity, "select_area", true);
        controller.resume();
        settle();
        assertEquals("南山区", ((TextView) home.getView().findViewById(R.id.tv_city)).getText().toString());
        assertEquals(1 + 2 + 1, feed(home).getAdapter().getItemCount()); // 老城火锅 and 街角咖啡
        assertFalse(texts(home.getView()).contains("8.8折")); // the 福田区 hotel left the discount grid
    }

    /** A feed row opens its store; scrolling to the end loads page 2, and an empty page stops loading. */
    @Test
    public void feedRowOpensTheStoreAndAnEmptyPageStopsLoading() {
        HomeFragment home = located(open(), "深圳市");
        RecyclerView rv = feed(home);
        rv.scrollBy(0, 100000);
        pullUp(home.getView().findViewById(R.id.refresh_layout));
        assertEquals(5, rv.getAdapter().getItemCount()); // page 2 was empty: nothing added
        assertEquals(2, server.requests("api/mini_homepage/list_store_more"));
        pullUp(home.getView().findViewById(R.id.refresh_layout));
        assertEquals(2, server.requests("api/mini_homepage/list_store_more"));

        rv.scrollToPosition(1);
        settle();
        assertTrue(texts(rv).contains("老城火锅（南山店）"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("store_id", 0));
    }

    private void scan(String text) {
        activity.findViewById(R.id.iv_scan).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
        settle();
    }

    /** A store QR opens the store, a table QR opens it with the table, another link the web page, text a toast. */
    @Test
    public void scanResultsOfEachKind() {
        located(open(), "深圳市");
        scan(server.baseUrl() + "api/nearby/into_store?parameter=3");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(3, store.getIntExtra("store_id", 0));

        scan(server.baseUrl() + "api/nearby/get_table_info?store_id=1&table_number=A02");
        Intent table = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, table.getIntExtra("store_id", 0));
        assertEquals("A02", table.getStringExtra("table_number"));

        scan(server.baseUrl() + "api/nearby/get_table_info?store_id=1&table_number=Z99");
        assertEquals("桌码无效", ShadowToast.getTextOfLatestToast());

        scan("https://example.com/page");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/page", web.getStringExtra("url"));

        scan("桌号A01");
        assertEquals("扫描结果为：桌号A01", ShadowToast.getTextOfLatestToast());
    }

    /** A category cell opens its stores; the last cell opens all categories. */
    @Test
    public void menuCellsOpenTheirCategory() {
        HomeFragment home = located(open(), "深圳市");
        GridView menu = (GridView) feed(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_menu);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryStoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("category_id", 0));
        assertEquals("住宿", intent.getStringExtra("category_name"));

        int last = menu.getAdapter().getCount() - 1;
        menu.performItemClick(menu.getChildAt(last), last, last);
        assertEquals(CategoryActivity.class.getName(), next());
    }

    private View bannerPage(HomeFragment home) {
        ViewGroup banner = feed(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_banner);
        return ((ViewGroup) banner.findViewById(R.id.iv_pic).getParent());
    }

    /** A banner tap sends a logged-out user to login, a logged-in one to the banner's page. */
    @Test
    public void bannerOpensItsPageOnlyWhenLoggedIn() {
        HomeFragment home = located(open(), "深圳市");
        bannerPage(home).performClick();
        assertEquals(LoginActivity.class.getName(), next());

        loggedInAsSeedUser();
        bannerPage(home).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnualAccountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/activity.html", intent.getStringExtra("link_url"));
    }
}
