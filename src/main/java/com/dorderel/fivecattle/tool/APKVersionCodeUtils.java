/*
 * Looks up this app's own PackageInfo by package name and returns its versionName, or an empty
 * string when the package manager cannot find it.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's own version.
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
