/*
 * Reads and writes string, int and boolean values in one private preferences file, so every key
 * the app shares (such as base_url, user_id and token) lives side by side. Setters use apply, so
 * the next get sees the new value at once while the disk write happens in the background.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的设置和登录信息，全部放在同一个 SharedPreferences 文件里。
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    /**
     * Looks the file up on each call instead of keeping a field; Android hands back the same
     * instance for a given name within a process.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
