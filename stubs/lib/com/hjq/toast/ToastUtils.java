// Stand-in for hjq Toast (com.hjq.toast): shows a real Toast, always posted on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application app;
    private static Handler handler;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application application) {
        app = application;
        handler = new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence text) {
        if (app == null) throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        if (TextUtils.isEmpty(text)) return;
        handler.post(() -> {
            if (current != null) current.cancel();
            // Always LENGTH_SHORT here, while hjq Toast uses LENGTH_LONG for longer text.
            current = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            current.show();
        });
    }
}
