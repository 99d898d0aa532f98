/*
 * Robolectric check of the store page's 查看更多门店 link into the older main screen. It opens
 * NewStoreDetailsActivity for store 3 and reads the category_id the link puts in the started
 * intent. It starts MainActivity through OlderHost with that intent, expects Nearby checked with
 * two stores listed, then switches to Home and reads the stored city.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.NewStoreDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    /** The store page's 查看更多门店 opens the older main screen on Nearby, filtered by the store's category. */
    @Test
    public void moreStoresOpensNearbyForTheCategory() {
        appStarted();
        // The city is stored before the screens open, so the home tab later shows it.
        com.dorderel.fivecattle.tool.SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city", "深圳");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreDetailsActivity.class).putExtra("store_id", 3);
        NewStoreDetailsActivity store = Robolectric.buildActivity(NewStoreDetailsActivity.class, intent).setup().get();
        settle();
        store.findViewById(R.id.tv_see_more_store).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        // The category travels as a string extra, "1" for store 3's category.
        assertEquals("1", more.getStringExtra("category_id"));

        MainActivity main = OlderHost.startMain(more);
        settle();
        assertEquals(R.id.rb_nearby, main.radioGroup.getCheckedRadioButtonId());
        ListView stores = OlderHost.fragment(main, NearbyFragment.class).getView().findViewById(R.id.listView);
        // Two stores belong to category 1, so Nearby filtered by it lists two rows.
        assertEquals(2, stores.getAdapter().getCount());

        main.findViewById(R.id.rb_home).performClick();
        settle();
        TextView city = OlderHost.fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_city);
        assertEquals("深圳", city.getText().toString());
    }
}
