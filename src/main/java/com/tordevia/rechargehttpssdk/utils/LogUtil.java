/*
 * Writes debug and error lines to the Android log, under the "tcps" tag unless a tag is given, and
 * writes nothing while isDebug is false.
 */
package com.tordevia.rechargehttpssdk.utils;

import android.util.Log;

/**
 * The library's log, written only while isDebug.
 */
public class LogUtil {
    public static boolean isDebug = true;
    private static final String TAG = "tcps";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // String.valueOf logs a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
