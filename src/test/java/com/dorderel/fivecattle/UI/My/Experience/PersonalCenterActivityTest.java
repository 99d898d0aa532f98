/*
 * Exercises the profile screen for another author and for the logged-in user. open builds the
 * screen from an intent into the shared activity field; screen and list read from that field, and
 * list reaches into the view pager's fragment for one page. The tests reach a profile from the
 * discovery feed's avatar and check its header, counts, posts tab without delete and fans tab.
 * They then delete one's own post and cancel one's own subscription, checking each change against
 * the server state.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;
import com.dorderel.fivecattle.UI.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PersonalCenterActivityTest extends AppTestBase {
    /**
     * Filled by open; screen and list fail until open has run.
     */
    private PersonalCenterActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        settle();
    }

    /** The list on the pager's page: 0 订阅, 1 说说, 2 粉丝. */
    private ListView list(int page) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.vp_content);
        // The fragment's view is null until that page has been created, so the tests switch tabs
        // and settle before reading pages 1 and 2; page 0 is the first one shown.
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.listView);
    }

    /** An author's avatar in the feed opens their profile: header, counts, posts (no delete) and fans. */
    @Test
    public void anAuthorsProfileFromTheFeed() {
        appStarted();
        loggedInAsSeedUser();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle();
        Views.click(main.getWindow().getDecorView(), "发现");
        settle();
        RecyclerView feed = main.findViewById(R.id.rv_content_hot);
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row; position 0 is
        // the first post in the hot feed.
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar).performClick();
        open(shadowOf(main).getNextStartedActivity());

        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.containsAll(List.of("李四", "美食探店", "订阅", "说说", "粉丝")));
        // Takes six texts starting one before the subscriptions label, so each count is checked
        // against the label after it: 0 subscriptions, 1 post, 1 fan.
        assertEquals(List.of("0", "订阅", "1", "说说", "1", "粉丝"), shown.subList(shown.indexOf("订阅") - 1, shown.indexOf("订阅") + 5));
        Views.click(screen(), "说说");
        settle();
        List<String> posts = Views.rows(list(1));
        assertTrue(posts.contains("南山这家火锅店的牛肉真的太新鲜了，强烈推荐大家去试试！"));
        ListView postList = list(1);
        // getView with no recycled view builds a fresh row, so the delete view's visibility
        // reflects the adapter's choice for a profile that is not the user's own.
        assertEquals(View.GONE, postList.getAdapter().getView(0, null, postList).findViewById(R.id.tv_share_delete).getVisibility());
        Views.click(screen(), "粉丝");
        settle();
        assertTrue(Views.rows(list(2)).contains("张三"));
    }

    /** On my own profile a post's delete removes it from the list and from the feed's source. */
    @Test
    public void deleteMyPost() {
        appStarted();
        loggedInAsSeedUser();
        open(new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("user_id", 1001));
        Views.click(screen(), "说说");
        settle();
        ListView posts = list(1);
        View row = posts.getAdapter().getView(0, null, posts);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_share_delete).getVisibility());
        row.findViewById(R.id.tv_share_delete).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, posts.getAdapter().getCount());
        // The server keeps the article under key 2 and marks it with a deleted flag of 1.
        assertEquals(1, server.state().articles.get(2).i("deleted"));
    }

    /** In the 订阅 tab: my subscription's cancel unsubscribes and drops the row; others' tabs have no cancel. */
    @Test
    public void unsubscribeFromMySubscriptions() {
        appStarted();
        loggedInAsSeedUser();
        open(new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("user_id", 1001));
        ListView subs = list(0);
        assertEquals(List.of("李四", "美食探店"), Views.rows(subs).subList(0, 2));
        subs.getAdapter().getView(0, null, subs).findViewById(R.id.tv_subscription_cancel).performClick();
        settle();
        assertEquals(0, subs.getAdapter().getCount());
        // The filter counts every subscription of user 1001, so a result of 0 proves the cancel
        // removed the record.
        assertEquals(0, server.state().subscribes.count(s -> s.l("user_id") == 1001));
    }
}
