/*
 * Tests the post editor reached from the 发现 tab's camera icon. openFromFind() grants the camera
 * and storage permissions, follows the intent the icon fires, and returns a ready PublishActivity.
 * publish() types the content and clicks the title bar's right action, which submits. One test
 * adds a topic and an album picture, then checks the stored article and fetches its picture back
 * from the server. The other checks each on-screen refusal and that the article count does not
 * change.
 */
package com.dorderel.fivecattle.UI.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.community.Views;
import com.dorderel.fivecattle.UI.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Rec;

public class PublishActivityTest extends AppTestBase {
    /**
     * Long enough to pass the 10-character minimum; the counter check at the end of
     * refusesShortTextAndNoTopic is built from its length.
     */
    private static final String TEXT = "今天去了海边，风景非常漂亮，推荐大家周末去走走。";

    /** What the 发现 tab's camera icon opens once the camera and storage permissions are granted. */
    private PublishActivity openFromFind() {
        appStarted();
        loggedInAsSeedUser();
        // Granted before the main screen is built, so the camera icon opens the editor right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle();
        Views.click(main.getWindow().getDecorView(), "发现");
        settle();
        main.findViewById(R.id.iv_camera).performClick();
        Intent publish = shadowOf(main).getNextStartedActivity();
        // Fails early if the icon started any screen other than the editor.
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        settle();
        return activity;
    }

    private void publish(PublishActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_content)).setText(text);
        activity.findViewById(R.id.tv_right).performClick();
        settle();
    }

    /** Text, a topic and a picture from the album: the picture goes compressed and is kept with the post. */
    @Test
    public void publishWithATopicAndAPicture() throws Exception {
        PublishActivity activity = openFromFind();
        Views.click(activity.getWindow().getDecorView(), "旅行见闻");
        assertEquals("旅行见闻", Views.text(activity.getWindow().getDecorView(), R.id.tv_select_tag));

        // A 40 by 30 PNG in the cache directory is the file the album result will point at.
        File photo = new File(activity.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.ll_add_photo).performClick();
        Views.pickInSheet("相册");
        // The album request is caught as a start-for-result intent and answered with the file's
        // Uri, the way a picker would answer.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picture appears in the recycler as soon as the result comes in, before settle().
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        settle();

        publish(activity, TEXT);
        // Waits until the editor finishes, which happens on a successful publish. If it never
        // finishes, the toast text becomes the failure message.
        settleUntil(activity::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Rec post = server.state().articles.first(a -> a.s("content").equals(TEXT));
        assertEquals(1001, post.l("user_id"));
        // Category 2 is the 旅行见闻 topic picked at the start.
        assertEquals(2, post.l("category_id"));
        byte[] stored;
        // pics holds a path on the server. Decoding the fetched bytes shows that an image was
        // kept; it does not check the compressed size.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + post.s("pics")).openStream()) {
            stored = in.readAllBytes();
        }
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.length));
    }

    /** Empty text, fewer than 10 characters and no topic are refused as the screen checks, and nothing is sent. */
    @Test
    public void refusesShortTextAndNoTopic() {
        PublishActivity activity = openFromFind();
        int before = server.state().articles.size();
        // The checks run in this order: empty text first, then length, then topic. Each case
        // therefore shows only its own toast.
        publish(activity, "");
        assertEquals("请输入发表内容", ShadowToast.getTextOfLatestToast());
        publish(activity, "太短了只有九个字");
        assertEquals("发表内容不少于10个字", ShadowToast.getTextOfLatestToast());
        publish(activity, TEXT);
        assertEquals("请选择1个发表话题", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.state().articles.size());
        // The counter shows the length of the last text typed, out of 500.
        assertEquals(TEXT.length() + "/500", Views.text(activity.getWindow().getDecorView(), R.id.tv_count));
    }
}
