// Stand-in for AMap location (com.amap.api.location): positioning is a device, so the client reports a set fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
