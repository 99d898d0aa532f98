package com.dorderel.fivecattle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * Runs the app under Robolectric against one backend stand-in per test JVM: the app reaches it through its own
 * base_url setting, which HttpUrl reads once (Robolectric keeps HttpUrl's statics between tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendStandIn server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (server == null) {
            server = BackendStandIn.start(0);
        }
        server.reset();
        // ButterKnife's click guard is static too; a test that ends right after a click would leave it off.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setString(context, "base_url", server.baseUrl());
        SharedPreferencesUtil.setString(context, "base_image_url", server.baseUrl());
        if (!HttpUrl.BASE_URL.equals(server.baseUrl())) {
            throw new IllegalStateException("HttpUrl was read before base_url was set: " + HttpUrl.BASE_URL);
        }
    }

    /** What StartActivity's consent confirm (or a logged-in start) runs before the main screen: initSDK. */
    protected static void appStarted() {
        MyApplication.getInstance().initSDK();
    }

    /** The session LoginActivity keeps after the seeded user 1001 (13800138000) logs in. */
    protected static void loggedInAsSeedUser() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setInt(context, "user_id", 1001);
        SharedPreferencesUtil.setInt(context, "is_login_pwd", 1);
        SharedPreferencesUtil.setInt(context, "is_payment_pwd", 1);
        SharedPreferencesUtil.setString(context, "phone", "13800138000");
        SharedPreferencesUtil.setString(context, "nick_name", "张三");
        SharedPreferencesUtil.setString(context, "token", "seedtoken1001");
    }

    /** Runs the main looper until the condition holds (the stand-in answers on OkHttp's threads). */
    protected static void settleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the stand-in's answers run until nothing is left for a while. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view tree shows, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first shown TextView whose text is exactly the given one, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
