/*
 * Drives the questions screen opened from a profile. openFromProfile builds the profile for a
 * given owner, clicks its questions entry and builds the started activity into the shared activity
 * field, which row and the tests then read. row builds an adapter row off-screen and lays it out
 * 1080 pixels wide so touch and click handling work, and swipeOpens feeds it a leftward drag. One
 * test opens, swipes and deletes the owner's own question; the other checks that another user's
 * row refuses the swipe.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Find.AnswerDetailActivity;
import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.community.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyQuestionAnswerActivityTest extends AppTestBase {
    /**
     * Set by openFromProfile; every helper and test below reads it, so openFromProfile must run
     * first.
     */
    private MyQuestionAnswerActivity activity;

    /** A profile's 问答 entry, as the profile opens the user's questions. */
    private void openFromProfile(int owner) {
        appStarted();
        loggedInAsSeedUser();
        PersonalCenterActivity profile = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("user_id", owner)).setup().get();
        settle();
        profile.findViewById(R.id.tv_question).performClick();
        // getNextStartedActivity yields the intent the click started, so the new screen gets the
        // extras the profile put on it.
        activity = Robolectric.buildActivity(MyQuestionAnswerActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        settle();
    }

    private View row(int position) {
        ListView list = activity.findViewById(R.id.listView);
        View row = list.getAdapter().getView(position, null, list);
        // Attaching the fresh row to a throwaway parent gives it layout params before it is
        // measured and laid out.
        new android.widget.FrameLayout(activity).addView(row);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        return row;
    }

    /** Swipes the row to the left as a finger would; true when its menu (delete) opened. */
    private static boolean swipeOpens(View row) {
        long t = SystemClock.uptimeMillis();
        // Four samples at y=20, ten milliseconds apart, move the finger 700 pixels left, from
        // x=1000 to x=300, in steps of 100, 300 and 300.
        float[] xs = {1000, 900, 600, 300};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], 20, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 20, 0));
        // A positive horizontal scroll offset means the row slid left to expose its menu; an
        // unmoved row stays at 0.
        return row.getScrollX() > 0;
    }

    /** My questions from my profile; a row opens its detail; a swipe shows delete, which removes it. */
    @Test
    public void myQuestionsOpenAndDelete() {
        openFromProfile(1001);
        assertEquals(1, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(Views.rows(activity.findViewById(R.id.listView)).contains("福田有什么性价比高的酒店？"));
        row(0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("question_id", 0));

        View row = row(0);
        assertTrue(swipeOpens(row));
        row.findViewById(R.id.delete_question).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        // The server marks the question with a deleted flag of 1 rather than dropping it, so the
        // record under key 2 is still there to read.
        assertEquals(1, server.state().questions.get(2).i("deleted"));
    }

    /** Another user's questions cannot be swiped to delete; they offer "…" instead. */
    @Test
    public void othersQuestionsHaveNoDelete() {
        openFromProfile(1002);
        View row = row(0);
        assertFalse(swipeOpens(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_more).getVisibility());
    }
}
