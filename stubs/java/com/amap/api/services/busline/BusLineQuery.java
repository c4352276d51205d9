// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

public class BusLineQuery {
    public enum SearchType { BY_LINE_ID, BY_LINE_NAME }

    final String query;
    final SearchType type;
    final String city;
    int pageSize = 10;
    int pageNumber;
    String extensions = "base";

    public BusLineQuery(String query, SearchType type, String city) {
        this.query = query;
        this.type = type;
        this.city = city;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }
}
