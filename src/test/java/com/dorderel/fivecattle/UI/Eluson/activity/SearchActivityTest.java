/*
 * Tests the hot words and search history of SearchActivity and its hand-off to
 * SearchResultActivity. open builds the activity with 深圳 both stored and passed as current_city.
 * searchFor types the text, presses tv_search and returns whatever Intent was started. History is
 * checked two ways: in the recent_search preference, a comma-separated string, and in the
 * fl_recent_search layout, read only after a pause and resume.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SearchActivityTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /** SearchActivity as the home's search bar opens it. */
    private ActivityController<SearchActivity> open() {
        appStarted();
        SharedPreferencesUtil.setString(app, "city", "深圳");
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("current_city", "深圳")).setup();
        settle();
        return search;
    }

    /**
     * Returns null when the press starts no activity; the empty-query check relies on that.
     */
    private static Intent searchFor(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search_content)).setText(text);
        search.findViewById(R.id.tv_search).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    /** Hot words show; a typed term is kept in the history and its results open the store. */
    @Test
    public void typedSearchIsKeptAndItsResultOpensTheStore() {
        ActivityController<SearchActivity> controller = open();
        SearchActivity search = controller.get();
        assertEquals(List.of("火锅", "咖啡", "酒店", "KTV"), texts(search.findViewById(R.id.fl_popular_search)));

        Intent intent = searchFor(search, "老城");
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("老城", intent.getStringExtra("search_content"));
        // The history layout is read only after pause and resume, as the page shows it when the
        // user comes back to it.
        controller.pause().resume();
        assertEquals(List.of("老城"), texts(search.findViewById(R.id.fl_recent_search)));

        // The result screen is built from the captured Intent alone, so its results come from the
        // search_content extra 老城.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        settle();
        RecyclerView rv = results.findViewById(R.id.rv_content);
        assertEquals(1 + 1, rv.getAdapter().getItemCount()); // the store and the footer
        assertTrue(texts(rv).contains("老城火锅（南山店）"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(results).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("store_id", 0));
    }

    /** A hot word or a kept term is not kept twice; clear empties the history; an empty query is refused. */
    @Test
    public void historyRulesAndEmptyQuery() {
        ActivityController<SearchActivity> controller = open();
        SearchActivity search = controller.get();
        searchFor(search, "火锅");
        searchFor(search, "街角");
        searchFor(search, "街");
        searchFor(search, "星光");
        // Only 街角 and 星光 are kept, in the order typed: the hot word 火锅 and 街, which is part of the
        // kept 街角, are not added.
        assertEquals("街角,星光", SharedPreferencesUtil.getString(app, "recent_search", ""));
        controller.pause().resume();
        ViewGroup recent = search.findViewById(R.id.fl_recent_search);
        assertEquals(List.of("街角", "星光"), texts(recent));
        // Child 1 is 星光; tapping a history entry starts a search for it again.
        recent.getChildAt(1).performClick();
        assertEquals("星光", shadowOf(search).getNextStartedActivity().getStringExtra("search_content"));

        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, recent.getChildCount());
        // The x default shows that the key now holds an empty string rather than being absent.
        assertEquals("", SharedPreferencesUtil.getString(app, "recent_search", "x"));

        // An empty query starts no activity and shows the toast instead.
        assertEquals(null, searchFor(search, ""));
        settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
