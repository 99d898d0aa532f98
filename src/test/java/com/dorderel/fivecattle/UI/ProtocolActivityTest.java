/*
 * Opens the about screen, taps its agreement row and builds the protocol screen from the intent
 * that tap started. It then checks the title and that the body text was loaded. appStarted comes
 * first so the app state exists before the about screen is built.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.AboveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProtocolActivityTest extends AppTestBase {

    /** 关于我们's agreement entry opens the user agreement with its text. */
    @Test
    public void aboutOpensTheAgreement() {
        appStarted();
        AboveActivity about = Robolectric.buildActivity(AboveActivity.class).setup().get();
        about.findViewById(R.id.ll_above_protocol).performClick();
        // Only the next started activity is taken, so the agreement row must be the first thing on
        // this screen that starts one.
        Intent intent = shadowOf(about).getNextStartedActivity();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("五牛惠生活用户协议", ((TextView) protocol.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) protocol.findViewById(R.id.tv_content)).getText().toString().contains("退款"));
    }
}
