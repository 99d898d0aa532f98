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

    /**
     * Runs the main looper until the condition holds and the app's HTTP calls have all been answered (the stand-in
     * answers on OkHttp's threads); 15 s at most.
     */
    public static void settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while ((!condition.getAsBoolean() || callsInFlight()) && System.currentTimeMillis() < end) {
            step(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run (2 s of its clock at least) and the stand-in's answers come in: it goes on while
     * the app's HTTP calls are in flight, 15 s at most.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15_000;
        for (int i = 0; i < 40 || (callsInFlight() && System.currentTimeMillis() < end); i++) {
            step(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean callsInFlight() {
        okhttp3.Dispatcher dispatcher = com.zhy.http.okhttp.OkHttpUtils.getClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
    }

    private static void step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
