/*
 * Opens StoreActivity through StoreActivityTest.open and switches to its tips tab with
 * CommentFragmentTest.tab. It checks the texts the TipsFragment shows and the intent its see-more
 * link starts. For store 2 it checks that the qualification entry is hidden.
 */
package com.dorderel.fivecattle.UI.Store;

import com.dorderel.fivecattle.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.activity.CategoryStoreActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class TipsFragmentTest extends AppTestBase {

    /** The tips tab splits the store's tips, lists recommended stores and opens more of its category. */
    @Test
    public void tipsRecommendedStoresAndSeeMore() {
        StoreActivity store = StoreActivityTest.open(1);
        View page = CommentFragmentTest.tab(store, 2, TipsFragment.class);
        List<String> shown = texts(page);
        // Passing shown.toString() as the message makes a failure print every text the page shows.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("包间需提前预约", "高峰期需排队，请耐心等候", "餐位费按人数收取",
                "海景酒店（福田店）", "街角咖啡")));

        page.findViewById(R.id.tv_see_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        assertEquals(CategoryStoreActivity.class.getName(), more.getComponent().getClassName());
        // Store 1's category and second category ids travel to CategoryStoreActivity as these two
        // extras.
        assertEquals(1, more.getIntExtra("category_id", 0));
        assertEquals(11, more.getIntExtra("sec_category_id", 0));
    }

    /** A lodging store's tips tab has no business qualification entry. */
    @Test
    public void lodgingStoreHidesQualification() {
        StoreActivity store = StoreActivityTest.open(2);
        View page = CommentFragmentTest.tab(store, 2, TipsFragment.class);
        assertEquals(View.GONE, page.findViewById(R.id.tv_business_qualification).getVisibility());
        assertTrue(texts(page).contains("入住需出示身份证"));
    }
}
