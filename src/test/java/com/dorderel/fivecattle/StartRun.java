/*
 * Drives one app launch the way the system would. It reads the launcher activity from the
 * package's launch intent, builds it under Robolectric and lets network calls settle. A consent
 * dialog, if one shows, is printed and saved as a picture, and it is confirmed when the
 * start.confirm property is set. Any activity the launcher then starts is built and shown in turn.
 * Each screen's visible texts go to standard output and its drawing to a PNG under target.
 */
package com.dorderel.fivecattle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** One session of the app, started as Android starts it; see Start. Not a test of its own. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + server.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        // getLatestDialog returns the last dialog created, which may already be dismissed, hence
        // the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("consent dialog", dialog.getWindow().getDecorView(), "start-dialog.png");
            if (Boolean.getBoolean("start.confirm")) {
                dialog.findViewById(R.id.tv_cc_confirm).performClick();
                settle();
            }
        }
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity main = Robolectric.buildActivity(screen, next).setup().get();
            settle();
            show(screen.getSimpleName(), main.getWindow().getDecorView(), "start-main.png");
        } else if (dialog == null) {
            show(launcher.getSimpleName(), start.getWindow().getDecorView(), "start.png");
        }
    }

    private static void show(String what, View root, String png) throws Exception {
        System.out.println("== " + what + " shows:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // A root not yet laid out reports a size of 0, which createBitmap rejects; a 1080 × 1920
        // canvas is used in that case.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file.getPath() + ")");
    }
}
