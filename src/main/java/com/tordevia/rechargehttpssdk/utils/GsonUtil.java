package com.tordevia.rechargehttpssdk.utils;

import com.google.gson.Gson;

/**
 * Reads the service's JSON answers into beans.
 */
public class GsonUtil {
    /**
     * Gson instances are thread-safe, so one serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
