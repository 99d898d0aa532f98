/*
 * Checks the three outcomes of the launch screen. A first start shows the consent dialog; confirm
 * sets up the SDKs and opens the main screen; cancel finishes with nothing started; a logged-in
 * user skips the dialog. Each test builds StartActivity, settles queued work so the dialog or the
 * redirect has happened, and then inspects the latest dialog and the next started activity.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppTestBase {

    /** A first start shows the consent dialog; confirm sets the SDKs up and opens the main screen. */
    @Test
    public void consentConfirmOpensTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs queued work, so a dialog posted after setup is also caught by getLatestDialog.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("用户协议和隐私政策"));

        dialog.findViewById(R.id.tv_cc_confirm).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // A non-null DAO instance shows that confirm ran the SDK setup before it moved on.
        assertNotNull(MyApplication.getDaoInstant());
        assertTrue(start.isFinishing());
    }

    /** Cancel closes the app without opening anything. */
    @Test
    public void consentCancelFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_cancel).performClick();
        // A null result means cancel started no activity at all, not even the main screen.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());
    }

    /** A logged-in user goes straight to the main screen and the start is counted. */
    @Test
    public void loggedInStartSkipsTheDialogAndCounts() {
        loggedInAsSeedUser();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        // No dialog was shown during this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(NewMainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // COUNT starts from the default 0, and this single start raises it to 1.
        assertEquals(1, SharedPreferencesUtil.getInt(start, "COUNT", 0));
    }
}
