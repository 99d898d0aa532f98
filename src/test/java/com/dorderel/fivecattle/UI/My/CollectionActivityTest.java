/*
 * Favourites and footprints lists in CollectionActivity, opened as the seeded user 1001 through
 * the intent MyTab.tap builds for a My-tab entry. Rows are added straight into the server's
 * collects or visits table before opening. deleteRows enters edit mode, ticks rows by their texts
 * and confirms the dialog, after which the tests compare the table's remaining store ids and the
 * rows shown.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragmentTest;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.Rec;
import backend.State;

public class CollectionActivityTest extends AppTestBase {

    /**
     * The app start and login come before the activity is built, so the list requests run as user
     * 1001.
     */
    private CollectionActivity open(int entry) {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class, MyTab.tap(entry)).setup().get();
        settle();
        return list;
    }

    /**
     * Adds a row for user 1001, the logged-in user, so the list request returns it.
     */
    private static void add(State.Table table, long storeId) {
        Rec r = new Rec();
        r.put("user_id", 1001L);
        r.put("store_id", storeId);
        r.put("add_time", "2026-12-13 10:00:00");
        table.insert(r);
    }

    /** Edit, tick the rows showing the stores, delete and confirm. */
    private static void deleteRows(CollectionActivity list, String... stores) {
        // tv_right is tapped first to enter edit mode, so the row checkboxes take effect.
        MyTab.click(list.findViewById(R.id.tv_right));
        ListView listView = list.findViewById(R.id.listView);
        // Only rows currently attached as ListView children are reachable, so a store scrolled out
        // of view could not be ticked here.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View row = listView.getChildAt(i);
            for (String store : stores) if (texts(row).contains(store)) ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
        }
        MyTab.click(list.findViewById(R.id.tv_delete));
        // Deletion waits on the confirm button of the latest dialog. settle then lets the delete
        // request and the reload finish.
        MyTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm));
        settle();
    }

    private static List<Long> stores(State.Table table) {
        // The store ids are sorted, so comparisons do not depend on the table's row order.
        return table.all().stream().map(r -> r.l("store_id")).sorted().collect(Collectors.toList());
    }

    /** No location stored: the favourites; two of three ticked and deleted, the third stays; a row opens its store. */
    @Test
    public void favouritesListAndMultiDelete() {
        add(server.state().collects, 1);
        add(server.state().collects, 4);
        CollectionActivity list = open(R.id.tv_favorites);
        List<String> shown = texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("收藏", "老城火锅（南山店）", "街角咖啡", "星光KTV")));
        ListView listView = list.findViewById(R.id.listView);
        // The first listed row is store 4's, which the started StoreActivity intent confirms.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent store = MyTab.started(list);
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(4, store.getIntExtra("store_id", 0));

        // In edit mode, tapping delete with nothing ticked only shows a toast. tv_right is tapped
        // once more before deleteRows, which taps it itself to enter edit mode.
        MyTab.click(list.findViewById(R.id.tv_right));
        MyTab.click(list.findViewById(R.id.tv_delete));
        assertEquals("请选择删除内容", ShadowToast.getTextOfLatestToast());
        MyTab.click(list.findViewById(R.id.tv_right));
        deleteRows(list, "街角咖啡", "星光KTV");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Of the three favourites, only store 1 remains in the table, and the list shrinks to one
        // row.
        assertEquals(List.of(1L), stores(server.state().collects));
        assertEquals(1, listView.getAdapter().getCount());
    }

    /** A load-more past the last row keeps 编辑 for the rows still listed. */
    @Test
    public void loadMorePastTheEndKeepsEdit() {
        CollectionActivity list = open(R.id.tv_favorites);
        // A pull-up past the last row triggers a second list_collect request, counted here as 2
        // with the first load.
        HomeFragmentTest.pullUp(list.findViewById(R.id.refreshLayout));
        assertEquals(2, server.requests("api/mine/list_collect"));
        assertEquals(1, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
        // The list still shows its single row, and 编辑 stays visible for it.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_right).getVisibility());
    }

    /** The footprints, newest first, and deleting them; the empty page leads back to the main screen. */
    @Test
    public void footprintsListAndDelete() {
        // Store 3 is added as a footprint. A latitude and longitude are stored too, unlike the
        // favourites test.
        add(server.state().visits, 3);
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "latitude", "22.54");
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "longitude", "113.93");
        CollectionActivity list = open(R.id.tv_footprint);
        List<String> shown = texts(list.getWindow().getDecorView());
        // Both indexes are checked because indexOf returns -1 when a text is absent, and -1 would
        // pass an ordering check on its own.
        assertTrue(shown.toString(), shown.indexOf("街角咖啡") >= 0 && shown.indexOf("街角咖啡") < shown.indexOf("海景酒店（福田店）"));
        deleteRows(list, "海景酒店（福田店）", "街角咖啡");
        // Deleting both rows leaves no visits, so the empty page with 暂无足迹 shows.
        assertEquals(List.of(), stores(server.state().visits));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
        assertTrue(texts(list.getWindow().getDecorView()).contains("暂无足迹"));
        // The empty page's button leads back to NewMainActivity.
        MyTab.click(list.findViewById(R.id.tv_go_pay));
        assertEquals(NewMainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
