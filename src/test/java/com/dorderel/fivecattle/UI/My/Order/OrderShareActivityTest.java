/*
 * Robolectric test for the order share screen. It opens paid order 2, waits for its details to
 * load, and checks the store name, amount, saving and QR image. It then taps the top-right icon,
 * picks WeChat in the share dialog, and checks that the sent intent carries a decodable share.png
 * card.
 */
package com.dorderel.fivecattle.UI.My.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

public class OrderShareActivityTest extends OrderTestBase {

    /** The paid order's share card (amount, saving, QR), sent to WeChat through OnekeyShare as share.png. */
    @Test
    public void shareTheOrderCardToWechat() {
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderShareActivity.class).putExtra("order_id", 2);
        OrderShareActivity a = Robolectric.buildActivity(OrderShareActivity.class, intent).setup().get();
        // The store name fills in only after the order loads, so its non-empty text is the signal
        // to proceed.
        settleUntil(() -> a.mTvName.getText().length() > 0);
        assertEquals("街角咖啡", a.mTvName.getText().toString());
        assertTrue(a.mTvAmount.getText().toString().contains("52.00"));
        // The saving is shown with one decimal place and the 元 suffix.
        assertEquals("12.0元", a.mTvDiscount.getText().toString());
        assertNotNull(a.mIvQrCode.getDrawable());

        a.mIvRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        settle();
        Intent share = shadowOf(a).getNextStartedActivity();
        // The share may be wrapped in a chooser. If so, the real ACTION_SEND sits in EXTRA_INTENT,
        // so this accepts either form.
        Intent send = share.hasExtra(Intent.EXTRA_INTENT) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File card = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("share.png", card.getName());
        // Decoding to a non-zero width proves the card was actually rendered to the file, not just
        // named.
        assertTrue(BitmapFactory.decodeFile(card.getPath()).getWidth() > 0);
    }
}
