/*
 * Stores one string under the key "state" in private SharedPreferences; getInstance must run first
 * because it sets the static field both accessors read.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class StatePreferences {
    private static StatePreferences instance = null;
    private static SharedPreferences preferences = null;

    public static StatePreferences getInstance(Context context) {

        if (instance == null) {

            instance = new StatePreferences();
        }
        // This runs on every call, so the context passed most recently is the one the accessors
        // use.
        preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * 取出状态
     */
    public static String getState() {
        return preferences.getString("state", "");
    }

    /**
     * 保存状态到preference文件中
     */
    public static void saveState(String state) {
        // commit writes synchronously, and its boolean result is ignored.
        preferences.edit().putString("state", state).commit();
    }

}
