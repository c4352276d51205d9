// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Where the searches run: answers come back on the main thread, as from AMap's servers, computed
 * from the city of standin/city-data.json (the lines, stations and places the bus-service
 * stand-in serves too).
 */
public final class AMapServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JsonObject city;

    /** The city's lines, stations, places and weather. */
    public static synchronized JsonObject city() {
        if (city == null) {
            try (Reader reader = new InputStreamReader(AMapServer.class.getResourceAsStream("/standin/city-data.json"), StandardCharsets.UTF_8)) {
                city = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return city;
    }

    private AMapServer() {
    }

    /** Metres between two points (haversine). */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    /** A search needs a context; AMap refuses one without it. */
    public static void check(Object context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }
}
