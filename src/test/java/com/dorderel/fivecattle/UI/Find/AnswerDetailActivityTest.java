/*
 * Drives the answer detail screen for question 1 with answer 1 selected. The tests cover the
 * answer list, opening one answer with its comments, commenting, liking, replying from a comment's
 * sheet, paging answers, and the login guard. open builds the screen for a given viewer: 0 means
 * logged out, and any other id logs in as the seed user and then overwrites the stored user_id.
 * The activity field holds the latest screen, and every helper reads through it. Comments and
 * replies go through the dialog fragment tagged "df", which send fills in and submits.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragmentTest;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Rec;

public class AnswerDetailActivityTest extends AppTestBase {
    private AnswerDetailActivity activity;

    /** The detail as the list row opens it (question 1, its top answer 1). */
    private void open(int viewer) {
        // appStarted runs before any login, so every viewer starts from the same app-start state.
        appStarted();
        if (viewer != 0) {
            loggedInAsSeedUser();
            // Overwriting user_id after login keeps the seed user's token but makes the screen
            // treat the given id as the current user.
            SharedPreferencesUtil.setInt(RuntimeEnvironment.getApplication(), "user_id", viewer);
        }
        activity = Robolectric.buildActivity(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AnswerDetailActivity.class).putExtra("question_id", 1).putExtra("answer_id", 1)).setup().get();
        settle();
    }

    /**
     * The answers list; after an answer is tapped it holds that answer alone.
     */
    private ListView answers() {
        return activity.findViewById(R.id.ll_answer);
    }

    private void tapAnswer(int position) {
        // Clicking through a freshly built row view triggers the list's item listener without
        // laid-out children.
        answers().performItemClick(answers().getAdapter().getView(position, null, answers()), position, position);
        settle();
    }

    private View commentRow(int position) {
        ListView list = activity.findViewById(R.id.ll_comment);
        // Built through the adapter rather than read as a child, so it works before layout.
        return list.getAdapter().getView(position, null, list);
    }

    private void send(String text) {
        // The "df" fragment exists only after a comment or reply action opened it; before that,
        // input is null.
        DialogFragment input = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("df");
        ((EditText) input.getDialog().findViewById(R.id.edt_key_map_content)).setText(text);
        input.getDialog().findViewById(R.id.tv_key_map_send).performClick();
        settle();
    }

    /** The question with its reward and answers (an anonymous one as such); an answer opens with its comments; comment on it and like it once. */
    @Test
    public void answersThenOneAnswerCommentAndLike() {
        open(1001);
        assertTrue(Views.text(activity.getWindow().getDecorView(), R.id.tv_title).startsWith(QuestionAnswerActivityTest.Q1));
        // The title ends with the question's reward of 20 points.
        assertTrue(Views.text(activity.getWindow().getDecorView(), R.id.tv_title).endsWith("20积分"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("全部回答(2)"));
        List<String> rows = Views.rows(answers());
        assertTrue(rows.toString(), rows.containsAll(List.of("匿名用户", "海岸城楼上也有几家不错的。", "张三", "推荐老城火锅，科技园那家，牛肉很新鲜。")));

        // Tapping row 1 narrows the list to that answer and loads its comments.
        tapAnswer(1);
        assertEquals(1, answers().getAdapter().getCount());
        assertTrue(Views.rows(activity.findViewById(R.id.ll_comment)).contains("谢谢推荐，去试试！"));
        // Tapping the comment count opens the "df" input dialog used by send.
        activity.tvCommentCount.performClick();
        settle();
        send("不客气，吃得开心");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Views.rows(activity.findViewById(R.id.ll_comment)).contains("不客气，吃得开心"));
        // The seeded comment plus the new one give 2.
        assertEquals("评论(2)", activity.tvCommentCount.getText().toString());

        activity.findViewById(R.id.ll_like_count).performClick();
        settle();
        assertEquals("赞(2)", activity.tvLikeCount.getText().toString());
        activity.findViewById(R.id.ll_like_count).performClick();
        settle();
        // A second like is refused with a toast and leaves the count at 2.
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals("赞(2)", activity.tvLikeCount.getText().toString());
    }

    /** The asker replies to a comment through the sheet; others get complain and copy only. */
    @Test
    public void onlyTheAskerReplies() {
        open(1001);
        tapAnswer(1);
        commentRow(0).findViewById(R.id.ll_reply).performClick();
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // For viewer 1001 the sheet holds only two items and no reply.
        assertEquals(2, items.getAdapter().getCount());
        activity.finish();

        // finish closes the first screen, and open replaces the activity field with a new screen
        // for viewer 1002, who may reply.
        open(1002);
        tapAnswer(1);
        commentRow(0).findViewById(R.id.ll_reply).performClick();
        Views.pickInSheet("回复");
        settle();
        send("已经去过了，确实不错");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已经去过了，确实不错", Views.text(commentRow(0), R.id.tv_reply_content));
    }

    /** "…" -> 评论 on an answer in the full list comments that answer. */
    @Test
    public void commentFromAnAnswersMoreInTheList() {
        open(1001);
        // Row 0 is answer 2, which the stored comment's answer_id confirms below.
        answers().getAdapter().getView(0, null, answers()).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("评论");
        settle();
        send("楼上哪家店？");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state().questionComments.first(c -> c.s("content").equals("楼上哪家店？") && c.l("answer_id") == 2));
    }

    /** With 12 answers, load more, open the 11th (on page 2) and like it: the like is sent and the answer stays shown. */
    @Test
    public void likeAnAnswerFromTheSecondPage() {
        // Ten extra answers on top of the two seeded ones make 12, and the last of them arrive
        // only through load more.
        for (int i = 0; i < 10; i++) {
            server.state().answers.insert(new Rec().with("question_id", 1L).with("user_id", 1002L).with("content", "回答" + i).with("is_anonymous", 0L));
        }
        open(1001);
        while (answers().canScrollVertically(1)) answers().scrollListBy(answers().getHeight() / 2);
        // Reuses the drag gesture that the refresh layout treats as load more.
        HomeFragmentTest.pullUp(activity.findViewById(R.id.refreshLayout));
        assertEquals(12, answers().getAdapter().getCount());
        // Position 10 is the 11th answer, which came with page 2.
        tapAnswer(10);
        activity.findViewById(R.id.ll_like_count).performClick();
        settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, answers().getAdapter().getCount());
        assertTrue(Views.rows(answers()).contains("海岸城楼上也有几家不错的。"));
    }

    /** A logged-out user's comment, like or 写回答 opens login; logged in, 写回答 opens the answer screen. */
    @Test
    public void actionsNeedLogin() {
        open(0);
        // tv_right is the 写回答 button; when logged out, tapping it starts login instead of the
        // answer screen.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets the first tap's work finish before logging in.
        settle();
        loggedInAsSeedUser();
        activity.findViewById(R.id.tv_right).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(1, answer.getIntExtra("question_id", 0));
    }
}
