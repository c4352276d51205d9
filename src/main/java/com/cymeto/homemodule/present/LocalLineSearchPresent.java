package com.cymeto.homemodule.present;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.homemodule.request.GetNearbyStation;
import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.homemodule.response.Station;
import com.cymeto.homemodule.ui.LocalLineSearchActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalLineSearchPresent extends XPresent<LocalLineSearchActivity> {
    private List<Line> linesTamp = new ArrayList<>();
    private List<Station> stationsTamp = new ArrayList<>();
    private List<Line> lines;
    private List<Station> stations;

    public LocalLineSearchPresent() {
        super();
    }

    public void searchBusStation(String keyWork) {
        stationsTamp.clear();
        // 从缓存中读取数据
        if(stations==null){
            Type type = new TypeToken<List<Station>>() {}.getType();
            stations = MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_stations", type);
        }
        LogUtils.e("searchBusStation", stations.size());
        for (Station station : stations) {
            if (station.containKeywork(keyWork)) {
                stationsTamp.add(station);
            }

        }
        if(HttpLifecycleManager.isLifecycleActive(getV())){
            getV().onBusStationSearched(stationsTamp);
        }
    }

    public void searchBusLine(String keyWork) {
        linesTamp.clear();
        // 从缓存中读取数据
        if(lines==null)
        {
            Type type = new TypeToken<List<Line>>() {}.getType();
            lines = MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_lines", type);
        }
        LogUtils.e("searchBusLine", lines.size());
        for (Line line : lines) {
            if (line.containKeywork(keyWork)) {
                linesTamp.add(line);
            }
        }
        if(HttpLifecycleManager.isLifecycleActive(getV())){
            getV().onBusLineSearched(linesTamp);
        }
    }

    @Override
    public void detachV() {
        super.detachV();
        //清除缓存
        cleanCache();
    }

    public void getNearbyStation(double lat, double lng) {
        getV().showLoadDialog("加载中...");
        GetNearbyStation.Content content = new GetNearbyStation.Content();
        content.lat = lat;
        content.lng = lng;

        GetNearbyStation request = new GetNearbyStation();
        request.head = request.initHead(getV().getString(R.string.get_nearby_station));
        request.content = content;
        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<NearStation>>() {
                    @Override
                    public void onSucceed(HttpResponse<NearStation> base) {
                        getV().hideProgressDialog();
                        getV().getNearbyStationResult(base);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void cleanCache() {
        if (lines != null) {
            lines.clear();
        }

        if (stations != null) {
            stations.clear();
        }

        if (linesTamp != null) {
            linesTamp.clear();
        }
        if (stationsTamp != null) {
            stationsTamp.clear();
        }

    }
}
