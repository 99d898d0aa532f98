package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.activity.SearchResultActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

public class StoreActivityTest extends AppTestBase {

    static StoreActivity open(int storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("store_id", storeId);
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /** J28: search for a store, tap the row, and the store page shows its header from the stand-in. */
    @Test
    public void searchOpensTheStorePage() {
        appStarted();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_content", "火锅");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        settle();
        RecyclerView rv = result.findViewById(R.id.rv_content);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());

        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
        settle();
        java.util.List<String> shown = texts(store.getWindow().getDecorView());
        System.out.println(shown);
        assertTrue(shown.contains("老城火锅（南山店）"));
    }
}
