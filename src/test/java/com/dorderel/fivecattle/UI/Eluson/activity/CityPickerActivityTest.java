/*
 * Exercises CityPickerActivity by building it, passing it a location result through a direct
 * onLocationChanged call and then checking several parts: the letter list, the recent-city grid,
 * the district grid, local search and the side index bar. A chosen city or district is checked
 * through the SharedPreferencesUtil keys city, city_history, area and select_area, which the
 * picker shares with the home screen. One test starts from NewMainActivity so that the home's city
 * label opens the picker, and the home feed reloads for the new city when the main activity
 * resumes.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragment;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CityPickerActivityTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The picker as the home's city label opens it, after the device's fix in the given city. */
    private CityPickerActivity open(Intent intent, String fixCity) {
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
        // The located city is given as 深圳市; the first test expects 深圳 as the section title between
        // 最近 and 热门.
        AMapLocation location = new AMapLocation("gps");
        location.setCity(fixCity);
        location.setLatitude(22.53);
        location.setLongitude(113.93);
        // The listener is called directly, so the fix arrives at a fixed point right after setup
        // rather than from a location client.
        picker.onLocationChanged(location);
        settle();
        return picker;
    }

    /**
     * Default picker: app started, 深圳 stored as current city and a fix in 深圳市; the district test
     * depends on that stored city for its 南山区, 福田区 and 罗湖区 grid.
     */
    private CityPickerActivity open() {
        appStarted();
        SharedPreferencesUtil.setString(app, "city", "深圳");
        return open(new Intent(app, CityPickerActivity.class), "深圳市");
    }

    private static RecyclerView list(CityPickerActivity picker) {
        return picker.findViewById(R.id.rv_content);
    }

    /** The letter list's row of the city (scrolled into view). */
    private static TextView row(RecyclerView rv, String text) {
        // Walks every adapter position and scrolls each one into view first, because only laid-out
        // positions have a view holder; rows without tv_city_name, such as titles and grids, are
        // passed over.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_city_name);
            if (name != null && text.equals(name.getText().toString())) return name;
        }
        // Reached only when no row anywhere in the list carries the text.
        throw new AssertionError("no row " + text);
    }

    /** The home's city label opens the picker; a city from the letter list is stored and the home reloads for it. */
    @Test
    public void pickedCityIsStoredAndTheHomeReloads() {
        appStarted();
        // Both location permissions are granted before NewMainActivity is set up; the home
        // fragment then gets a 深圳市 fix through its own onLocationChanged.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, new Intent(app, NewMainActivity.class)).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        AMapLocation location = new AMapLocation("gps");
        location.setCity("深圳市");
        home.onLocationChanged(location);
        settle();
        // The label click must start CityPickerActivity; that captured Intent is reused below so
        // the picker opens with exactly what the home sent.
        home.getView().findViewById(R.id.tv_city).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), intent.getComponent().getClassName());

        // Pausing main puts the home behind the picker; main.resume later is the point where the
        // test expects the home to show the new city.
        main.pause();
        CityPickerActivity picker = open(intent, "深圳市");
        // These titles are the only texts in view at first; with the fix in 深圳市 the located city
        // shows between 最近 and 热门, and the letter rows are reached through row().
        assertEquals(java.util.List.of("最近", "深圳", "热门"), texts(list(picker)));
        row(list(picker), "广州").performClick();
        // Picking a letter-list city finishes the picker and writes three keys: city, city_history
        // (just 广州, since there was no history) and select_area false, whereas a district choice
        // sets it to true.
        assertTrue(picker.isFinishing());
        assertEquals("广州", SharedPreferencesUtil.getString(app, "city", ""));
        assertEquals("广州", SharedPreferencesUtil.getString(app, "city_history", ""));
        assertFalse(SharedPreferencesUtil.getBoolean(app, "select_area", true));

        main.resume();
        settle();
        // The feed is read only after resume and settle, so it reflects the 广州 stored by the
        // picker rather than the earlier 深圳 fix.
        RecyclerView feed = home.getView().findViewById(R.id.rv_content);
        assertEquals("广州", ((TextView) home.getView().findViewById(R.id.tv_city)).getText().toString());
        assertEquals(1 + 1 + 1, feed.getAdapter().getItemCount()); // 星光KTV only
        feed.scrollToPosition(1);
        settle();
        assertTrue(texts(feed).contains("星光KTV"));
    }

    /** When the fix fails the city list still loads, without a located city. */
    @Test
    public void failedFixStillListsTheCities() {
        appStarted();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, new Intent(app, CityPickerActivity.class)).setup().get();
        AMapLocation failed = new AMapLocation("gps");
        // With ERROR_CODE_FAILURE_LOCATION set and no city, the located section is left out, so
        // only 最近 and 热门 remain as titles.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        picker.onLocationChanged(failed);
        settle();
        assertEquals(java.util.List.of("最近", "热门"), texts(list(picker)));
        // row() still finds 广州 further down, so the letter sections load even without a fix.
        assertEquals("广州", row(list(picker), "广州").getText().toString());
    }

    /** A picked city goes to the front of the recent list, which the next picker shows after the located city. */
    @Test
    public void recentCitiesKeepTheNewestFirst() {
        // History is stored before the picker opens, comma-separated with the newest first.
        SharedPreferencesUtil.setString(app, "city_history", "北京,长沙");
        CityPickerActivity picker = open();
        GridView recent = (GridView) list(picker).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gv_city);
        // The grid holds the located 深圳 followed by the two history entries, so 长沙 is item 2 and
        // the count is 3.
        assertEquals(3, recent.getAdapter().getCount());
        assertEquals("长沙", recent.getAdapter().getItem(2));
        recent.performItemClick(recent.getChildAt(2), 2, 2);
        // Picking 长沙 moves it to the front and keeps a single copy: 北京,长沙 becomes 长沙,北京, and the
        // located 深圳 is not added to the history.
        assertEquals("长沙,北京", SharedPreferencesUtil.getString(app, "city_history", ""));
        assertEquals("长沙", SharedPreferencesUtil.getString(app, "city", ""));
    }

    /** The district grid of the stored city; a district is stored as the chosen area. */
    @Test
    public void districtIsStoredAsTheArea() {
        CityPickerActivity picker = open();
        GridView areas = picker.findViewById(R.id.gv_area);
        // The district grid starts hidden; tv_switch shows it.
        assertEquals(View.GONE, areas.getVisibility());
        picker.findViewById(R.id.tv_switch).performClick();
        settle();
        assertEquals(View.VISIBLE, areas.getVisibility());
        assertEquals(java.util.List.of("南山区", "福田区", "罗湖区"), texts(areas));
        viewWithText(areas, "福田区").performClick();
        assertEquals("福田区", SharedPreferencesUtil.getString(app, "area", ""));
        // A district writes area and sets select_area true, then closes the picker.
        assertTrue(SharedPreferencesUtil.getBoolean(app, "select_area", false));
        assertTrue(picker.isFinishing());
    }

    /** The local search lists matching cities 500 ms after typing; a result is stored. */
    @Test
    public void localSearchFindsTheCity() {
        CityPickerActivity picker = open();
        ((EditText) picker.findViewById(R.id.et_search_content)).setText("州");
        RecyclerView results = picker.findViewById(R.id.rv_search);
        // Right after setText the results are still hidden, because the search waits 500 ms, which
        // the settle below lets pass.
        assertEquals(View.GONE, results.getVisibility());
        settle();
        assertEquals(View.VISIBLE, results.getVisibility());
        // Of the cities, only 广州 contains 州.
        assertEquals(java.util.List.of("广州"), texts(results));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("广州", SharedPreferencesUtil.getString(app, "city", ""));
    }

    private static void touch(View bar, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // One synthetic event at the horizontal centre of the bar and the given y; down time and
        // event time are equal and metaState is 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar.getWidth() / 2f, y, 0));
    }

    /**
     * The letter index: a touch picks the entry under the finger (最近, 热门, B, C, G, S share the bar's height
     * equally), shows it in the overlay and scrolls that section to the top; the sticky header then shows it.
     */
    @Test
    public void indexLetterFromTouchScrollsToItsSection() {
        CityPickerActivity picker = open();
        View bar = picker.findViewById(R.id.side_bar);
        TextView overlay = picker.findViewById(R.id.tv_toast);
        assertEquals(View.GONE, overlay.getVisibility());
        // Six entries share the bar, so each slot is height / 6; a y of (k + 0.5) slots lands in
        // the middle of entry k, counting from 0.
        float slot = bar.getHeight() / 6f;

        // 4.5 slots is the middle of entry 4 in 最近, 热门, B, C, G, S, which is G.
        touch(bar, MotionEvent.ACTION_DOWN, slot * 4.5f);
        settle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("G", overlay.getText().toString());
        RecyclerView rv = list(picker);
        // The first visible row must be G's title row, so the section was scrolled to the top of
        // the list.
        int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("G", ((TextView) rv.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tv_title)).getText().toString());

        // 2.2 slots falls inside entry 2, which is B.
        touch(bar, MotionEvent.ACTION_MOVE, slot * 2.2f);
        assertEquals("B", overlay.getText().toString());
        // A y below the bar's bottom still picks the last entry, S, rather than nothing.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getHeight() + 50);
        assertEquals("S", overlay.getText().toString());
        // Lifting the finger hides the overlay whatever y the event carries.
        touch(bar, MotionEvent.ACTION_UP, slot);
        assertEquals(View.GONE, overlay.getVisibility());

        // the sticky header follows the section under the top of the list (drawn as the screen draws it)
        touch(bar, MotionEvent.ACTION_DOWN, slot * 2.5f);
        // Down and up at 2.5 slots pick B, leaving its section at the top of the list.
        touch(bar, MotionEvent.ACTION_UP, slot * 2.5f);
        settle();
        first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        // Scrolling by the first row's height plus 2 px moves B's title row just off the top, so
        // only the sticky header can still show B.
        rv.scrollBy(0, rv.findViewHolderForAdapterPosition(first).itemView.getHeight() + 2);
        settle();
        // The decoration that fills shc runs during this draw, so shc is read only afterwards.
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
        View shc = picker.findViewById(R.id.shc);
        assertEquals(View.VISIBLE, shc.getVisibility());
        assertEquals("B", ((TextView) shc.findViewById(R.id.tv_title)).getText().toString());
    }
}
