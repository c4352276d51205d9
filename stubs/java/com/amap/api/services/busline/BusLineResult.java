// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

import java.util.List;

public class BusLineResult {
    private final BusLineQuery query;
    private final List<BusLineItem> busLines;

    BusLineResult(BusLineQuery query, List<BusLineItem> busLines) {
        this.query = query;
        this.busLines = busLines;
    }

    public BusLineQuery getQuery() {
        return query;
    }

    public List<BusLineItem> getBusLines() {
        return busLines;
    }
}
