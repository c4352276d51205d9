// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread (AMapServer); no places are known to it yet.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;

import java.util.ArrayList;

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

    public void searchBusStationAsyn() {
        AMapServer.answer(() -> listener.onBusStationSearched(new BusStationResult(new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS));
    }
}
