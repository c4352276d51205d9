// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

/** A bus station as search results give it. */
public class BusStationItem {
    private String busStationId;
    private String busStationName;
    private LatLonPoint latLonPoint;

    public String getBusStationId() {
        return busStationId;
    }

    public void setBusStationId(String busStationId) {
        this.busStationId = busStationId;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public void setBusStationName(String busStationName) {
        this.busStationName = busStationName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }
}
