package com.dorderel.fivecattle.tool;

import android.os.Build;

import java.util.UUID;

/**
 * Device fields sent with login and withdrawal requests.
 */
public class DeviceUtils {

    private static String sUUID;

    /**
     * Manufacturer and model, e.g. "Xiaomi MI 8".
     */
    public static String getSystemModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * A device number built from build fields, so it stays the same across calls and restarts.
     */
    public static synchronized String getUUID() {
        if (sUUID == null) {
            String seed = "35" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                    + Build.ID + Build.MODEL + Build.PRODUCT + Build.SERIAL;
            sUUID = UUID.nameUUIDFromBytes(seed.getBytes()).toString();
        }
        return sUUID;
    }
}
