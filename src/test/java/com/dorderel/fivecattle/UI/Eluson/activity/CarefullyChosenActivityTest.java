/*
 * Opens the featured-store list with a city and coordinates stored the way the app keeps them. It
 * checks that the backend's two stores appear nearest first and that tapping one starts the store
 * screen with that store's id.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CarefullyChosenActivityTest extends AppTestBase {

    /** The featured stores of the stored city, nearest first; a row opens its store. */
    @Test
    public void listsTheStoresAndOpensOne() {
        appStarted();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setString(app, "city", "深圳");
        SharedPreferencesUtil.setString(app, "latitude", "22.52");
        SharedPreferencesUtil.setString(app, "longitude", "114.05");
        CarefullyChosenActivity activity = Robolectric.buildActivity(CarefullyChosenActivity.class, new Intent(app, CarefullyChosenActivity.class)).setup().get();
        settle();
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        // The adapter reports one item beyond the two stores from the backend, hence 2 + 1.
        assertEquals(2 + 1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("海景酒店（福田店）"));
        // Row 1 may not be bound yet, so scrolling to it and settling lets the RecyclerView create
        // its holder before it is looked up.
        rv.scrollToPosition(1);
        settle();
        assertTrue(texts(rv.findViewHolderForAdapterPosition(1).itemView).contains("老城火锅（南山店）"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("store_id", 0));
    }
}
