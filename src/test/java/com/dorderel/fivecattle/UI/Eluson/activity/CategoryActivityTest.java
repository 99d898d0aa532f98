/*
 * Drives CategoryActivity under Robolectric against the data behind AppTestBase's server. It reads
 * the category rows of the RecyclerView, taps grid cells and checks the Intent extras sent to
 * CategoryStoreActivity. It then builds that activity from the captured Intent to check its store
 * list and the StoreActivity Intent that follows. Other tests check three things: tab selection
 * and the sticky header follow the scroll position, text typed before the categories load does not
 * stop them loading, and local search filters second-level names. Three of the four tests go
 * through open, which starts the app and stores 深圳 as city before the activity is set up.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CategoryActivityTest extends AppTestBase {
    /**
     * The Robolectric application context, used both for the preferences and as the context of
     * every Intent built here.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The city preference is written before the activity is built, so anything the activity reads
     * during setup already sees 深圳; settle runs only after setup, before the caller asserts.
     */
    private CategoryActivity open() {
        appStarted();
        SharedPreferencesUtil.setString(app, "city", "深圳");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, new Intent(app, CategoryActivity.class)).setup().get();
        settle();
        return activity;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position that is
     * not laid out, which would make this line throw a NullPointerException instead of returning
     * the row's grid of second-level cells.
     */
    private static GridView grid(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gv_content);
    }

    private static Intent tap(CategoryActivity activity, GridView grid, int cell) {
        // performItemClick calls the grid's item-click listener directly, with both position and
        // id equal to cell; if the click starts nothing, intent is null and the next line fails
        // with a NullPointerException.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryStoreActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A second-level cell opens the stores of that second level only; 全部 opens the whole category. */
    @Test
    public void secondLevelCellOpensItsStores() {
        CategoryActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        // Rows alternate header and grid for each category, so position 1 is the grid of the first
        // category, 美食; its cells are 全部 followed by the three second levels, which makes cell 3
        // 咖啡甜点.
        GridView food = grid(rv, 1);
        assertEquals(List.of("全部", "火锅", "快餐", "咖啡甜点"), texts(food));

        Intent coffee = tap(activity, food, 3);
        // The -1 default for sec_category_id tells a missing extra apart from the 0 that the 全部
        // cell sends further down.
        assertEquals(1, coffee.getIntExtra("category_id", 0));
        assertEquals(13, coffee.getIntExtra("sec_category_id", -1));
        assertEquals("咖啡甜点", coffee.getStringExtra("category_name"));
        // The store screen is built from the captured Intent alone, so these extras are all it
        // needs to list the stores of second level 13.
        CategoryStoreActivity stores = Robolectric.buildActivity(CategoryStoreActivity.class, coffee).setup().get();
        settle();
        RecyclerView list = stores.findViewById(R.id.rv_content);
        assertTrue(texts(stores.getWindow().getDecorView()).contains("咖啡甜点"));
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // 街角咖啡 and the footer
        assertTrue(texts(list).contains("街角咖啡"));
        // Position 0 is the only store row; its click must carry store_id 3 to StoreActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(3, store.getIntExtra("store_id", 0));

        // Cell 0 (全部) sends sec_category_id 0 and the first-level name rather than a second-level
        // one; the store screen then lists both 美食 stores plus the one extra row.
        Intent all = tap(activity, food, 0);
        assertEquals(0, all.getIntExtra("sec_category_id", -1));
        assertEquals("美食", all.getStringExtra("category_name"));
        CategoryStoreActivity allFood = Robolectric.buildActivity(CategoryStoreActivity.class, all).setup().get();
        settle();
        assertEquals(2 + 1, ((RecyclerView) allFood.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    /** The list drawn as the screen draws it after a scroll (the sticky decoration works while drawing). */
    private static void drawn(RecyclerView rv) {
        settle();
        // Bitmap.createBitmap throws on a zero width or height, so the list must already be laid
        // out with a real size when this runs.
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** A tab brings its category's header to the top; scrolling moves the sticky header and the tab along. */
    @Test
    public void tabsAndStickyHeaderStayInStep() {
        CategoryActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertTrue(texts(tabs).containsAll(List.of("美食", "住宿", "休闲娱乐", "丽人")));

        drawn(rv);
        // Before any tab click or scroll, the first tab is selected.
        assertEquals(0, tabs.getSelectedIndex());
        viewWithText(tabs, "休闲娱乐").performClick();
        drawn(rv);
        // With a header and a grid row per category, the header of the third category 休闲娱乐 (tab
        // index 2) sits at position 2 × 2 = 4.
        assertEquals(4, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, tabs.getSelectedIndex());

        // the list under the header row of 住宿 (position 2): the sticky header is 住宿's and the tab follows
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        drawn(rv);
        // shc is the sticky header view; after the scroll to position 3 it must be showing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shc).getVisibility());
        assertEquals(1, tabs.getSelectedIndex());
    }

    /** Text typed before the categories arrive is not searched; the categories then show. */
    @Test
    public void typingBeforeTheCategoriesArrive() {
        appStarted();
        CategoryActivity activity;
        // The text is set and the looper is idled inside the block, so the search delay passes
        // before the category list has come back.
        synchronized (server.state()) { // the server is slow: the category list comes after the search delay
            activity = Robolectric.buildActivity(CategoryActivity.class, new Intent(app, CategoryActivity.class)).setup().get();
            ((EditText) activity.findViewById(R.id.et_search_content)).setText("K");
            // 600 ms is past the 500 ms search delay named in the last test, so the delayed search
            // fires while the categories are still outstanding.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        }
        // Once the block ends, settle lets the category response be handled; all four first levels
        // must then appear in the tabs.
        settle();
        assertTrue(texts(activity.findViewById(R.id.tabs)).containsAll(List.of("美食", "住宿", "休闲娱乐", "丽人")));
    }

    /** The local search lists matching second levels after 500 ms; a result opens its stores. */
    @Test
    public void localSearchOpensTheSecondLevel() {
        CategoryActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_search_content)).setText("K");
        // settle has to let the 500 ms delay pass before the results list becomes visible.
        settle();
        RecyclerView results = activity.findViewById(R.id.rv_search_content);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(List.of("KTV"), texts(results));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // KTV, the only second level matching K, belongs to category 3 with second level 31.
        assertEquals(3, intent.getIntExtra("category_id", 0));
        assertEquals(31, intent.getIntExtra("sec_category_id", 0));
        ((EditText) activity.findViewById(R.id.et_search_content)).setText("");
        // There is no settle between clearing the text and this check, so the results must hide at
        // once rather than after the delay.
        assertEquals(View.GONE, results.getVisibility());
    }
}
