package com.dorderel.fivecattle.UI;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the older MainActivity as its host would (SDKs set up, located in 深圳) and finds its fragments. */
public final class OlderHost {
    private OlderHost() { }

    public static MainActivity startMain(Intent intent) {
        MyApplication.getInstance().initSDK();
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "city", "深圳");
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }
}
