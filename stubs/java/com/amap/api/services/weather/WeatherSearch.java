// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread, computed from the city's data (AMapServer).
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;

public class WeatherSearch {
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int code);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int code);
    }

    public WeatherSearch(Context context) throws AMapException {
        AMapServer.check(context);
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query is ignored: the stored live weather always answers, unlike AMap, which uses the
     * query's city and can answer with a forecast.
     */
    public void searchWeatherAsyn() {
        com.google.gson.JsonObject weather = AMapServer.city().getAsJsonObject("weather");
        LocalWeatherLive live = new LocalWeatherLive(weather.get("weather").getAsString(), weather.get("temperature").getAsString());
        AMapServer.answer(() -> listener.onWeatherLiveSearched(new LocalWeatherLiveResult(live), AMapException.CODE_AMAP_SUCCESS));
    }
}
