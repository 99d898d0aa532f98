package com.dorderel.fivecattle.UI.Store;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.robolectric.Robolectric;

/** Test helper for the order screens: the app started (initSDK) with the seed user logged in; an order submitted from a cart. */
public abstract class OrderTestBase extends AppTestBase {

    protected void signedIn() {
        appStarted();
        loggedInAsSeedUser();
    }

    /** Submits the cart (goods_id, count, spec...) of a store on SubmitOrdersActivity; returns the PayActivity intent it starts. */
    protected static Intent submitted(int storeId, Object... lines) {
        SubmitOrdersActivity a = Robolectric.buildActivity(SubmitOrdersActivity.class,
                Checkout.cart(server.state(), storeId, null, lines)).setup().get();
        a.findViewById(R.id.tv_submit_orders).performClick();
        settleUntil(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }
}
