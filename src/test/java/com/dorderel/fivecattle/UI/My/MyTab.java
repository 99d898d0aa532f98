package com.dorderel.fivecattle.UI.My;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.NewMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test helpers for this area: the main screen's "我的" tab, where its jobs start, and the PIN pad. */
public final class MyTab {
    private MyTab() { }

    /** Opens the main screen and picks "我的". */
    public static NewMainActivity open() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main;
    }

    /** Opens the main screen, picks "我的" and taps the entry; returns the intent it starts. */
    public static Intent tap(int entryId) {
        NewMainActivity main = open();
        click(main.findViewById(entryId));
        return started(main);
    }

    /** Taps a view as a user does: one tap, then the frame ends (ButterKnife takes one click a frame). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen of this app the activity started (skipping its own restarts), or null. */
    public static Intent started(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && !next.getComponent().getClassName().equals(activity.getClass().getName())
                    && !next.getComponent().getClassName().endsWith(".NewMainActivity")) return next;
        }
        return null;
    }

    /** In the picker just shown (the addapp stand-in), turns the wheel to the item and confirms. */
    public static void pick(String item) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker wheel = find(root, android.widget.NumberPicker.class);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        click(key(root, "确定"));
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the digits on a PIN pad's keys (CodeActivity / AuthenticationActivity). */
    public static void typeOnKeypad(Activity activity, String digits) {
        for (char c : digits.toCharArray()) click(key(activity.getWindow().getDecorView(), String.valueOf(c)));
    }

    private static View key(View v, String text) {
        if (v instanceof TextView && v.hasOnClickListeners() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
