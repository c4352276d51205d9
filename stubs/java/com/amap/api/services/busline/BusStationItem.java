// Stand-in for AMap search (com.amap.api.services): a bus station as search results give it.
package com.amap.api.services.busline;

public class BusStationItem {
    private String busStationName;

    public String getBusStationName() {
        return busStationName;
    }

    public void setBusStationName(String busStationName) {
        this.busStationName = busStationName;
    }
}
