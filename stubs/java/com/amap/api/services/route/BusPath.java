// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** One way from start to target by bus: its legs, and its duration (s) and distances (m). */
public class BusPath {
    private List<BusStep> steps = new ArrayList<>();
    private long duration;
    private float walkDistance;
    private float busDistance;

    public List<BusStep> getSteps() {
        return steps;
    }

    public long getDuration() {
        return duration;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public float getBusDistance() {
        return busDistance;
    }
}
