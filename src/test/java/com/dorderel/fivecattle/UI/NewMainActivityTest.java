package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.fragment.FindFragment;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragment;
import com.dorderel.fivecattle.UI.Eluson.fragment.MyFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NewMainActivityTest extends AppTestBase {

    private ActivityController<NewMainActivity> controller;

    private NewMainActivity open() {
        appStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class);
        controller = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    private static Fragment shown(NewMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /** The main tab bar (the 发现 fragment has a tab bar under the same id inside the fragment frame). */
    private static QMUITabSegment mainTabs(NewMainActivity activity) {
        android.view.View frame = activity.findViewById(R.id.layout_fragment);
        android.view.ViewGroup parent = (android.view.ViewGroup) frame.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == R.id.tabs) {
                return (QMUITabSegment) parent.getChildAt(i);
            }
        }
        throw new AssertionError("no main tab bar beside the fragment frame");
    }

    private static void tap(NewMainActivity activity, String tab) {
        viewWithText(mainTabs(activity), tab).performClick();
        settle();
    }

    /**
     * The four tabs; 首页 shows first, 发现 and 我的 show their fragments, 首页 comes back; covered by another
     * screen (paused and stopped) and shown again, the main screen keeps its tabs.
     */
    @Test
    public void tabsShowTheirFragments() {
        NewMainActivity activity = open();
        assertTrue(shown(activity) instanceof HomeFragment);
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(0, mainTabs(activity).getSelectedIndex());
        assertTrue(shown(activity) instanceof HomeFragment);

        tap(activity, "发现");
        assertTrue(shown(activity) instanceof FindFragment);
        tap(activity, "我的");
        assertTrue(shown(activity) instanceof MyFragment);
        tap(activity, "首页");
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    /** 商城 asks WeChat for the mini-program and keeps the previous tab selected and shown. */
    @Test
    public void mallKeepsThePreviousTab() {
        NewMainActivity activity = open();
        tap(activity, "发现");
        tap(activity, "商城");
        assertEquals(1, mainTabs(activity).getSelectedIndex());
        assertTrue(shown(activity) instanceof FindFragment);
    }

    /** A newer version in the server's data opens the update dialog; confirm starts the download; 3.0 is newer too. */
    @Test
    public void newerVersionOffersTheUpdate() {
        server.state().config.rec("version").put("android_version", "2.1.9");
        NewMainActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog).contains("有新版本是否立即更新"));

        dialog.findViewById(R.id.tv_cc_confirm).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.king.app.updater.service.DownloadService", service.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // a newer version with fewer parts (3.0 against 2.1.8) too
        controller.pause().stop().destroy();
        server.state().config.rec("version").put("android_version", "3.0");
        open();
        assertTrue("no update dialog for 3.0", texts(ShadowDialog.getLatestDialog()).contains("有新版本是否立即更新"));
    }

    /** The same version as the app's (2.1.8) opens nothing. */
    @Test
    public void sameVersionOffersNothing() {
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !texts(dialog).contains("有新版本是否立即更新"));
    }
}
