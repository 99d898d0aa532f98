package com.dorderel.fivecattle.UI;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts the older MainActivity and finds its fragments. With no intent it starts as the app would
 * (SDKs set up, located in 深圳); with the intent another screen built, the caller has set the app up.
 */
public final class OlderHost {
    private OlderHost() { }

    public static MainActivity startMain(Intent intent) {
        if (intent == null) {
            MyApplication.getInstance().initSDK();
            SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city", "深圳");
            intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }
}
