// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final LatLonPoint latLonPoint;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
