// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String query;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum;
        boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        AMapServer.check(context);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only the keyword filters: category, city, city limit, page size and page number are ignored
     * and every match comes back at once, unlike AMap, which applies them and pages its results.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String kind : new String[]{"places", "stations"}) {
            for (JsonElement element : AMapServer.city().getAsJsonArray(kind)) {
                JsonObject place = element.getAsJsonObject();
                if (place.get("name").getAsString().contains(query.query)) {
                    found.add(new PoiItem(place.get("id").getAsString(),
                            new LatLonPoint(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()), place.get("name").getAsString()));
                }
            }
        }
        AMapServer.answer(() -> listener.onPoiSearched(new PoiResult(found), AMapException.CODE_AMAP_SUCCESS));
    }
}
