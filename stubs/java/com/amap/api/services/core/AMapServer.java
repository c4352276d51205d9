// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread (AMapServer); no places are known to it yet.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

/** Where the searches run: answers come back on the main thread, as from AMap's servers. */
public final class AMapServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AMapServer() {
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
