/*
 * Drives the article detail screen with Robolectric against the test server. open() builds
 * FindGoodsDetalisActivity for one article as a chosen viewer, and each test then clicks views and
 * checks visible texts, toasts and the server's stored rows. The helpers all read the shared
 * activity field, so open() has to run before screen(), commentRow() or send(). send() also needs
 * the comment input dialog to be showing already, so a test first clicks the view that opens it.
 * The viewer id decides what the screen allows: viewer 1001 on article 2 is the post's author, and
 * can reply but cannot follow.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsDetalisActivityTest extends AppTestBase {
    /**
     * Assigned by open() and read by every helper, so it is null until a test has called open().
     */
    private FindGoodsDetalisActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * articleId goes in the "article_id" extra and viewer is written under "user_id"; setup()
     * takes the activity through create, start and resume before settle() runs.
     */
    private void open(int articleId, int viewer) {
        appStarted();
        loggedInAsSeedUser();
        // Written after the login call, so a later write by that call cannot replace the viewer id
        // the screen reads.
        SharedPreferencesUtil.setInt(RuntimeEnvironment.getApplication(), "user_id", viewer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindGoodsDetalisActivity.class).putExtra("article_id", articleId);
        activity = Robolectric.buildActivity(FindGoodsDetalisActivity.class, intent).setup().get();
        settle();
    }

    /**
     * Builds the row from the adapter with no recycled view, so it shows the adapter's current
     * data. A row taken before a reload is stale, which is why the tests call this again after
     * each settle().
     */
    private View commentRow(int position) {
        ListView list = activity.findViewById(R.id.ll_comment);
        return list.getAdapter().getView(position, null, list);
    }

    private void send(String text) {
        // Finds the input dialog by its "df" tag; if the dialog was not opened first, input is
        // null and the next line throws.
        DialogFragment input = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("df");
        ((EditText) input.getDialog().findViewById(R.id.edt_key_map_content)).setText(text);
        // Sets the text and then clicks send, and settle() lets the reload finish before the
        // caller checks toasts and rows.
        input.getDialog().findViewById(R.id.tv_key_map_send).performClick();
        settle();
    }

    /** The post, its counts, its comments with the author's reply, then the likers tab. */
    @Test
    public void showsThePostCommentsAndLikers() {
        open(1, 1001);
        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.containsAll(List.of("南山这家火锅店的牛肉真的太新鲜了，强烈推荐大家去试试！", "李四",
                "评论(1)", "赞(1)", "1赞", "1评论")));
        // The first four rows are, in order, the commenter, the comment, the replier with a
        // trailing "：" and the reply text.
        assertEquals(List.of("张三", "看起来很好吃，周末去试试。", "李四：", "记得点毛肚！"), Views.rows(activity.findViewById(R.id.ll_comment)).subList(0, 4));
        // Switching to the likers tab hides the comment list, as the last assert checks.
        Views.click(screen(), "赞(1)");
        settle();
        shown = Views.rows(activity.findViewById(R.id.ll_like));
        assertTrue(shown.toString(), shown.contains("王五商户"));
        assertFalse(activity.findViewById(R.id.ll_comment).isShown());
    }

    /** In the detail: a like (once) and a comment typed in KeyMapDailog reload the counts and comments. */
    @Test
    public void likeOnceAndComment() {
        open(1, 1001);
        activity.findViewById(R.id.iv_like).performClick();
        settle();
        assertTrue(texts(screen()).contains("赞(2)"));
        // A second like on the same post gives the "already liked" toast, and the count stays at
        // 赞(2).
        activity.findViewById(R.id.iv_like).performClick();
        settle();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(screen()).contains("赞(2)"));

        // Opens the input dialog that send() then looks up.
        activity.findViewById(R.id.tv_comment).performClick();
        settle();
        send("周末一起去");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(screen()).contains("评论(2)"));
        // The new comment comes first: row 0 is its commenter and row 1 its text.
        assertEquals("周末一起去", Views.rows(activity.findViewById(R.id.ll_comment)).get(1));
    }

    /** In the detail: 关注 follows the author and the button turns to 已关注. */
    @Test
    public void followTheAuthor() {
        open(3, 1001);
        Views.click(screen(), "关注");
        settle();
        assertEquals("已关注", Views.text(screen(), R.id.tv_subscribe));
        // Checks the follow on the server, a subscribe row from viewer 1001 to the author 1003.
        assertNotNull(server.state().subscribes.first(s -> s.l("user_id") == 1001 && s.l("other_id") == 1003));
    }

    /** Following the author of one's own post is refused and the button stays 关注. */
    @Test
    public void followingYourselfIsRefused() {
        // Article 2 belongs to viewer 1001, so the follow is refused.
        open(2, 1001);
        Views.click(screen(), "关注");
        settle();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", Views.text(screen(), R.id.tv_subscribe));
    }

    /** Liking a comment counts on the comment; the post's author replies through the sheet and the reply shows. */
    @Test
    public void likeACommentAndReplyAsTheAuthor() {
        open(2, 1001);
        // The like is counted on the comment itself, so its own count goes from empty to "1".
        commentRow(0).findViewById(R.id.tv_like_count).performClick();
        settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Views.text(commentRow(0), R.id.tv_like_count));

        // Only because viewer 1001 wrote article 2 does the sheet offer "回复".
        commentRow(0).findViewById(R.id.ll_reply).performClick();
        Views.pickInSheet("回复");
        settle();
        send("谢谢推荐");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("谢谢推荐", Views.text(commentRow(0), R.id.tv_reply_content));
        // The reply block in the row becomes visible once a reply exists.
        assertTrue(commentRow(0).findViewById(R.id.ll_reply_content).getVisibility() == View.VISIBLE);
    }

    /** Only the author may reply, and only once: others and a replied comment get complain and copy only. */
    @Test
    public void replyOnlyForTheAuthorOnAnUnrepliedComment() {
        open(1, 1001);
        commentRow(0).findViewById(R.id.ll_reply).performClick();
        assertEquals(List.of("投诉", "复制"), sheetItems());
        // The first activity is finished before open() replaces the field, so the second viewer,
        // 1002, gets a fresh screen.
        activity.finish();
        open(1, 1002);
        commentRow(0).findViewById(R.id.ll_reply).performClick();
        assertEquals(List.of("投诉", "复制"), sheetItems());
    }

    /**
     * Reads the labels of the latest alert dialog's list in adapter order, through String.valueOf,
     * so tests can compare the whole list at once.
     */
    private static List<String> sheetItems() {
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) out.add(String.valueOf(items.getAdapter().getItem(i)));
        return out;
    }
}
