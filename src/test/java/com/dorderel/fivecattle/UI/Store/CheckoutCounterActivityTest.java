/*
 * Checks that the settle button on the cashier screen stays disabled until the agreement box is
 * ticked, and that it then opens the payment screen.
 */
package com.dorderel.fivecattle.UI.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutCounterActivityTest extends AppTestBase {

    /** 结算 stays off until the agreement is ticked, then opens the payment screen. */
    @Test
    public void agreementGatesPayment() {
        CheckoutCounterActivity checkout = Robolectric.buildActivity(CheckoutCounterActivity.class).setup().get();
        assertEquals("收银台", texts(checkout.findViewById(R.id.title)).get(0));
        assertFalse(checkout.findViewById(R.id.tv_jiesuan).isEnabled());

        ((CheckBox) checkout.findViewById(R.id.cb_xieyi)).setChecked(true);
        assertTrue(checkout.findViewById(R.id.tv_jiesuan).isEnabled());
        // checkedPerformClick fails if the view is not shown and enabled, so this also proves the
        // button is clickable, which a plain performClick would not.
        shadowOf((android.view.View) checkout.findViewById(R.id.tv_jiesuan)).checkedPerformClick();
        assertEquals(PayActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }
}
