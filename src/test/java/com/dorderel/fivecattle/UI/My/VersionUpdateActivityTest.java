/*
 * Robolectric tests compare the app's version with the one the server's config reports. When they
 * are equal, a tap on the version row only shows a toast. When the server's version is newer, a
 * confirm dialog appears, and confirming it starts the download service.
 */
package com.dorderel.fivecattle.UI.My;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VersionUpdateActivityTest extends AppTestBase {

    @Before
    public void appIsStarted() {
        appStarted();
    }

    /** The check against the stand-in's version (the app's own, 2.1.8) says it is the latest. */
    @Test
    public void sameVersionIsTheLatest() {
        VersionUpdateActivity screen = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        // The screen shows the app's own version, which matches the server's default, so the check
        // finds nothing newer.
        assertEquals("2.1.8", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("已是最新版本", toastAfter(screen, R.id.ll_version));
    }

    /** A newer version offers the update; confirm starts the download of the stand-in's address. */
    @Test
    public void newerVersionStartsTheDownload() {
        // Raising the server's android_version to 2.2.0 before the screen opens makes the check
        // see a newer version.
        server.state().config.rec("version").put("android_version", "2.2.0");
        VersionUpdateActivity screen = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        click(screen, R.id.ll_version);
        // The dialog appears only after the server answers, so the test waits for it before
        // reading its texts.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("有新版本是否立即更新"));
        click(dialog.findViewById(R.id.tv_cc_confirm));
        // Confirming starts a service rather than an activity, so the test reads the application's
        // started services and matches the service class by name.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.king.app.updater.service.DownloadService", service.getComponent().getClassName());
    }
}
