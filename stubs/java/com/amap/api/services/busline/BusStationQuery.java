// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

public class BusStationQuery {
    final String query;
    final String city;
    int pageNumber;
    int pageSize = 20;

    public BusStationQuery(String query, String city) {
        this.query = query;
        this.city = city;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
