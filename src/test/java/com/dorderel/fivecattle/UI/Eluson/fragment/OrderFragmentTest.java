/*
 * Hosts the order fragment in the older main activity for the seeded logged-in user. It checks the
 * list under the default tab and after switching to 待使用. Row counting skips the quick adapter's
 * header, footer and empty-view items, so the numbers compare order rows only.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.UI.OlderHost;

import org.junit.Test;

public class OrderFragmentTest extends AppTestBase {

    /** The order rows the list holds (no footer or empty view). */
    private static int rows(RecyclerView list) {
        // Walks every adapter position and counts items whose view type is none of the three
        // special types; a list showing only its empty view counts 0.
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            if (type != BaseQuickAdapter.FOOTER_VIEW && type != BaseQuickAdapter.EMPTY_VIEW && type != BaseQuickAdapter.HEADER_VIEW) n++;
        }
        return n;
    }

    /** The orders tab copy lists the user's orders with counts on its tabs; 待使用 keeps the unused one. */
    @Test
    public void ordersAndTheUnusedTab() {
        loggedInAsSeedUser();
        MainActivity host = OlderHost.startMain(null);
        OrderFragment orders = new OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, orders).commitNow();
        settle();
        RecyclerView list = orders.getView().findViewById(R.id.rv_content);
        assertEquals(3, rows(list));

        android.view.View tabs = orders.getView().findViewById(R.id.tabSegment);
        assertTrue(texts(tabs).toString(), texts(tabs).contains("待使用(1)"));
        // viewWithText finds the tab by its label, and the number in that label comes from the
        // order data.
        viewWithText(tabs, "待使用(1)").performClick();
        settle();
        // After the switch the list is reloaded with only the unused order, whose store is 街角咖啡.
        assertEquals(1, rows(list));
        assertTrue(texts(list).toString(), texts(list).contains("街角咖啡"));
    }
}
