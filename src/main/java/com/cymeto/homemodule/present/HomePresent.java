package com.cymeto.homemodule.present;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.homemodule.request.GetHomePageImgRequest;
import com.cymeto.homemodule.request.GetNearbyStation;
import com.cymeto.homemodule.request.GetUnreadInfoRequest;
import com.cymeto.homemodule.response.GetHomePageImgResponse;
import com.cymeto.homemodule.response.GetUnreadInfoResponse;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.homemodule.ui.HomeFrgment;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.GetUnreadCountRequest;
import com.cymeto.publicmodule.bean.GetUnreadCountResponse;
import com.cymeto.publicmodule.bean.SetAllReadRequest;
import com.cymeto.publicmodule.bean.SetAllReadResponse;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;

public class HomePresent extends XPresent<HomeFrgment> {
    public HomePresent() {
        super();
    }

    public void getHomePageImg() {
        GetHomePageImgRequest.Content content = new GetHomePageImgRequest.Content();

        GetHomePageImgRequest request = new GetHomePageImgRequest();
        request.head = request.initHead(getV().getString(R.string.get_homepage_img));
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetHomePageImgResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetHomePageImgResponse> base) {
                        getV().getHomePageImgSuccess(base);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    public void searchWeather() {
        try {
            WeatherSearch weatherSearch = new WeatherSearch(getV().getContext());
            WeatherSearchQuery query = new WeatherSearchQuery(
                    "嘉兴", WeatherSearchQuery.WEATHER_TYPE_LIVE);
            //检索参数为城市和天气类型，实时天气为1、天气预报为2
            weatherSearch.setQuery(query);
            weatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult result, int i) {
                    if (HttpLifecycleManager.isLifecycleActive(getV())) {
                        getV().onWeatherLiveSearched(result, i);
                    }
                }

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
                }
            });
            weatherSearch.searchWeatherAsyn(); //异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void getUnreadCount() {
        GetUnreadCountRequest request = new GetUnreadCountRequest();
        request.head = request.initHead(getV().getString(R.string.get_unread_count));
        GetUnreadCountRequest.Content content = new GetUnreadCountRequest.Content();
        UserInfo model = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.user_id = model == null ? 0 : model.id;
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetUnreadCountResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetUnreadCountResponse> base) {
                        getV().hideProgressDialog();
                        getV().getUnreadCountSuccess(base);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                    }
                });
    }

    public void getUnreadInfo() {
        GetUnreadInfoRequest.Content content = new GetUnreadInfoRequest.Content();

        GetUnreadInfoRequest request = new GetUnreadInfoRequest();
        request.head = request.initHead(getV().getString(R.string.get_unread_info));
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetUnreadInfoResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetUnreadInfoResponse> base) {
                        getV().getUnreadInfoSuccess(base);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    public void getNearbyStation(double lat, double lng) {
        GetNearbyStation.Content content = new GetNearbyStation.Content();
        content.lat = lat;
        content.lng = lng;

        GetNearbyStation request = new GetNearbyStation();
        request.head = request.initHead(getV().getString(R.string.get_nearby_station));
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(request)
                .request(new OnHttpListener<HttpResponse<NearStation>>() {
                    @Override
                    public void onSucceed(HttpResponse<NearStation> base) {
                        getV().getNearbyStationResult(base);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().getNearbyStationResult(null);
                    }
                });
    }

    public void setAllRead(int type) {
        SetAllReadRequest request = new SetAllReadRequest();
        request.head = request.initHead(getV().getString(R.string.set_all_read));
        SetAllReadRequest.Content content = new SetAllReadRequest.Content();
        UserInfo model = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.user_id = model == null ? 0 : model.id;
        content.type = type;
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(request)
                .request(new OnHttpListener<HttpResponse<SetAllReadResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<SetAllReadResponse> base) {
                        getV().hideProgressDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                    }
                });
    }
}
