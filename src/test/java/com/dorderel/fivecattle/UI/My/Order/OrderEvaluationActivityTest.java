/*
 * Robolectric tests that drive the order evaluation screen against the test server's state from
 * OrderTestBase. One test fills in tags, a star rating, the anonymity row, text and an album
 * picture, submits, and checks the stored evaluation and the order's new status. The other test
 * checks that validation toasts come in a fixed order and that nothing reaches the server. Each
 * test assigns the shared field a before the click helper reads it.
 */
package com.dorderel.fivecattle.UI.My.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.UI.Store.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Rec;

public class OrderEvaluationActivityTest extends OrderTestBase {

    /**
     * The activity under test. Each test assigns it before calling click, which dereferences it.
     */
    private OrderEvaluationActivity a;

    /**
     * Taps the view, then calls settle() so the assertions that follow see the effect of the tap.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** A picture in the album, as the album picker hands it back. */
    static Intent albumPick(Context context, String name) throws Exception {
        // Writes a 32x32 single-colour bitmap as a JPEG at quality 90 into the app cache under the
        // given name. It returns an Intent whose data is that file's Uri, the shape of a picker
        // result.
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Tags, four stars then five, text, a picture, not anonymous; the evaluation is stored and the order is evaluated. */
    @Test
    public void writeAnEvaluation() throws Exception {
        signedIn();
        // Camera and storage are granted up front, because the photo step below expects the picker
        // activity to be started right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluationActivity.class).putExtra("order_id", 3)
                .putExtra("store_id", 1).putExtra("store_logo", "images/store_1_logo.png").putExtra("store_name", "老城火锅（南山店）");
        a = Robolectric.buildActivity(OrderEvaluationActivity.class, intent).setup().get();
        // Tags arrive asynchronously, so the test waits until all five tag views exist before
        // reading them.
        settleUntil(() -> a.tagFlowLayout.getChildCount() == 5);
        assertEquals(List.of("味道好", "服务热情", "环境干净", "上菜快", "分量足"), texts(a.tagFlowLayout));

        a.tagFlowLayout.getChildAt(0).performClick();
        a.tagFlowLayout.getChildAt(1).performClick();
        // On a five-star bar, 0.7 of the width is 3.5 stars, which falls in the fourth star and
        // gives 满意. The later touch at 0.95 of the width lands in the fifth star, gives 非常满意, and
        // is stored as score 5.
        float x = a.ratingBar.getWidth() * 0.7f;
        a.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals("满意", a.tvEvaluate.getText().toString());
        x = a.ratingBar.getWidth() * 0.95f;
        a.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals("非常满意", a.tvEvaluate.getText().toString());
        // After this single tap, the stored is_anonymous is expected to be 0.
        click(R.id.ll_nm);
        a.edtContext.setText("味道很好，上菜快");
        // The counter is characters typed out of 100. 味道很好，上菜快 is 8 characters, counting the
        // full-width comma.
        assertEquals("8/100", a.tvTag.getText().toString());

        click(R.id.ll_add_photo);
        // Item 0 of the photo dialog starts the album picker. That started intent is then answered
        // with albumPick's result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, albumPick(a, "dish.jpg"));
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());

        click(R.id.tv_right);
        // Submitting finishes the screen once the server has replied, so the test waits on
        // isFinishing rather than on a fixed number of steps.
        settleUntil(a::isFinishing);
        // The filter accepts every row, so this takes the most recently stored evaluation.
        Rec e = server.state().evaluations.newest(x1 -> true).get(0);
        assertEquals(3, e.i("order_id"));
        assertEquals(5, e.i("score"));
        assertEquals(0, e.i("is_anonymous"));
        // The chosen tags are stored joined by a comma, in the order they were tapped.
        assertEquals("味道好,服务热情", e.s("tags"));
        assertEquals("味道很好，上菜快", e.s("content"));
        // The picture path is given by the server on upload, so only its pattern is checked.
        assertTrue(e.s("pics").matches("uploads/\\d+\\.jpg"));
        // The order moves from status 3 (awaiting evaluation, as the second test shows) to 4.
        assertEquals(4, server.state().orders.get(3).i("order_status"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Validation: a tag first, then some text, then at least three characters; nothing is sent before. */
    @Test
    public void evaluationNeedsTagAndThreeCharacters() {
        signedIn();
        // The logo and name extras are left out here. Validation does not need them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluationActivity.class).putExtra("order_id", 3).putExtra("store_id", 1);
        a = Robolectric.buildActivity(OrderEvaluationActivity.class, intent).setup().get();
        settleUntil(() -> a.tagFlowLayout.getChildCount() == 5);
        // Text is present but no tag is chosen, so the tag check must fire first.
        a.edtContext.setText("很好吃的");
        click(R.id.tv_right);
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        a.tagFlowLayout.getChildAt(2).performClick();
        // A tag is now chosen and the text is empty, which reaches the empty-content check.
        a.edtContext.setText("");
        click(R.id.tv_right);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // Two characters pass the empty check but fail the three-character minimum.
        a.edtContext.setText("好吃");
        click(R.id.tv_right);
        assertEquals("评价内容至少三个字", ShadowToast.getTextOfLatestToast());
        // Status 3 is unchanged, which shows that none of the three attempts reached the server.
        assertEquals(3, server.state().orders.get(3).i("order_status"));
    }
}
