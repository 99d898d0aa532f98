/*
 * Exercises the older Find tab hosted in MainActivity. Categories fill the tab strip and the
 * pager, each page is a FindGoodsFragment listing articles, and a row's more button opens a sheet
 * that can shield the author or start a complaint. The tests reach views through OlderHost and the
 * pager adapter, then check list counts and the test server's shields, reports and request counts.
 * The second test never logs in and removes the tab before the category answer is handled.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.FindFragment;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.UI.OlderHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class FindGoodsFragmentTest extends AppTestBase {

    /** The old Find tab has a page per category; the first lists its articles; 屏蔽 hides the author's articles and is stored. */
    @Test
    public void categoryArticlesAndShieldTheAuthor() {
        loggedInAsSeedUser();
        MainActivity main = OlderHost.startMain(null);
        // Checking this radio button is what switches MainActivity to the Find tab.
        main.radioGroup.check(R.id.rb_find);
        settle();
        View find = OlderHost.fragment(main, FindFragment.class).getView();
        assertEquals(List.of("美食分享", "旅行见闻", "生活日常"), texts(find.findViewById(R.id.tabs)));
        ViewPager pager = find.findViewById(R.id.viewpager);
        // Page 0 is the first category, 美食分享, and its list holds one article.
        FindGoodsFragment page = (FindGoodsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        ListView list = page.getView().findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("南山这家火锅店的牛肉真的太新鲜了，强烈推荐大家去试试！", ((android.widget.TextView) row.findViewById(R.id.tv_find_content)).getText().toString());

        row.findViewById(R.id.tv_find_more).performClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("屏蔽", sheet.getListView().getAdapter().getItem(0));
        // Item 0 is 屏蔽. Picking it empties the list, 1 row to 0, and stores a shield from 1001 to
        // the author 1002.
        sheet.getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals(0, list.getAdapter().getCount());
        assertNotNull(server.state().shields.first(s -> s.l("user_id") == 1001 && s.l("other_id") == 1002));
    }

    /** Leaving the old Find tab before its categories arrive: the late answer is dropped, nothing crashes. */
    @Test
    public void categoriesArrivingAfterTheTabLeftAreDropped() {
        MainActivity main = OlderHost.startMain(null);
        main.radioGroup.check(R.id.rb_find);
        // Runs the tab switch right away so the fragment exists and sends its category request
        // before settle() can deliver the answer.
        main.getSupportFragmentManager().executePendingTransactions();
        FindFragment find = OlderHost.fragment(main, FindFragment.class);
        // commitNow() removes the fragment at once, so the answer arrives after its view is gone.
        // The test passes if settle() throws nothing and exactly one category request was made.
        main.getSupportFragmentManager().beginTransaction().remove(find).commitNow();
        settle();
        assertEquals(1, server.requests("api/find_article/list_category"));
    }

    /** 投诉 on an article opens its complaint screen; a picked report type is sent and stored. */
    @Test
    public void complainAboutAnArticle() {
        loggedInAsSeedUser();
        MainActivity main = OlderHost.startMain(null);
        main.radioGroup.check(R.id.rb_find);
        settle();
        // Adds a page for category 1 straight into the main content frame, outside the pager.
        FindGoodsFragment page = FindGoodsFragment.getInstance(1);
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, page).commitNow();
        settle();
        ListView list = page.getView().findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_find_more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("article_id", 0));
        com.dorderel.fivecattle.UI.ComplaintActivity complaint = org.robolectric.Robolectric.buildActivity(com.dorderel.fivecattle.UI.ComplaintActivity.class, intent).setup().get();
        settle();
        com.zhy.view.flowlayout.TagFlowLayout types = complaint.findViewById(R.id.tagFlowLayout);
        ((android.view.View) viewWithText(types, "虚假信息").getParent()).performClick();
        complaint.findViewById(R.id.tv_commit).performClick();
        settle();
        // After a successful commit, the commit button's own text reports that the complaint was
        // filed.
        assertEquals("已投诉 正在处理中", ((android.widget.TextView) complaint.findViewById(R.id.tv_commit)).getText().toString());
        assertNotNull(server.state().reports.first(r -> r.l("article_id") == 1 && "虚假信息".equals(r.s("report_type"))));
    }
}
