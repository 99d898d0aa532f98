/*
 * Measures and empties the app's internal cache dir and, when external storage is mounted, the
 * external cache dir as well. getTotalCacheSize adds up file lengths recursively through
 * getFolderSize and formats the total with getFormatSize. clearAllCache removes everything below
 * each dir through deleteDir.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal cache dir and, when mounted, the external one.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize counts that as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the contents of dir and below; the cache dir itself stays.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            // A null dir, such as an unavailable external cache dir, counts as done.
            return true;
        }
        if (dir.isDirectory()) {
            // Child directories are emptied first because File.delete fails on a directory that
            // still has entries.
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    File f = new File(dir, child);
                    if (f.isDirectory()) {
                        deleteDir(f);
                    }
                    f.delete();
                }
            }
            return true;
        }
        // When given a plain file instead of a directory, that file itself is deleted.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] list = file.listFiles();
        if (list == null) {
            // listFiles is null for a plain file, so its own length becomes the size.
            return file.length();
        }
        for (File f : list) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Bytes as K, M, G or T with two decimals, e.g. 0 gives "0.00K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Each step divides by 1024 and stops at the first unit under 1024, e.g. 1572864 bytes is
        // 1536K, which is too large, so the result is 1.50M.
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        double teraBytes = gigaByte / 1024;
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }
}
