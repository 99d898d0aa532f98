/*
 * Checks the complaint screen end to end against the test backend. A logged-in screen is opened,
 * and the reasons loaded from the backend are listed. One reason is picked by its text and sent,
 * and the stored report record is read back from the backend state. Intent extras choose the kind
 * of complaint: type 1 is a post, type 5 an answer comment.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

public class ComplaintActivityTest extends AppTestBase {

    /**
     * Sets up the app and the seeded login before building the activity, then settles so that the
     * reasons fetched from the backend are on screen.
     */
    private ComplaintActivity open(Intent intent) {
        appStarted();
        loggedInAsSeedUser();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static Intent intent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("type", type);
    }

    /** A post's complaint lists the stand-in's reasons; one picked and sent, the button shows it is being handled. */
    @Test
    public void complainAboutAPost() {
        ComplaintActivity activity = open(intent(1).putExtra("article_id", 1).putExtra("user_name", "李四"));
        TextView commit = activity.findViewById(R.id.tv_commit);
        assertTrue(texts(activity.findViewById(R.id.tv_type).getRootView()).containsAll(java.util.List.of("李四", "的说说", "垃圾广告", "虚假信息")));
        // The first send comes before any reason is chosen and has to stop at the toast.
        commit.performClick();
        settle();
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());

        Views.click(activity.getWindow().getDecorView(), "虚假信息");
        commit.performClick();
        settle();
        assertEquals("已投诉 正在处理中", commit.getText().toString());
        assertFalse(commit.isEnabled());
        // reports can hold records from any user, so the lookup picks the one filed under the
        // seeded user id 1001.
        Rec report = server.state().reports.first(r -> r.l("user_id") == 1001);
        assertEquals("article", report.s("kind"));
        assertEquals(1, report.l("article_id"));
        assertEquals("虚假信息", report.s("report_type"));
    }

    /** An answer comment (type 5) takes the question reasons and is stored against the question, answer and comment. */
    @Test
    public void complainAboutAnAnswerComment() {
        ComplaintActivity activity = open(intent(5).putExtra("article_id", 1).putExtra("answer_id", 1)
                .putExtra("comment_id", 1).putExtra("user_name", "李四"));
        Views.click(activity.getWindow().getDecorView(), "答非所问");
        activity.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("已投诉 正在处理中", ((TextView) activity.findViewById(R.id.tv_commit)).getText().toString());
        Rec report = server.state().reports.first(r -> r.l("user_id") == 1001);
        assertEquals("question", report.s("kind"));
        // Comparing as lists reports all three ids at once if one is off; the record returns ids
        // as long, hence 1L.
        assertEquals(java.util.List.of(1L, 1L, 1L), java.util.List.of(report.l("question_id"), report.l("answer_id"), report.l("comment_id")));
    }
}
