/*
 * Hosts the articles fragment inside a profile screen for user 1001 and checks it lists one
 * article with id 2. It then scrolls and pulls up to trigger a further load, and confirms the
 * extra request adds no rows.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragmentTest;
import com.dorderel.fivecattle.bean.FindGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyArticleFragmentTest extends AppTestBase {

    /** The unused my-articles fragment, hosted in the personal centre it casts to, lists the given user's articles; load-more adds no repeats. */
    @Test
    public void listsTheUsersArticles() {
        appStarted();
        loggedInAsSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("user_id", 1001);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        settle();
        MyArticleFragment articles = new MyArticleFragment();
        // Set before commitNow, which attaches the fragment synchronously, so the id is already in
        // place when the fragment first runs.
        articles.setUserId(1001);
        centre.getSupportFragmentManager().beginTransaction().add(android.R.id.content, articles).commitNow();
        settle();
        ListView list = articles.getView().findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(2, ((FindGoodsBean) list.getAdapter().getItem(0)).getArticle_id());

        // Scrolling four list-heights moves to the end of the list before the pull-up gesture.
        list.scrollListBy(list.getHeight() * 4);
        HomeFragmentTest.pullUp(articles.getView().findViewById(R.id.refreshLayout));
        // The list endpoint's request count must reach 3 while the row count stays at 1, so the
        // further page added no duplicates.
        assertEquals(3, server.requests("api/community/list_article"));
        assertEquals(1, list.getAdapter().getCount());
    }
}
