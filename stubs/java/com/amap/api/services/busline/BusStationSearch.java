// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {
    private final BusStationQuery query;
    private OnBusStationSearchListener listener;

    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int code);
    }

    public BusStationSearch(Context context, BusStationQuery query) throws AMapException {
        AMapServer.check(context);
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only the name filter applies: the query's city, page number and page size are ignored, so
     * every match comes back at once, unlike AMap, which pages its results.
     */
    public void searchBusStationAsyn() {
        List<BusStationItem> found = new ArrayList<>();
        for (JsonElement element : AMapServer.city().getAsJsonArray("stations")) {
            if (element.getAsJsonObject().get("name").getAsString().contains(query.query)) {
                found.add(station(element.getAsJsonObject()));
            }
        }
        AMapServer.answer(() -> listener.onBusStationSearched(new BusStationResult(found), AMapException.CODE_AMAP_SUCCESS));
    }

    /** A station of the city data as AMap gives it. */
    public static BusStationItem station(JsonObject station) {
        BusStationItem item = new BusStationItem();
        item.setBusStationId(station.get("id").getAsString());
        item.setBusStationName(station.get("name").getAsString());
        item.setLatLonPoint(new LatLonPoint(station.get("lat").getAsDouble(), station.get("lng").getAsDouble()));
        return item;
    }
}
