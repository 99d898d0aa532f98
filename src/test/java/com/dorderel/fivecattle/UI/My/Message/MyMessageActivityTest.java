/*
 * Tests the message centre. open builds it into the shared centre field, next clicks one of its
 * rows and builds the screen that click started, and count reads a row's badge. The first test
 * compares the unread counts and the My tab's red dot before and after the notice and activity
 * lists are read. The others open the post behind a community notification and the help screen's
 * online service entry.
 */
package com.dorderel.fivecattle.UI.My.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Find.FindGoodsDetalisActivity;
import com.dorderel.fivecattle.UI.My.Customer.activity.CustomerServiceActivity;
import com.dorderel.fivecattle.UI.My.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MyMessageActivityTest extends AppTestBase {

    /**
     * Replaced by each open; next and the tests read it, so next acts on the most recently opened
     * centre.
     */
    private MyMessageActivity centre;

    private MyMessageActivity open(Intent intent) {
        centre = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        settle();
        return centre;
    }

    /**
     * row is the view id clicked on the centre; the returned screen is built from the intent that
     * click started, then settled.
     */
    private <T extends android.app.Activity> T next(int row, Class<T> screen) {
        MyTab.click(centre.findViewById(row));
        T a = Robolectric.buildActivity(screen, MyTab.started(centre)).setup().get();
        settle();
        return a;
    }

    /** The badge its row shows, or "" when hidden. */
    private static String count(MyMessageActivity centre, int row) {
        List<String> shown = texts(centre.findViewById(row));
        // Index 0 is the row's label and index 1 its badge; with only the label shown the result
        // is empty, e.g. "2" for two unread notices and "" once they are read.
        return shown.size() > 1 ? shown.get(1) : "";
    }

    private static String redDot() {
        com.dorderel.fivecattle.UI.NewMainActivity main = MyTab.open();
        settle();
        // The dot's texts are listed in brackets, so five unread reads as [5].
        return texts(main.findViewById(R.id.tv_red_dot)).toString();
    }

    /** The counts, the notices and the activity messages; the counts and the My tab's dot fall once read. */
    @Test
    public void countsNoticesAndActivities() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        assertEquals("[5]", redDot());
        open(MyTab.tap(R.id.iv_message));
        assertEquals("2/1/1/1", count(centre, R.id.ll_notice_message) + "/" + count(centre, R.id.ll_notice_activity) + "/"
                + count(centre, R.id.ll_kfzs) + "/" + count(centre, R.id.ll_fxsq));
        MessageListActivity notices = next(R.id.ll_notice_message, MessageListActivity.class);
        List<String> shown = texts(notices.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("通知", "系统通知", "您的订单已支付成功。")) && !shown.contains("双十二活动"));
        MessageListActivity activities = next(R.id.ll_notice_activity, MessageListActivity.class);
        assertTrue(texts(activities.getWindow().getDecorView()).containsAll(List.of("活动", "双十二活动")));
        // A null intent builds the centre afresh, so its counts are reloaded after the lists were
        // read.
        open(null);
        assertEquals("//1/1", count(centre, R.id.ll_notice_message) + "/" + count(centre, R.id.ll_notice_activity) + "/"
                + count(centre, R.id.ll_kfzs) + "/" + count(centre, R.id.ll_fxsq));
        // Five before and two after: reading the two notices and the one activity leaves the other
        // two rows' counts of 1 each.
        assertEquals("[2]", redDot());
    }

    /** 李四's comment on my post; the row opens the post. */
    @Test
    public void communityNotificationOpensThePost() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        open(null);
        DiscoveryCommunityActivity community = next(R.id.ll_fxsq, DiscoveryCommunityActivity.class);
        assertTrue(texts(community.getWindow().getDecorView()).containsAll(List.of("李四", "评论了你的说说", "这家的拿铁不错。")));
        ListView listView = community.findViewById(R.id.listView);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent post = MyTab.started(community);
        assertEquals(FindGoodsDetalisActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("article_id", 0));
    }

    /** The customer-service entry opens help, whose 在线客服 hands over to the Qiyu stand-in (unavailable here). */
    @Test
    public void customerServiceThroughQiyu() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        open(null);
        CustomerServiceActivity service = next(R.id.ll_kfzs, CustomerServiceActivity.class);
        MyTab.click(viewWithText(service.getWindow().getDecorView(), "在线客服"));
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
