/*
 * Follows the category picker round trip. The home grid's last cell starts the picker for a
 * result, and a search there narrows the list to one group. Picking that group's first category
 * returns its id, and feeding that result back to the home switches to the Nearby tab with only
 * the matching store listed.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.ListLikeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class AllCategoriesActivityTest extends AppTestBase {

    /** 全部 on the old home opens the picker; a searched category picked there comes back and filters Nearby. */
    @Test
    public void pickedCategoryReturnsToTheHome() {
        MainActivity main = OlderHost.startMain(null);
        settle();
        GridView grid = main.findViewById(R.id.gridView);
        // The 全部 cell is the grid's last position. Passing a null view works only while the click
        // listener reads the position and not the view.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AllCategoriesActivity.class.getName(), request.intent.getComponent().getClassName());

        AllCategoriesActivity picker = Robolectric.buildActivity(AllCategoriesActivity.class, request.intent).setup().get();
        settle();
        EditText edit = picker.findViewById(R.id.edt_search);
        edit.setText("咖啡");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView list = picker.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // Each search row holds its own inner GridView of categories, so the row is built from the
        // adapter and its grid is clicked directly.
        android.view.View row = list.getAdapter().getView(0, null, list);
        ((GridView) row.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("13", result.getStringExtra("Category_id"));

        // receiveResult delivers the picker's result to the home's onActivityResult, matched
        // against the original request intent.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle();
        assertEquals(R.id.rb_nearby, main.radioGroup.getCheckedRadioButtonId());
        ListView stores = OlderHost.fragment(main, NearbyFragment.class).getView().findViewById(R.id.listView);
        assertEquals(1, stores.getAdapter().getCount());
        assertEquals("街角咖啡", ((ListLikeBean) stores.getAdapter().getItem(0)).getStore_name());
    }
}
