/*
 * Exercises StoreDetailsActivity: the store's name, tips and reviews, the review list it opens,
 * the share action on a store id that does not load, and a collect tapped before and after logging
 * in. The open helper hands back the ActivityController rather than the activity, so a test can
 * stop the screen and bring it back, as happens when another screen covers it and then closes.
 * Results are read from views, from the latest toast and from the server's collects table.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.MoreEvaluateActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StoreDetailsActivityTest extends AppTestBase {

    /** The oldest store page shows the store, its tips and latest reviews; 查看更多 lists all its reviews. */
    @Test
    public void storeInfoAndMoreReviews() {
        appStarted();
        Context app = RuntimeEnvironment.getApplication();
        // A location is put in preferences before the screen starts, so the page is opened with
        // one.
        SharedPreferencesUtil.setString(app, "latitude", "22.54");
        SharedPreferencesUtil.setString(app, "longitude", "113.93");
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class,
                new Intent(app, StoreDetailsActivity.class).putExtra("store_id", 1)).setup().get();
        settle();
        assertEquals("老城火锅（南山店）", ((TextView) store.findViewById(R.id.store_name)).getText().toString());
        assertTrue(texts(store.findViewById(R.id.ll_tips)).contains("高峰期需排队，请耐心等候"));
        assertTrue(texts(store.findViewById(R.id.ll_evaluation)).contains("分量很足，性价比高。"));

        store.findViewById(R.id.tv_look_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        assertEquals(MoreEvaluateActivity.class.getName(), more.getComponent().getClassName());
        // The captured intent is started by hand, so MoreEvaluateActivity gets exactly the extras
        // the store page gave it; it must list 3 reviews.
        MoreEvaluateActivity reviews = Robolectric.buildActivity(MoreEvaluateActivity.class, more).setup().get();
        settle();
        assertEquals(3, ((ListView) reviews.findViewById(R.id.listView)).getAdapter().getCount());
    }

    private static ActivityController<StoreDetailsActivity> open(int storeId) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<StoreDetailsActivity> store = Robolectric.buildActivity(StoreDetailsActivity.class,
                new Intent(app, StoreDetailsActivity.class).putExtra("store_id", storeId)).setup();
        settle();
        return store;
    }

    /** Share on a store that failed to load says so instead of crashing. */
    @Test
    public void shareWithoutTheStoreSaysSo() {
        appStarted();
        loggedInAsSeedUser();
        // Store 99 does not load, so share has no store info to use.
        StoreDetailsActivity store = open(99).get();
        store.findViewById(R.id.iv_right).performClick();
        settle();
        assertEquals("获取店铺信息失败，请重新进入", ShadowToast.getTextOfLatestToast());
    }

    /** A collect refused for want of a login opens the login and leaves the store uncollected, so the tap after logging in collects it. */
    @Test
    public void refusedCollectThenCollectAfterLogin() {
        appStarted();
        ActivityController<StoreDetailsActivity> screen = open(1);
        StoreDetailsActivity store = screen.get();
        store.findViewById(R.id.iv_Collection).performClick();
        settle();
        assertEquals("尚未登录，请登录", ShadowToast.getTextOfLatestToast());
        screen.pause().stop(); // the login screen opens over it
        loggedInAsSeedUser();
        // Restarting and resuming is the path the store page takes when the login screen above it
        // closes.
        screen.restart().start().resume();
        store.findViewById(R.id.iv_Collection).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The server must now hold a collect row for user 1001 and store 1.
        assertTrue(server.state().collects.first(c -> c.l("user_id") == 1001 && c.l("store_id") == 1) != null);
    }
}
