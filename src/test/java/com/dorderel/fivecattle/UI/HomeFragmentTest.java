/*
 * Robolectric check of the older MainActivity's home fragment. It reads the weather, the category
 * texts and the guess-you-like rows that the home page loads, and feeds a scroll event through the
 * view tree. It then taps a category in the grid and follows the switch to the Nearby tab, whose
 * store list must hold only the matching store.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;

public class HomeFragmentTest extends AppTestBase {

    /** The old home shows the city's weather, categories and guess-you-like, scrolls; a category opens Nearby filtered. */
    @Test
    public void homeShowsTheCityAndACategoryOpensNearby() throws Exception {
        MainActivity main = OlderHost.startMain(null);
        settle();
        android.view.View home = main.findViewById(R.id.fl_main_content);
        assertEquals("26℃", ((TextView) home.findViewById(R.id.tv_weather)).getText().toString());
        assertTrue(texts(home).toString(), texts(home).contains("住宿"));
        ListView likes = home.findViewById(R.id.listView);
        assertEquals(3, likes.getAdapter().getCount());

        // A scroll listener is normally told during a draw pass, which a headless test never runs.
        // Invoking the hidden ViewTreeObserver.dispatchOnScrollChanged by reflection delivers the
        // 10-pixel scroll to any listener registered on that observer.
        home.findViewById(R.id.scrollView).scrollTo(0, 10);
        java.lang.reflect.Method scrolled = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(home.findViewById(R.id.scrollView).getViewTreeObserver());

        GridView grid = home.findViewById(R.id.gridView);
        // Position 1 with id 1 is the second grid cell. Nearby should then be checked and list
        // exactly one store.
        grid.performItemClick(null, 1, 1);
        settle();
        assertEquals(R.id.rb_nearby, main.radioGroup.getCheckedRadioButtonId());
        NearbyFragment nearby = OlderHost.fragment(main, NearbyFragment.class);
        ListView stores = nearby.getView().findViewById(R.id.listView);
        assertEquals(1, stores.getAdapter().getCount());
        assertTrue(texts(nearby.getView()).toString(), texts(nearby.getView()).contains("海景酒店（福田店）"));
    }
}
