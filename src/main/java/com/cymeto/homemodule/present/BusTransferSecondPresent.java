package com.cymeto.homemodule.present;

import androidx.annotation.Nullable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.cymeto.homemodule.ui.BusTransferSecondFragment;
import com.cymeto.publicmodule.base.XPresent;

public class BusTransferSecondPresent extends XPresent<BusTransferSecondFragment> {
    /**
     * 路径规划搜索类。
     */
    RouteSearch mRouteSearch = null;


    @Override
    public void attachV(BusTransferSecondFragment busTransferSecondFragment) {
        super.attachV(busTransferSecondFragment);
        //初始化
        try {
            mRouteSearch = new RouteSearch(getV().getContext());
            mRouteSearch
                    .setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                        @Override
                        public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
                            if (busRouteResult!=null&&errorCode==AMapException.CODE_AMAP_SUCCESS&&busRouteResult.getPaths().size()!=0){
                                reponse(busRouteResult);
                            }else{
                                reponse(null);
                            }
                        }

                        @Override
                        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                        }

                        @Override
                        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                        }

                        @Override
                        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                        }


                    });
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始搜索路径规划方案
     */
    public void routeSearch(LatLonPoint startPoint, LatLonPoint endPoint, int currentNum) {
        if (mRouteSearch != null) {
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    startPoint, endPoint);
            // 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, currentNum,
                    "嘉兴", 0);
            mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else {
            reponse(null);
        }
    }

    private void reponse(@Nullable BusRouteResult result) {
        // A result that arrives after the view is gone (and the presenter detached) is dropped.
        if (getV() != null && HttpLifecycleManager.isLifecycleActive(getV().getViewLifecycleOwner())) {
            getV().routeSearchResult(result);
        }
    }

}
