/*
 * Tests the Q&A list opened from the 发现 tab. Rows show each question with its asker, tags, counts
 * and reward, and a row opens the answer detail. The more icon on others' questions offers block,
 * complain and answer. Every test goes through openFromFind(), and whether loggedInAsSeedUser()
 * ran first decides whether 提问 opens the ask screen or login.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.community.Views;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class QuestionAnswerActivityTest extends AppTestBase {
    /**
     * Q1 is the question in row 1, asked by 李四; Q2 appears among the list's rows.
     */
    static final String Q1 = "深圳哪里的火锅好吃？", Q2 = "福田有什么性价比高的酒店？";
    private QuestionAnswerActivity activity;

    /** 发现 -> the Q&A icon, as the app opens the list. */
    private void openFromFind() {
        appStarted();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle();
        Views.click(main.getWindow().getDecorView(), "发现");
        settle();
        main.findViewById(R.id.iv_question_and_answer).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        settle();
    }

    /**
     * Builds the row afresh from the adapter, so calls after a reload see the new data.
     */
    private View row(int position) {
        ListView list = activity.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    /** The list shows the questions with the reward; a row opens its detail with the question and top answer. */
    @Test
    public void listAndOpenAQuestion() {
        loggedInAsSeedUser();
        openFromFind();
        List<String> rows = Views.rows(activity.findViewById(R.id.listView));
        assertTrue(rows.toString(), rows.containsAll(List.of(Q2, "李四", "周末想和朋友去吃火锅，求推荐南山附近的店。", "美食,火锅", "1推荐", "2评论")));
        assertTrue(rows.stream().anyMatch(t -> t.startsWith(Q1) && t.contains("20积分")));
        // Row 1 is Q1, and its detail gets question_id 1 and answer_id 1.
        row(1).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("question_id", 0));
        assertEquals(1, detail.getIntExtra("answer_id", 0));
    }

    /** "…" blocks the asker (their questions go), complains (type 2) or answers; my own question has no "…". */
    @Test
    public void moreBlocksComplainsOrAnswers() {
        loggedInAsSeedUser();
        openFromFind();
        // Row 0 is the seed user's own question, so it has no more icon.
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_more).getVisibility());
        row(1).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("投诉");
        Intent complaint = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        // The complaint screen gets the question id in the "article_id" extra, with type 2.
        assertEquals(List.of(1, 2), List.of(complaint.getIntExtra("article_id", 0), complaint.getIntExtra("type", 0)));
        row(1).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("回答");
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(Q1, answer.getStringExtra("title"));
        row(1).findViewById(R.id.iv_more).performClick();
        // Blocking removes the asker's questions, so 李四 no longer appears in any row.
        Views.pickInSheet("屏蔽");
        settle();
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Views.rows(activity.findViewById(R.id.listView)).contains("李四"));
    }

    /** 提问 sends a logged-out user to login instead of the ask screen. */
    @Test
    public void askNeedsLogin() {
        // No login before opening, so 提问 starts LoginActivity.
        openFromFind();
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
