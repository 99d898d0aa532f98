/*
 * Walks the feedback form opened from settings through its validation order. A three-character
 * text is refused for length, and a malformed email is refused next. Only a valid pair reaches the
 * server, which then holds the feedback for user 1001, and the screen finishes.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

public class FeedbackActivityTest extends AppTestBase {

    /** Settings → feedback; too short a text and a bad email are refused, then it is sent. */
    @Test
    public void sendFeedback() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, MyTab.tap(R.id.iv_setting)).setup().get();
        settle();
        MyTab.click(settings.findViewById(R.id.ll_Feedback));
        // MyTab.started returns the intent the settings click started, so the form is built as the
        // app would open it.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, MyTab.started(settings)).setup().get();
        EditText content = feedback.findViewById(R.id.edt_content);
        EditText email = feedback.findViewById(R.id.edt_email);
        content.setText("太慢了");
        // The counter shows characters typed over the 200 limit, so the three-character text gives
        // 3/200.
        assertEquals("3/200", ((TextView) feedback.findViewById(R.id.tv_word_count)).getText().toString());
        MyTab.click(feedback.findViewById(R.id.tv_right));
        assertEquals("请输入不少于10字的描述", ShadowToast.getTextOfLatestToast());
        content.setText("付款页面打开有点慢，希望优化一下");
        email.setText("zhangsan@");
        MyTab.click(feedback.findViewById(R.id.tv_right));
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        // No record yet proves both refused submissions were stopped before any request.
        assertEquals(0, server.state().feedbacks.size());
        email.setText("zhangsan@example.com");
        MyTab.click(feedback.findViewById(R.id.tv_right));
        settle();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // isFinishing turns true once finish has been called on the success path.
        assertTrue(feedback.isFinishing());
        Rec saved = server.state().feedbacks.first(f -> f.l("user_id") == 1001);
        assertEquals("付款页面打开有点慢，希望优化一下", saved.s("content"));
    }
}
