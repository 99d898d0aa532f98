package com.dorderel.fivecattle.UI.My.Setting;

import com.dorderel.fivecattle.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.fivecattle.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small steps the account tests share: click, wait for the stand-in, follow the screen a screen started, read the toast. */
public final class Steps {
    private Steps() {
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void await(BooleanSupplier condition) {
        AppTestBase.settleUntil(condition);
    }

    /** Taps the view and waits for the toast the answer brings. */
    public static String toastAfter(Activity activity, int id) {
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the activity started next, or null; the system's permission requests are skipped. */
    public static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The screen the activity started next, checked by its class. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = nextScreen(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the activity started next, with the intent it built. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Types a PIN on the screen's keypad (R.id.password_input) and presses 确定 (R.id.tv_commit). */
    public static void pin(Activity activity, String digits) {
        ViewGroup keypad = activity.findViewById(R.id.password_input);
        for (char d : digits.toCharArray()) {
            for (int r = 0; r < keypad.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keypad.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    if (((TextView) row.getChildAt(c)).getText().toString().equals(String.valueOf(d))) {
                        row.getChildAt(c).performClick();
                    }
                }
            }
        }
        click(activity, R.id.tv_commit);
    }

    /** Lower-case hex MD5, as the stand-in stores passwords. */
    public static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
