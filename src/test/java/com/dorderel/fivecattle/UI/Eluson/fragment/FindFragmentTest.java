package com.dorderel.fivecattle.UI.Eluson.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.community.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Tests the 发现 tab of NewMainActivity, which openFind reaches by clicking the tab label through
 * Views. The 热门 list is rv_content_hot, while the 关注 and 我的 views are read from rv_content. Like,
 * comment, follow, block and complaint are done on row 0 and checked through toasts, the row's
 * counters and records in server.state(). Logged-out actions must start LoginActivity and leave
 * the server records unchanged.
 */
public class FindFragmentTest extends AppTestBase {
    /**
     * POST_1 is article 1, row 0 of 热门, by the author the seed user follows; POST_2 is the seed
     * user's own post, so each list's contents show whose posts it holds.
     */
    private static final String POST_1 = "南山这家火锅店的牛肉真的太新鲜了，强烈推荐大家去试试！";
    private static final String POST_2 = "周末在街角咖啡坐了一下午，安静又舒服，适合看书。";
    /**
     * Both are set by openFind and kept so a test can pause and resume the same activity.
     */
    private NewMainActivity main;
    private org.robolectric.android.controller.ActivityController<NewMainActivity> controller;

    private View screen() {
        return main.getWindow().getDecorView();
    }

    private void openFind() {
        appStarted();
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        main = controller.get();
        settle();
        Views.click(screen(), "发现");
        settle();
    }

    /**
     * Has no scrolling, so it works only for rows already laid out; the tests use row 0, which is
     * in view after openFind.
     */
    private View hotRow(int position) {
        RecyclerView list = main.findViewById(R.id.rv_content_hot);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 热门 shows the posts without a login; 我的 and 关注 send a logged-out user to login (wd 3 / 2); back logged in, 关注 shows the followed author's posts. */
    @Test
    public void popularWithoutLoginOtherTabsAfterLogin() {
        openFind();
        assertTrue(texts(screen()).contains(POST_1));
        Views.click(screen(), "我的");
        // 我的 sends a logged-out user to login with wd 3; 关注 below does the same with wd 2.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("wd", 0));
        Views.click(screen(), "关注");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("wd", 0));
        loggedInAsSeedUser();
        // After logging in, pausing and resuming replays the return from login; 关注 then shows only
        // the followed author's POST_1.
        controller.pause().resume();
        settle();
        List<String> shown = texts(main.findViewById(R.id.rv_content));
        assertTrue(shown.contains(POST_1));
        assertFalse(shown.contains(POST_2));
    }

    /** 我的 shows only the user's own posts. */
    @Test
    public void mineShowsMyPosts() {
        loggedInAsSeedUser();
        openFind();
        Views.click(screen(), "我的");
        settle();
        List<String> shown = texts(main.findViewById(R.id.rv_content));
        assertTrue(shown.contains(POST_2));
        assertFalse(shown.contains(POST_1));
    }

    /** A like counts once: the row shows one more, a second like is refused and changes nothing. */
    @Test
    public void likeCountsOnce() {
        loggedInAsSeedUser();
        openFind();
        hotRow(0).findViewById(R.id.tv_like).performClick();
        settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // dz_tv goes from 1 to 2: the server already holds one like on article 1, as the
        // logged-out test's count of 1 shows.
        assertEquals("2", Views.text(hotRow(0), R.id.dz_tv));
        hotRow(0).findViewById(R.id.tv_like).performClick();
        settle();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Views.text(hotRow(0), R.id.dz_tv));
        // Two article likes on target 1 in the records, the earlier one and this user's, so the
        // refused second like stored nothing.
        assertEquals(2, server.state().likes.count(l -> l.s("kind").equals("article") && l.l("target_id") == 1));
    }

    /** A logged-out like or comment opens login and sends nothing. */
    @Test
    public void loggedOutLikeOpensLogin() {
        openFind();
        hotRow(0).findViewById(R.id.tv_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        hotRow(0).findViewById(R.id.tv_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Still the one earlier like, so neither logged-out click reached the server.
        assertEquals(1, server.state().likes.count(l -> l.s("kind").equals("article") && l.l("target_id") == 1));
    }

    /** The comment typed in KeyMapDailog is stored, the dialog closes and the row counts it; empty text is refused. */
    @Test
    public void commentThroughTheInputDialog() {
        loggedInAsSeedUser();
        openFind();
        hotRow(0).findViewById(R.id.tv_comment).performClick();
        settle();
        // The comment input is a DialogFragment added under the tag df.
        DialogFragment input = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("df");
        // Sending with empty text is refused with a toast; the dialog stays open for the real
        // comment below.
        input.getDialog().findViewById(R.id.tv_key_map_send).performClick();
        settle();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.getDialog().findViewById(R.id.edt_key_map_content)).setText("我也想去吃");
        input.getDialog().findViewById(R.id.tv_key_map_send).performClick();
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the dialog is either gone or no longer showing.
        assertTrue(input.getDialog() == null || !input.getDialog().isShowing());
        assertEquals("2", Views.text(hotRow(0), R.id.pl_tv));
        // The stored comment carries user 1001, the seed user, and the row's pl_tv has gone to 2.
        assertNotNull(server.state().articleComments.first(c -> c.s("content").equals("我也想去吃") && c.l("user_id") == 1001));
    }

    /** Unfollow then follow the author of a post from the popular list. */
    @Test
    public void unfollowAndFollow() {
        loggedInAsSeedUser();
        openFind();
        // Row 0 starts as followed, so the first click unfollows and the second follows again.
        assertEquals(main.getString(R.string.followed), Views.text(hotRow(0), R.id.rb_follow));
        hotRow(0).findViewById(R.id.rb_follow).performClick();
        settle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.add_follow), Views.text(hotRow(0), R.id.rb_follow));
        hotRow(0).findViewById(R.id.rb_follow).performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.followed), Views.text(hotRow(0), R.id.rb_follow));
        // After following again, a subscription from user 1001 to user 1002 exists on the server.
        assertNotNull(server.state().subscribes.first(s -> s.l("user_id") == 1001 && s.l("other_id") == 1002));
    }

    /** Blocking an author removes their posts at once and from every later load. */
    @Test
    public void blockRemovesTheAuthorsPosts() {
        loggedInAsSeedUser();
        openFind();
        // iv_more opens the action sheet; Views.pickInSheet chooses an entry by its label.
        hotRow(0).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("屏蔽");
        settle();
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        // The post is gone without any reload; the 热门 click below reloads the list, and the block
        // must still hold while POST_2 stays.
        assertFalse(texts(screen()).contains(POST_1));
        Views.click(screen(), "热门");
        settle();
        assertFalse(texts(screen()).contains(POST_1));
        assertTrue(texts(screen()).contains(POST_2));
    }

    /** 投诉 on a post opens the complaint screen for that post (type 1); logged out it opens login. */
    @Test
    public void complainOpensTheComplaintScreen() {
        openFind();
        hotRow(0).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("投诉");
        // Logged out, 投诉 starts LoginActivity instead of the complaint screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loggedInAsSeedUser();
        hotRow(0).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("投诉");
        // Logged in, the same row and sheet open ComplaintActivity with article 1, type 1 and the
        // post author's name.
        Intent complaint = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(1, complaint.getIntExtra("article_id", 0));
        assertEquals(1, complaint.getIntExtra("type", 0));
        assertEquals("李四", complaint.getStringExtra("user_name"));
    }
}
