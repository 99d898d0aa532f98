/*
 * Checks the report page reached from store 1's tips tab. A report with a type, text and one album
 * photo is posted and stored. Too many photos or empty text are refused on the page itself, and a
 * report sent without login leads to the login screen. openReport() builds the store page, taps
 * the report entry on the third tab and builds ReportMerchantActivity from the Intent it started.
 * The tests then hand in picked photos by calling onActivityResult directly and read the server's
 * stored reports.
 */
package com.dorderel.fivecattle.UI.Store;

import com.dorderel.fivecattle.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Rec;

public class ReportMerchantActivityTest extends AppTestBase {

    private static ActivityController<ReportMerchantActivity> openReport() {
        StoreActivity store = StoreActivityTest.open(1);
        CommentFragmentTest.tab(store, 2, TipsFragment.class).findViewById(R.id.fl_report).performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        // The store id must be forwarded as store_id, so the report is tied to store 1.
        assertEquals(1, next.getIntExtra("store_id", 0));
        return Robolectric.buildActivity(ReportMerchantActivity.class, next).setup();
    }

    /** A price report with text and a photo from the album is stored with its picture, and the page closes. */
    @Test
    public void reportWithTypeTextAndPicture() throws Exception {
        // The stored report is later checked for user_id 1001, the seed user.
        loggedInAsSeedUser();
        ActivityController<ReportMerchantActivity> controller = openReport();
        ReportMerchantActivity report = controller.get();
        assertTrue(texts(report.getWindow().getDecorView()).contains("老城火锅（南山店）"));
        // Tapping tv_price picks the report type that the server stores as 2.
        report.findViewById(R.id.tv_price).performClick();
        settle();
        ((EditText) report.findViewById(R.id.et_content)).setText("菜单价格与结账不符");
        // A real 40 by 30 PNG is written to the cache dir, so an existing, decodable file stands
        // behind the picked Uri.
        File photo = new File(report.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 104 with RESULT_OK is delivered as if the album had returned this single
        // Uri through getData().
        report.onActivityResult(104, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        report.findViewById(R.id.tv_submit).performClick();
        // settleUntil keeps settling until the page is finishing, which the success path reaches
        // after the post completes.
        settleUntil(report::isFinishing);

        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        Rec stored = server.state().reports.first(r -> r.l("store_id") == 1);
        assertEquals(1001, stored.l("user_id"));
        assertEquals(2, stored.i("type"));
        assertEquals("菜单价格与结账不符", stored.s("content"));
        assertEquals("uploads/1.jpg", stored.s("pics"));
    }

    /** More than three photos and an empty report are refused before anything is sent. */
    @Test
    public void tooManyPhotosAndEmptyReportAreRefused() {
        loggedInAsSeedUser();
        ReportMerchantActivity report = openReport().get();
        // Four Uris in one ClipData form a multi-pick; the files are never created, because the
        // count alone is refused.
        ClipData four = ClipData.newRawUri("", Uri.fromFile(new File("/a.jpg")));
        for (String name : new String[]{"/b.jpg", "/c.jpg", "/d.jpg"}) {
            four.addItem(new ClipData.Item(Uri.fromFile(new File(name))));
        }
        Intent picked = new Intent();
        picked.setClipData(four);
        report.onActivityResult(104, Activity.RESULT_OK, picked);
        settle();
        assertEquals("照片最大不能超过3张", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("补充内容不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server and the page stayed open after both refusals.
        assertEquals(0, server.state().reports.size());
        assertTrue(!report.isFinishing());
    }

    /** A logged-out report is refused by the server and sends the user to login. */
    @Test
    public void loggedOutReportGoesToLogin() {
        // There is no login step, so the server refuses the submit and no report is stored.
        ReportMerchantActivity report = openReport().get();
        ((EditText) report.findViewById(R.id.et_content)).setText("地址不对");
        report.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("com.dorderel.fivecattle.UI.LoginActivity", shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.state().reports.size());
    }
}
