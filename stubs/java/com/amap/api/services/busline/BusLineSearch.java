// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread (AMapServer); no places are known to it yet.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;

import java.util.ArrayList;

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
        AMapServer.answer(() -> listener.onBusLineSearched(new BusLineResult(query, new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS));
    }
}
