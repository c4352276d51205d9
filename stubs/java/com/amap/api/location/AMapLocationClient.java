// Stand-in for AMap location (com.amap.api.location): positioning is a device, so the client reports a set fix.
// The fix is the system property "amap.location" ("latitude,longitude"), by default a point in
// the city centre. It is delivered on the main thread once, or every interval while started.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * Consent is ignored here, so the client works without it. AMap's client constructor throws
     * until privacy show and agree have been given.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started || listener == null) {
            return;
        }
        String[] fix = System.getProperty("amap.location", "30.7469,120.7556").split(",");
        AMapLocation location = new AMapLocation("amap");
        location.setLatitude(Double.parseDouble(fix[0].trim()));
        location.setLongitude(Double.parseDouble(fix[1].trim()));
        location.setTime(System.currentTimeMillis());
        if (option.onceLocation) {
            started = false;
        } else {
            main.postDelayed(report, option.interval);
        }
        listener.onLocationChanged(location);
    }
}
