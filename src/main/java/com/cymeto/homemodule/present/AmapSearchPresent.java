package com.cymeto.homemodule.present;

import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.cymeto.homemodule.ui.AmapSearchActivity;
import com.cymeto.publicmodule.base.XPresent;

public class AmapSearchPresent extends XPresent<AmapSearchActivity> {
    public AmapSearchPresent() {
        super();
    }

    public void searchBusStation(String keyWork) {
        try {
            BusStationQuery query = new BusStationQuery(keyWork, "嘉兴");
            query.setPageNumber(1);//设置查询第一页
            query.setPageSize(5);//设置每页返回多少条数据
            BusStationSearch busStationSearch = new BusStationSearch(getV(), query);
            busStationSearch.setOnBusStationSearchListener(new BusStationSearch.OnBusStationSearchListener() {
                @Override
                public void onBusStationSearched(BusStationResult busStationResult, int rCode) {
                    if (HttpLifecycleManager.isLifecycleActive(getV())) {
                        getV().onBusStationSearched(busStationResult, rCode);
                    }
                }
            });
            busStationSearch.searchBusStationAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void searchBusLine(String keyWork) {
        try {
            BusLineQuery query = new BusLineQuery(
                    keyWork,
                    BusLineQuery.SearchType.BY_LINE_NAME, "嘉兴");
            query.setPageSize(5);
            query.setPageNumber(1);
            BusLineSearch busLineSearch = new BusLineSearch(getV(), query);
            busLineSearch.setOnBusLineSearchListener(new BusLineSearch.OnBusLineSearchListener() {
                @Override
                public void onBusLineSearched(BusLineResult busLineResult, int rCode) {
                    if (HttpLifecycleManager.isLifecycleActive(getV())) {
                        getV().onBusLineSearched(busLineResult, rCode);
                    }
                }
            });
            busLineSearch.searchBusLineAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void searchBusLineById(String id) {
        try {
            BusLineQuery query = new BusLineQuery(
                    id,
                    BusLineQuery.SearchType.BY_LINE_ID, "嘉兴");
            query.setExtensions("all");
            BusLineSearch busLineSearch = new BusLineSearch(getV(), query);
            busLineSearch.setOnBusLineSearchListener(new BusLineSearch.OnBusLineSearchListener() {
                @Override
                public void onBusLineSearched(BusLineResult busLineResult, int rCode) {
                    if (HttpLifecycleManager.isLifecycleActive(getV())) {
                        getV().onBusLineSearchedById(busLineResult, rCode);
                    }
                }
            });
            busLineSearch.searchBusLineAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    public void searchPoi(String keyWork) {
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyWork, "", "嘉兴");

            query.setPageSize(5);
            query.setCityLimit(true);
            query.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(getV(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (HttpLifecycleManager.isLifecycleActive(getV())) {
                        getV().onPoiSearched(poiResult, i);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

}
