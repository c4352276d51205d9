// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Matching runs on the calling thread and only the listener call is posted, unlike AMap, whose
 * Asyn searches do their work off the calling thread.
 */
public class BusLineSearch {
    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int code);
    }

    public BusLineSearch(Context context, BusLineQuery query) throws AMapException {
        AMapServer.check(context);
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusLineAsyn() {
        List<BusLineItem> found = new ArrayList<>();
        for (JsonElement element : AMapServer.city().getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            boolean match = query.type == BusLineQuery.SearchType.BY_LINE_ID
                    ? line.get("id").getAsString().equals(query.query) : line.get("name").getAsString().contains(query.query);
            if (match) {
                List<BusStationItem> stations = new ArrayList<>();
                for (JsonElement id : line.getAsJsonArray("stations")) {
                    for (JsonElement station : AMapServer.city().getAsJsonArray("stations")) {
                        if (station.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                            stations.add(BusStationSearch.station(station.getAsJsonObject()));
                        }
                    }
                }
                found.add(new BusLineItem(line.get("id").getAsString(), line.get("name").getAsString() + "("
                        + line.get("first_sx_station").getAsString() + "--" + line.get("last_sx_station").getAsString() + ")", stations));
            }
        }
        AMapServer.answer(() -> listener.onBusLineSearched(new BusLineResult(query, found), AMapException.CODE_AMAP_SUCCESS));
    }
}
