/*
 * Exercises the answer screen. One test reaches it from the question list's row menu, attaches a
 * picture from the gallery, posts anonymously, and checks both the stored answer and the list
 * screen after the post. The other checks that answers that are empty or too short are refused.
 * Results are read back from the server state, so the tests assert on what was sent, not only on
 * toasts.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Rec;

public class AnswerActivityTest extends AppTestBase {
    /**
     * Longer than the 5-character minimum and unique, so the stored answer can be found by its
     * content.
     */
    private static final String ANSWER = "科技园的老城火锅不错，毛肚很新鲜。";

    /**
     * The title bar's right button submits; settle lets the request and its response handling run.
     */
    private static void answer(AnswerActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_context)).setText(text);
        activity.findViewById(R.id.tv_right).performClick();
        settle();
    }

    /** From the list's "…" -> 回答: an anonymous answer with a picture is stored; action.refresh refreshes the list. */
    @Test
    public void answerAnonymouslyWithAPicture() throws Exception {
        appStarted();
        loggedInAsSeedUser();
        // Granting these up front keeps the photo sheet from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuestionAnswerActivity list = Robolectric.buildActivity(QuestionAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class)).setup().get();
        settle();
        ListView rows = list.findViewById(R.id.listView);
        // The row is built through the adapter rather than read as a child, so no layout pass is
        // needed before tapping its "…" button.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_more).performClick();
        Views.pickInSheet("回答");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionAnswerActivityTest.Q1, intent.getStringExtra("title"));
        // Starting an activity in a test only records the intent, so the answer screen is built by
        // hand from it.
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        settle();
        assertEquals(QuestionAnswerActivityTest.Q1, ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("回答", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());

        // A real 20x20 PNG in the cache directory gives the upload an actual file to read.
        File photo = new File(activity.getCacheDir(), "pot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.iv_add_photo).performClick();
        Views.pickInSheet("相册");
        // The gallery result is delivered as if the picker returned this file's Uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        settle();
        ((CheckBox) activity.findViewById(R.id.cb_nm)).setChecked(true);
        answer(activity, ANSWER);
        // The screen finishes only after the upload and the post complete, so the test waits for
        // that.
        settleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        Rec stored = server.state().answers.first(a -> a.s("content").equals(ANSWER));
        assertEquals(1, stored.l("question_id"));
        assertEquals(1, stored.i("is_anonymous"));
        assertTrue(stored.s("pics").startsWith("uploads/"));

        // Settling again lets the list screen's reload finish before its rows are read.
        settle();
        assertTrue(Views.rows(rows).contains("3评论"));
    }

    /** An empty answer or one under 5 characters is refused and nothing is sent. */
    @Test
    public void refusesShortAnswers() {
        appStarted();
        loggedInAsSeedUser();
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AnswerActivity.class).putExtra("title", QuestionAnswerActivityTest.Q1).putExtra("question_id", 1)).setup().get();
        settle();
        // The number of stored answers before the attempts, which must not change.
        int before = server.state().answers.size();
        answer(activity, "");
        assertEquals("请输入回答内容", ShadowToast.getTextOfLatestToast());
        // Three characters, below the minimum of 5.
        answer(activity, "好吃的");
        assertEquals("回答内容至少5个字以上", ShadowToast.getTextOfLatestToast());
        // A refused answer keeps the screen open.
        assertFalse(activity.isFinishing());
        assertEquals(before, server.state().answers.size());
    }
}
