/*
 * Covers the search screen in two modes. Opened from the old home's search view it searches
 * stores, and opened with "type" 2 it searches articles. Each test builds the screen from the
 * intent the previous screen fired. It then builds the result activity from the next fired intent
 * and checks that activity's list after settle().
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.UI.OlderHost;
import com.dorderel.fivecattle.bean.ListLikeBean;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FindSearchActivityTest extends AppTestBase {

    /** The old home's search shows hot words; a typed search is kept in the history and lists the matching stores. */
    @Test
    public void storeSearchFromTheOldHome() {
        MainActivity main = OlderHost.startMain(null);
        settle();
        main.findViewById(R.id.tv_search).performClick();
        // The search screen is built from the intent the home fired, so it gets exactly the extras
        // the app sends.
        Intent intent = shadowOf(main).getNextStartedActivity();
        FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class, intent).setup().get();
        settle();
        assertTrue(texts(search.findViewById(R.id.tf_popular_searches)).contains("火锅"));

        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText("咖啡");
        // The IME search action is the submit path here. It saves the query under "find_search"
        // and starts the store result screen.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("咖啡", SharedPreferencesUtil.getString(search, "find_search", ""));
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsSearchResultActivity.class.getName(), result.getComponent().getClassName());
        GoodsSearchResultActivity list = Robolectric.buildActivity(GoodsSearchResultActivity.class, result).setup().get();
        settle();
        ListView stores = list.findViewById(R.id.listView);
        assertEquals(1, stores.getAdapter().getCount());
        // The adapter hands back ListLikeBean items, so the store name is checked on the data, not
        // on the row view.
        assertEquals("街角咖啡", ((ListLikeBean) stores.getAdapter().getItem(0)).getStore_name());
    }

    /** The article search (type 2): a hot word opens the matching articles. */
    @Test
    public void articleSearchFromAHotWord() {
        OlderHost.startMain(null);
        // "type" 2 turns the same screen into the article search.
        Intent intent = new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), FindSearchActivity.class).putExtra("type", 2);
        FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class, intent).setup().get();
        settle();
        TagFlowLayout hot = search.findViewById(R.id.tf_popular_searches);
        // Child 1 of the hot-word layout is 咖啡, and clicking it sends that word as the "search"
        // extra.
        hot.getChildAt(1).performClick();
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals("咖啡", result.getStringExtra("search"));
        ArticleSearchResultActivity list = Robolectric.buildActivity(ArticleSearchResultActivity.class, result).setup().get();
        settle();
        assertTrue(texts(list.getWindow().getDecorView()).contains("周末在街角咖啡坐了一下午，安静又舒服，适合看书。"));
    }
}
