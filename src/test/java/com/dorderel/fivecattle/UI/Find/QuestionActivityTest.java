/*
 * Tests the ask-a-question screen. Tags and a points reward are picked from two grids, a title and
 * description are typed, and the title bar's right action submits. open() builds the screen
 * directly. The first test instead starts it for a result from the Q&A list and then feeds that
 * result back, so the list reloads. The checks compare the screen's toasts with the server's
 * questions and the user's current_consume points.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

public class QuestionActivityTest extends AppTestBase {
    /**
     * Both pass the screen's checks; each refusal test changes only one of them.
     */
    private static final String TITLE = "南山有适合带孩子的餐厅吗？", DESC = "周末带五岁的孩子出去吃饭，希望有儿童座椅。";
    private QuestionActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)).setup().get();
        settle();
    }

    /**
     * Clicks a grid item the way a tap does, passing a row built from the adapter, with position
     * used as both position and id.
     */
    private void pick(int gridId, int position) {
        GridView grid = activity.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    private void submit(String title, String desc) {
        ((EditText) activity.findViewById(R.id.edt_title)).setText(title);
        ((EditText) activity.findViewById(R.id.edt_context)).setText(desc);
        activity.findViewById(R.id.tv_right).performClick();
        settle();
    }

    /** From the list's 提问: tags, a reward within the points shown; the question is stored, the points taken, the list refreshed. */
    @Test
    public void askFromTheListWithTagsAndAReward() {
        appStarted();
        loggedInAsSeedUser();
        QuestionAnswerActivity list = Robolectric.buildActivity(QuestionAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class)).setup().get();
        settle();
        list.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(list).getNextStartedActivityForResult();
        activity = Robolectric.buildActivity(QuestionActivity.class, ask.intent).setup().get();
        settle();
        // The seed user starts with 200 points.
        assertEquals("当前积分：200", Views.text(activity.getWindow().getDecorView(), R.id.tv_integral));

        // Positions 0 and 5 are the tags stored below as "美食,亲子".
        pick(R.id.gridView, 0);
        pick(R.id.gridView, 5);
        assertEquals("添加话题  已选择2个", Views.text(activity.getWindow().getDecorView(), R.id.tv_select_count));
        // Reward position 4 is 50 points: the question stores 50, and the user's 200 drops to 150.
        pick(R.id.gv_integral, 4);
        submit(TITLE, DESC);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Rec q = server.state().questions.first(x -> x.s("title").equals(TITLE));
        assertEquals("美食,亲子", q.s("tags"));
        assertEquals(50, q.l("integral"));
        assertEquals(150.0, server.state().users.get(1001).d("current_consume"), 0.001);

        // Hands the ask screen's result code and intent back to the list, which reloads and shows
        // the new question ending in "50积分".
        shadowOf(list).receiveResult(ask.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        settle();
        assertTrue(Views.rows(list.findViewById(R.id.listView)).stream().anyMatch(t -> t.startsWith(TITLE) && t.endsWith("50积分")));
    }

    /** No title, a description under 10 characters, a fourth or repeated tag are refused on the screen. */
    @Test
    public void refusesWhatTheScreenChecks() {
        appStarted();
        loggedInAsSeedUser();
        open();
        int before = server.state().questions.size();
        submit("", DESC);
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        submit(TITLE, "只有九个字的描述呀");
        assertEquals("问题描述不少于10个字", ShadowToast.getTextOfLatestToast());
        pick(R.id.gridView, 0);
        // Picking the same tag twice gives the "already exists" toast and does not count it again.
        pick(R.id.gridView, 0);
        assertEquals("您选择的已存在", ShadowToast.getTextOfLatestToast());
        pick(R.id.gridView, 1);
        pick(R.id.gridView, 2);
        pick(R.id.gridView, 3);
        // Positions 0 to 2 fill the limit of three, so the fourth pick is refused and the count
        // stays at 3.
        assertEquals("最多只能选三个", ShadowToast.getTextOfLatestToast());
        assertEquals("添加话题  已选择3个", Views.text(activity.getWindow().getDecorView(), R.id.tv_select_count));
        assertEquals(before, server.state().questions.size());
    }

    /** A reward larger than the points the user has is refused, nothing is stored and the screen stays. */
    @Test
    public void refusesARewardAboveThePoints() {
        appStarted();
        loggedInAsSeedUser();
        // Points are lowered to 30 before open(), so the screen reads 30.
        server.state().users.get(1001).put("current_consume", 30.0);
        open();
        assertEquals("当前积分：30", Views.text(activity.getWindow().getDecorView(), R.id.tv_integral));
        // A 50-point reward against 30 held is refused on submit: nothing is deducted, nothing is
        // stored, and the screen stays open.
        pick(R.id.gv_integral, 4);
        submit(TITLE, DESC);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(30.0, server.state().users.get(1001).d("current_consume"), 0.001);
        assertEquals(null, server.state().questions.first(x -> x.s("title").equals(TITLE)));
    }
}
