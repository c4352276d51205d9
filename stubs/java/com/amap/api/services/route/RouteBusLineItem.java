// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;

import java.util.ArrayList;
import java.util.List;

/** One ride: the line (named "name(A--B)"), where to board and alight, the stations passed. */
public class RouteBusLineItem {
    private String busLineName;
    private BusStationItem departureBusStation;
    private BusStationItem arrivalBusStation;
    private List<BusStationItem> passStations = new ArrayList<>();
    private float distance;
    private float duration;

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
