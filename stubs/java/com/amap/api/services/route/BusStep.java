// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A leg of a bus path: a walk and the ride that follows (either may be missing). */
public class BusStep {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public RouteBusLineItem getBusLine() {
        return busLines.isEmpty() ? null : busLines.get(0);
    }

    public void setBusLine(RouteBusLineItem busLine) {
        busLines = new ArrayList<>();
        busLines.add(busLine);
    }
}
