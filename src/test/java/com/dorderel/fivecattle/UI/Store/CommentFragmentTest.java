/*
 * Tests the store's reviews tab: chip labels and counts from the server, a picture tap that opens
 * the preview, a chip that filters the list, and loading of the second page. tab and laidOut are
 * shared helpers; the business info test also uses tab. Both settle or lay out so that views exist
 * before texts are read.
 */
package com.dorderel.fivecattle.UI.Store;

import com.dorderel.fivecattle.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import backend.Rec;

public class CommentFragmentTest extends AppTestBase {

    /**
     * Sets the pager item and settles so the page's fragment and its view exist. It returns the
     * view of the first fragment of the given type and throws if there is none. All attached
     * fragments are searched, so the type must not also match another page.
     */
    static View tab(StoreActivity store, int index, Class<? extends Fragment> type) {
        store.mVp.setCurrentItem(index);
        settle();
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    static RecyclerView laidOut(RecyclerView rv) {
        // A fixed 480x800 measure and layout makes the RecyclerView bind its child rows; with no
        // layout pass it has no children to read or click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** The reviews tab labels its chips from the server; a chip shows only its kind of review. */
    @Test
    public void chipFiltersTheReviews() {
        StoreActivity store = StoreActivityTest.open(1);
        RecyclerView rv = tab(store, 1, CommentFragment.class).findViewById(R.id.rv_comment);
        List<String> shown = texts(laidOut(rv));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部(3)", "好评(2)", "差评(1)", "有图(1)", "牛肉很新鲜，服务员很热情，下次还来。")));

        // Clicks the first picture of every row that has pictures. Only one review has pictures
        // here, so exactly one preview starts.
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup pictures = rv.getChildAt(i).findViewById(R.id.nine_test_layout);
            if (pictures != null && pictures.getChildCount() > 0) {
                pictures.getChildAt(0).performClick();
            }
        }
        Intent preview = shadowOf(store).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("images/eval_1_1.png"), preview.getStringArrayListExtra("imageList"));

        // After this chip, the anonymous negative review is shown and the earlier positive review
        // is gone.
        rv.findViewById(R.id.tv_praise).performClick();
        settle();
        // The list is laid out again because the adapter's data changed and new rows must be
        // bound.
        shown = texts(laidOut(rv));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("匿名用户", "排队太久了，味道还行。", "差")));
        assertFalse(shown.contains("牛肉很新鲜，服务员很热情，下次还来。"));
    }

    /** Scrolling to the end of the first ten reviews loads the next page after them. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Twelve reviews for store 3, each on a different day, so their order is fixed and they
        // are more than one page of ten.
        for (int i = 1; i <= 12; i++) {
            Rec e = new Rec();
            e.putAll(new LinkedHashMap<>(java.util.Map.of("store_id", 3L, "user_id", 1002L, "score", 4L, "is_anonymous", 0L, "tags", "",
                    "content", "评价" + i, "pics", "", "order_id", 0L, "add_time", String.format("2026-12-%02d 12:00:00", i))));
            server.state().evaluations.insert(e);
        }
        StoreActivity store = StoreActivityTest.open(3);
        RecyclerView rv = laidOut(tab(store, 1, CommentFragment.class).findViewById(R.id.rv_comment));
        // The ten reviews of the first page plus one other item.
        assertEquals(1 + 10, rv.getAdapter().getItemCount());
        // Scrolling to position 10 reaches the last loaded review, which triggers the next page;
        // after settling, all 12 reviews plus the other item are present.
        rv.smoothScrollToPosition(10);
        settle();
        assertEquals(1 + 12, rv.getAdapter().getItemCount());
    }
}
