/*
 * Robolectric tests cover the 附近 tab of the older main screen. With a saved location, the first
 * test checks the listed stores, reorders them through the sort tab and narrows them through the
 * location tab. The second test adds stores until there are two pages, loads the second page, and
 * checks that picking a calendar date reloads just the first page. Each filter pick opens a
 * drop-down popup whose list views are clicked level by level, and settle() lets each reload
 * finish.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragmentTest;
import com.dorderel.fivecattle.bean.ListLikeBean;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Rec;

public class NearbyFragmentTest extends AppTestBase {

    /**
     * Reading names from the adapter rather than from the visible rows covers items scrolled off
     * screen too.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((ListLikeBean) list.getAdapter().getItem(i)).getStore_name());
        return out;
    }

    /** Opens filter tab i and picks an entry in its drop-down (parent then child for the two-level tabs). */
    private static void pick(ViewGroup tabs, int tab, int... rows) {
        tabs.getChildAt(tab).performClick();
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int level = 0; level < rows.length; level++) {
            ListView list = (ListView) content.getChildAt(level);
            list.performItemClick(null, rows[level], rows[level]);
        }
        settle();
    }

    /** The older main screen with its 附近 tab chosen. */
    private static android.view.View openNearby() {
        MainActivity main = OlderHost.startMain(null);
        settle();
        main.radioGroup.check(R.id.rb_nearby);
        settle();
        return OlderHost.fragment(main, NearbyFragment.class).getView();
    }

    /** The city's stores; the sort tab orders them by sales and by distance, the location tab keeps one street's. */
    @Test
    public void sortAndLocationFilterTheStores() {
        // The coordinates are saved before the tab opens, so the first load already uses them.
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "latitude", "22.54"); // located in 南山
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "longitude", "113.93");
        android.view.View nearby = openNearby();
        ListView stores = nearby.findViewById(R.id.listView);
        assertEquals(3, stores.getAdapter().getCount());

        ViewGroup tabs = nearby.findViewById(R.id.expandtab_view);
        // Tab 2 is the sort tab; its row 3 orders the three stores as shown.
        pick(tabs, 2, 3);
        assertEquals(List.of("街角咖啡", "老城火锅（南山店）", "海景酒店（福田店）"), names(stores));
        pick(tabs, 2, 1); // 离我最近
        assertEquals(List.of("老城火锅（南山店）", "街角咖啡", "海景酒店（福田店）"), names(stores));
        // On the location tab, parent row 2 then child row 1 leaves only the 福田 store, and the
        // address label changes to match.
        pick(tabs, 1, 2, 1);
        assertEquals(List.of("海景酒店（福田店）"), names(stores));
        assertEquals("福田区", ((android.widget.TextView) nearby.findViewById(R.id.tv_address)).getText().toString());
    }

    /** After a load-more, a date picked in the calendar lists that date's first page again. */
    @Test
    public void pickedDateStartsFromTheFirstPage() {
        // Each copy takes store 3's fields without its id, so the server inserts it as a new store
        // under a new name.
        for (int i = 0; i < 8; i++) { // 11 stores in 深圳: two pages
            Rec store = new Rec();
            store.putAll(server.state().stores.get(3));
            store.remove("store_id");
            server.state().stores.insert(store.with("store_name", "街角咖啡" + i));
        }
        android.view.View nearby = openNearby();
        ListView stores = nearby.findViewById(R.id.listView);
        while (stores.canScrollVertically(1)) stores.scrollListBy(stores.getHeight() / 2);
        HomeFragmentTest.pullUp(nearby.findViewById(R.id.refreshLayout));
        assertEquals(11, stores.getAdapter().getCount());

        nearby.findViewById(R.id.tv_select_date).performClick();
        ViewGroup calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.calendarList);
        GridView days = (GridView) calendar.getChildAt(2);
        LocalDate today = LocalDate.now();
        // The grid's first column is Sunday: getValue gives Monday 1 to Sunday 7, so % 7 maps
        // Sunday to 0. For a month starting on a Wednesday, the 15th is cell 3 + 15 - 1 = 17.
        int cell = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1;
        days.performItemClick(null, cell, cell);
        settle();
        // Picking a date drops the second page and reloads only the first 10 stores.
        assertEquals(10, stores.getAdapter().getCount());
    }
}
