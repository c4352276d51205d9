/*
 * Walks both cache folders recursively. getTotalCacheSize sums file lengths and formats the total,
 * and cleanApplicationData deletes everything beneath the folders but keeps the folders
 * themselves. A null or absent folder counts as empty.
 */
package com.cymeto.utilscore;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size as text, and clearing it (internal and external cache folders).
 */
public class CacheHelper {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * The sum works recursively: a missing file counts 0, a file counts its length, and a
     * directory counts the sum of its children. A directory whose listFiles returns null counts 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory. The
            // result of each delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals.
     */
    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until below it or at GB. For example, 1536000 bytes becomes 1500 KB,
        // then 1.46484375 MB, printed as 1.46MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes show no decimals; larger units show two, rounded half up.
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
