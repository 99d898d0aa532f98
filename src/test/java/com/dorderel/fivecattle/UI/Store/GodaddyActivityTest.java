/*
 * Tests the refund application screen, reached from the detail of paid order 2, against the test
 * server. openFromDetail must run first because it sets the field that click and addPicture act
 * on. Pictures are fed in by answering the picker's started activity with a file. The tests then
 * check the stored refunds, the order status and the count of requests, including the refused case
 * where the token changed on the server.
 */
package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Order.FollowUpActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderDetalisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Rec;

public class GodaddyActivityTest extends OrderTestBase {

    /**
     * The refund screen under test, null until openFromDetail runs.
     */
    private GodaddyActivity a;

    /** From the paid order's detail (which keeps its order_id) to the refund form it opens. */
    private void openFromDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetalisActivity.class).putExtra("order_id", 2);
        OrderDetalisActivity detail = Robolectric.buildActivity(OrderDetalisActivity.class, intent).setup().get();
        // The refund button is shown only after the order detail has loaded, so the test waits for
        // it before tapping.
        settleUntil(() -> detail.findViewById(R.id.refund_tv).isShown());
        detail.findViewById(R.id.refund_tv).performClick();
        // The refund screen is built from the intent the tap started, so it gets the extras the
        // detail screen put in.
        a = Robolectric.buildActivity(GodaddyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** Picks an album picture (named name) through 添加; compression is left to the caller's settle. */
    private void addPicture(String name) throws Exception {
        // The add click starts a picker; a real file is then written to the cache and handed back
        // as the picker's result.
        click(R.id.ioc_add_img);
        File pic = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // A 24x24 JPEG at quality 90 gives a real image file that the screen can decode and
            // compress.
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker started by the add click with RESULT_OK and a file Uri, as an album
        // picker would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
    }

    private void openWithPictureAccess() {
        signedIn();
        // The permissions are granted up front, so the add click goes straight to the picker
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openFromDetail();
        // Ticks the first reason, so every caller starts with one reason selected.
        click(R.id.want_img);
    }

    /** Reasons and an album picture; the request (signed) puts the order into after-sales with the picture. */
    @Test
    public void applyForARefundWithAPicture() throws Exception {
        openWithPictureAccess();
        assertEquals("¥52.00", a.actual_money_tv.getText().toString());
        click(R.id.other_img);
        addPicture("receipt.jpg");
        settle();
        assertEquals(1, a.pic_grid.getAdapter().getItemCount());

        click(R.id.submit_btn);
        settleUntil(a::isFinishing);
        // newest with a match-all filter lists the refunds newest first, so the first one is the
        // refund just made.
        Rec refund = server.state().refunds.newest(r -> true).get(0);
        // The two ticked reasons are joined in the order they were ticked, with no separator.
        assertEquals("不想要了其他原因", refund.s("reason"));
        // The stored path has the form uploads/<digits>.jpg, which shows the compressed picture
        // was uploaded.
        assertTrue(refund.s("pics").matches("uploads/\\d+\\.jpg"));
        // The request moved order 2 from status 2 to status 6.
        assertEquals(6, server.state().orders.get(2).i("order_status"));
        assertEquals(FollowUpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picture deleted from the list is not sent; submit waits while a picture is still compressing. */
    @Test
    public void onlyListedCompressedPicturesAreSent() throws Exception {
        openWithPictureAccess();
        addPicture("first.jpg");
        settle();
        // Deletes the first picture from the grid, so it must not be among the uploaded pictures.
        a.pic_grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        addPicture("second.jpg");
        // There is no settle between picking the second picture and this click, so its compression
        // is still running when submit checks.
        click(R.id.submit_btn);
        assertEquals("图片压缩中，请稍后", ShadowToast.getTextOfLatestToast());
        // The refusal happens in the app: no refund request reached the server.
        assertEquals(0, server.requests("api/mine_refund/insert_refund"));

        // The settle after the previous click let the compression finish, so this submit goes
        // through with the second picture only.
        click(R.id.submit_btn);
        settleUntil(a::isFinishing);
        assertTrue(server.state().refunds.newest(r -> true).get(0).s("pics").matches("uploads/\\d+\\.jpg"));
    }

    /** Rules: at least one reason, at most 30 characters of reasons; a stale token's signature is refused. */
    @Test
    public void reasonsAreCheckedAndTheRequestIsSigned() {
        signedIn();
        openFromDetail();
        click(R.id.submit_btn);
        assertEquals("请选择至少一项原因", ShadowToast.getTextOfLatestToast());
        // Ticks all six reasons, whose text together is over 30 characters; clearing consult_img
        // below brings it within the limit.
        for (int id : new int[]{R.id.want_img, R.id.consult_img, R.id.goto_img, R.id.link_img, R.id.open_img, R.id.other_img}) click(id);
        click(R.id.submit_btn);
        assertEquals("退款原因不能超过30字", ShadowToast.getTextOfLatestToast());
        click(R.id.consult_img);

        // Changing the token on the server makes the app sign with a token the server no longer
        // accepts.
        server.state().users.get(1001).put("token", "newdevicetoken");
        click(R.id.submit_btn);
        // The refused request leaves the screen open, the order at status 2 and no refund stored.
        assertTrue(!a.isFinishing());
        assertEquals(2, server.state().orders.get(2).i("order_status"));
        assertTrue(server.state().refunds.all().isEmpty());
    }
}
