/*
 * Hosts GoodsFragment, made by newInstance, inside the older MainActivity that OlderHost starts as
 * the app would, then reads its category list and goods list. Store 1 has time-slot goods and
 * shows its categories and goods; store 2 has no time slots and shows no categories.
 */
package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.UI.OlderHost;

import org.junit.Test;

public class GoodsFragmentTest extends AppTestBase {

    /** The store goods fragment, made by newInstance(store_id), shows the store's time-slot goods by category. */
    @Test
    public void showsTheStoreGoodsByCategory() {
        MainActivity host = OlderHost.startMain(null);
        GoodsFragment goods = GoodsFragment.newInstance(1);
        // commitNow adds the fragment synchronously into fl_main_content, so its view exists on
        // the next lines; settle then lets the goods load.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, goods).commitNow();
        settle();
        RecyclerView categories = goods.getView().findViewById(R.id.goods_category_list);
        // Store 1's seed data gives three categories, one of which is the broth category checked
        // next.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertTrue(texts(categories).toString(), texts(categories).contains("锅底"));
        RecyclerView list = goods.getView().findViewById(R.id.goods_recycleView);
        assertTrue(texts(list).toString(), texts(list).contains("麻辣牛肉"));
    }

    /** A store with no discount time slots (the lodging store 2) shows an empty goods screen. */
    @Test
    public void storeWithoutTimeSlotsShowsNoGoods() {
        MainActivity host = OlderHost.startMain(null);
        GoodsFragment goods = GoodsFragment.newInstance(2);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, goods).commitNow();
        settle();
        RecyclerView categories = goods.getView().findViewById(R.id.goods_category_list);
        // Store 2 ends with an empty category adapter; only the category list is checked, not the
        // goods list.
        assertEquals(0, categories.getAdapter().getItemCount());
    }
}
