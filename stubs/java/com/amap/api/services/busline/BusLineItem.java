// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

import java.util.ArrayList;
import java.util.List;

public class BusLineItem {
    private String busLineId;
    private String busLineName;
    private List<BusStationItem> busStations = new ArrayList<>();

    BusLineItem(String busLineId, String busLineName, List<BusStationItem> busStations) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.busStations = busStations;
    }

    public String getBusLineId() {
        return busLineId;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }
}
