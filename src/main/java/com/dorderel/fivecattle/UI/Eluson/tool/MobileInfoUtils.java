/*
 * Sends the user to an auto-start settings screen. It walks the maker table for rows matching the
 * device's manufacturer and opens the first one whose activity is installed. When no row both
 * matches and resolves, it opens this app's details page in system settings.
 */
package com.dorderel.fivecattle.UI.Eluson.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the phone maker's auto-start settings so the user can let the app start by itself;
 * falls back to the app's details page in the system settings.
 */
public class MobileInfoUtils {
    /**
     * Each row is a lowercase maker key, then the package and class name of that maker's
     * auto-start screen; row order decides which match is tried first.
     */
    private static final String[][] AUTO_START = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"samsung", "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
    };

    public static void jumpStartInterface(Context context) {
        // A null manufacturer becomes an empty string, which contains none of the keys, so it goes
        // straight to the fallback.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String[] entry : AUTO_START) {
            // A substring test on the lowercased name, so a key matches anywhere in it; a matching
            // row whose screen is missing falls through to later rows.
            if (!maker.contains(entry[0])) continue;
            // NEW_TASK lets startActivity work when context is not an Activity, such as an
            // application context.
            Intent intent = new Intent().setComponent(new ComponentName(entry[1], entry[2]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return;
            }
        }
        // The fallback names this app's package, so the settings screen opens on this app.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
