/*
 * Opens VerificationCodeActivity for paid order 2 as a signed-in user, waits for its content to
 * show and checks the voucher texts. It then checks that back opens OrderActivity on tab 2 and
 * stores that tab in preferences.
 */
package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class VerificationCodeActivityTest extends OrderTestBase {

    /** The paid order's voucher code, status and goods; back returns to the orders' "to use" tab. */
    @Test
    public void showsThePaidOrdersVoucher() {
        signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("order_id", 2);
        VerificationCodeActivity a = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        // The scroll view turning visible is the sign that the order's details have loaded.
        settleUntil(() -> a.scrollView.getVisibility() == View.VISIBLE);
        List<String> shown = texts(a.scrollView);
        assertTrue(shown.toString(), shown.containsAll(List.of("街角咖啡", "800200000002", "手机号：13800138000", "未使用", "美式咖啡(1)", "提拉米苏(1)")));

        a.onBackPressed();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("type", 0));
        // The back press also writes 2 under the key "oder" in the "order" preferences file.
        assertEquals(2, a.getSharedPreferences("order", Context.MODE_PRIVATE).getInt("oder", 0));
    }
}
