/*
 * Shows a set of nearby stations on a map, lets the user select one, and lists the lines passing
 * through the selected station. The station list and starting index come in as intent extras.
 * drawMark adds one marker per station in list order, so mMarkers index i always pairs with
 * mNearStations index i, and both marker clicks and the station-locate button depend on that
 * pairing. The line list is built by matching the station's crossing line ids against locally
 * stored lines, and the presenter's collection result is merged into it whenever the selection
 * changes or a new result arrives. Station coordinates are converted from GPS before use on the
 * map, while the device fix is used as is.
 */
package com.cymeto.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.cymeto.homemodule.adapter.NearLineAdapter;
import com.cymeto.homemodule.databinding.ActivityNearstationmapBinding;
import com.cymeto.homemodule.present.NearStationMapPresent;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;
import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.Record;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.weight.SpaceItemDecoration;
import com.cymeto.utilscore.MkvUtils;

import java.util.ArrayList;
import java.util.List;

public class NearStationMapActivity extends XBindingActivity<NearStationMapPresent, ActivityNearstationmapBinding> {
    /**
     * Kept index-aligned with mNearStations so that a marker's position in this list is the index
     * of its station.
     */
    public List<Marker> mMarkers = new ArrayList<>();//绘制过的点位列表
    private List<NearStation.RealData> mNearStations = new ArrayList<>(); // 站点数据列表

    /**
     * The selected station, which is always mNearStations.get(currentIndex) after initData and
     * after each marker click.
     */
    private NearStation.RealData stationData;
    //地图 地图控制器 图层样式(我的位置)
    private MapView mMapView;
    private AMap mAMap;
    private LatLngBounds mLatLngBounds;
    private MyLocationStyle myLocationStyle;
    private int currentIndex;
    private NearLineAdapter nearLineAdapter;

    /**
     * The last collection response, cached so a marker click can reapply collection flags to the
     * freshly loaded lines of the new station.
     */
    private HttpResponse<GetCollectionInfoResponse> result;

    /**
     * currentIndex must be a valid index into stationInfoList, because initData calls get with it
     * without a range check.
     */
    public static void startActivity(Context context, ArrayList<NearStation.RealData> stationInfoList, int currentIndex) {
        Intent intent = new Intent(context, NearStationMapActivity.class);
        intent.putParcelableArrayListExtra("stationInfoList", stationInfoList);
        intent.putExtra("currentIndex", currentIndex);
        context.startActivity(intent);
    }

    @Override
    public NearStationMapPresent newP() {
        return new NearStationMapPresent();
    }

    @Override
    protected ActivityNearstationmapBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityNearstationmapBinding.inflate(layoutInflater);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are read without checks; a missing currentIndex defaults to 0, and the list
        // must be present and non-empty for the get below.
        mNearStations = getIntent().getParcelableArrayListExtra("stationInfoList");
        currentIndex = getIntent().getIntExtra("currentIndex", 0);

        stationData = mNearStations.get(currentIndex);

        // The order matters: initMapView sets mAMap before drawMark adds markers, and
        // initRecycleView creates nearLineAdapter before initViewData calls replaceData on it.
        initMapView(savedInstanceState);
        initClick();
        initRecycleView();
        initViewData(stationData);
        initBehaviorListener();
        drawMark(); //将所有的站点显示出来

        // One second after setup, the station-locate button is clicked in code, so the camera
        // moves to the selected station and its marker jumps just as if the user had tapped it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getBinding().stationLocationIv != null) {
                    getBinding().stationLocationIv.performClick();
                }
            }
        },1000);

    }

    private void initBehaviorListener() {
        // The sheet starts hidden. While it is fully expanded both locate buttons are hidden, and
        // in every other state they are shown.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getBinding().designBottomSheet1);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    getBinding().myLocationIv.setVisibility(View.GONE);
                    getBinding().stationLocationIv.setVisibility(View.GONE);
                } else {
                    getBinding().myLocationIv.setVisibility(View.VISIBLE);
                    getBinding().stationLocationIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

        });
    }

    private void initViewData(NearStation.RealData data) {
        getBinding().stationName.setText(data.name);
        // The distance value is shown with the metre suffix appended directly.
        getBinding().distanceNum.setText(data.distance + "米");

        List<Line> lines = getDataLineList(data.list);
        //获得当前站点所有的线路信息
        nearLineAdapter.replaceData(lines);

    }

    /**
     * Returns an empty list when the station has no crossing lines or nothing is stored locally.
     * Otherwise, for each crossing line in order, it adds every stored line with an equal id, so
     * the output follows the crossing order. Example: crossing ids [A, C] against stored [A, B, C]
     * gives [A, C], and a crossing id with no stored match is dropped.
     */
    private List<Line> getDataLineList(List<NearStation.RealData.CrossLine> list) {
        List<Line> lineList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return lineList;
        }
        List dataList = MkvUtils.getInstance("mkv_id_record_locallinesearch")
                .getDataList("list_local_lines", new TypeToken<List<Line>>() {
                }.getType());
        if (dataList == null || dataList.size() == 0) {
            return lineList;
        }
        for (NearStation.RealData.CrossLine crossLine : list) {
            for (Line line : (List<Line>) dataList) {
                if (crossLine.line_id.equals(line.id)) {
                    lineList.add(line);
                }
            }
        }

        return lineList;
    }

    private void initRecycleView() {
        nearLineAdapter = new NearLineAdapter();
        nearLineAdapter.setOnLineClickListener(new NearLineAdapter.OnLineClickListener() {
            @Override
            public void onItemClick(Line item, int position) {
                BusSketchActivity.startActvity(mContext, item.id, item.name);
            }

            @Override
            public void onCollectClick(Line item, boolean isCollect, int position) {
                // A collect toggle reaches the presenter only when isLogin(true) returns true; the
                // adapter position is passed along unchanged.
                if (isLogin(true)) {
                    getP().setCollectionInfo(item, isCollect, position);
                }
            }
        });
        // A spacing decoration of 28 is placed between the line rows.
        getBinding().lineStationList.addItemDecoration(new SpaceItemDecoration(28));
        getBinding().lineStationList.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().lineStationList.setAdapter(nearLineAdapter);
    }

    /**
     * Returns the configured converter rather than a point; callers call convert() to get the map
     * coordinate, and each convert() call converts again.
     */
    private CoordinateConverter convertAmapGPS(double lat, double lon) {
        CoordinateConverter coordinateConverter = new CoordinateConverter(mContext);
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        LatLng latLng = new LatLng(lat, lon);
        coordinateConverter.coord(latLng);
        return coordinateConverter;
    }

    private void initClick() {
        getBinding().stationLocationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected station is converted from GPS and the camera is fitted to a
                // single-point bounds with padding 10, which centres it; the second move then
                // fixes the zoom at 16.
                double lon = stationData.lng;
                double lat = stationData.lat;
                CoordinateConverter coordinateConverter = convertAmapGPS(lat, lon);
                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                boundsBuilder.include(coordinateConverter.convert());

                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10));
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

                // Relies on the marker at currentIndex belonging to stationData, which holds as
                // long as drawMark has run for the current list.
                Marker marker = mMarkers.get(currentIndex);
                startJumpAnimation(marker);
            }
        });
        getBinding().navMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a fix yet there is no start point.
                if (mAMap.getMyLocation() == null) {
                    return;
                }
                Record startPoint = new Record();
                // The start point uses the fix as is, while the end point is converted from GPS.
                startPoint.setLat(mAMap.getMyLocation().getLatitude());
                startPoint.setLon(mAMap.getMyLocation().getLongitude());
                startPoint.setName("我的位置");

                Record endPoint = new Record();
                CoordinateConverter coordinateConverter = convertAmapGPS(stationData.lat, stationData.lng);
                endPoint.setLat(coordinateConverter.convert().latitude);
                endPoint.setLon(coordinateConverter.convert().longitude);
                endPoint.setName(stationData.name);

                BusTransferActivity.startActivity(mContext,
                        startPoint,
                        endPoint, true);
            }
        });

        getBinding().myLocationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location style is reapplied before the fix check, so it is reset even when
                // there is no fix to move to.
                mAMap.setMyLocationStyle(myLocationStyle);
                if (mAMap.getMyLocation() == null) {
                    return;
                }

                double longitude = mAMap.getMyLocation().getLongitude();
                double latitude = mAMap.getMyLocation().getLatitude();

                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                boundsBuilder.include(new LatLng(latitude, longitude));

                // As with the station button, a single-point bounds centres the camera on the fix,
                // here with no padding, and the zoom is then set to 16.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0));
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            }
        });

    }

    private void initMapView(Bundle savedInstanceState) {
        mMapView = getBinding().fnmMvMap;
        // The MapView must receive onCreate with the saved state before getMap; onResume, onPause
        // and onDestroy below forward the other lifecycle calls.
        mMapView.onCreate(savedInstanceState);

        mAMap = mMapView.getMap();

        //定位类型
        myLocationStyle = new MyLocationStyle()
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
                .strokeColor(Color.parseColor("#552A8FFF"))
                .radiusFillColor(Color.parseColor("#552A8FFF"));

        //设置定位蓝点的style
        mAMap.setMyLocationStyle(myLocationStyle);

        //显示定位蓝点
        mAMap.setMyLocationEnabled(true);

        //隐藏放大缩小按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);

        // The clicked marker is matched by id against mMarkers to find its station index; the
        // selection, the line list and the cached collection flags are then refreshed, since
        // replaceData loads new Line objects from storage. Returning true consumes the click, and
        // the jump animation shows the info window itself.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < mMarkers.size(); i++) {
                    Marker marker1 = mMarkers.get(i);
                    if (marker.getId().equals(marker1.getId())) {
                        currentIndex = i;
                        stationData = mNearStations.get(i);
                        initViewData(stationData);
                        refreshCollect(result);
                    }
                }
                startJumpAnimation(marker);
                return true;
            }
        });
        //绑定标点点击窗口
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View layout = getLayoutInflater().inflate(com.cymeto.homemodule.R.layout.layout_info, null);
                TextView title = layout.findViewById(com.cymeto.homemodule.R.id.li_tv_title);
                // Only the text before the first "-" in the marker title is shown; a title without
                // "-" is shown whole, so "North-Gate" displays as "North".
                title.setText(marker.getTitle().split("-")[0]);
                return layout;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Collection info is requested on every resume while logged in, so flags are refreshed
        // after returning from other screens.
        if (isLogin(false)) {
            getP().getCollectionInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * mark 标点跳动动画效果
     */
    public void startJumpAnimation(Marker marker) {
        try {
            // The target point lies 125dp above the marker on screen: the position is projected to
            // pixels, moved up, and projected back to map coordinates.
            LatLng latLng = marker.getPosition();
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= ConvertUtils.dp2px(125);
            LatLng target = mAMap.getProjection().fromScreenLocation(point);

            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve starts at 0, peaks at 0.5 at the midpoint and returns to 0 at
                        // the end, so the marker rises toward the target and drops back. For
                        // example, input 0.25 gives 0.375 and input 0.75 gives about 0.067.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });

            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
            marker.showInfoWindow();
        } catch (Exception e) {
            // Any exception thrown while building or starting the animation is printed and
            // ignored, so callers carry on without the jump.
            e.printStackTrace();
        }
    }

    /**
     * 绘制mark
     */
    public void drawMark() {
        // Earlier markers are taken off the map and the list is cleared so that marker indexes
        // restart at 0 and stay aligned with mNearStations.
        if (mNearStations != null && mNearStations.size() > 0) {
            for (Marker marker : mMarkers) {
                marker.remove();
            }
        }
        mMarkers.clear();
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (int i = 0; i < mNearStations.size(); i++) {
            NearStation.RealData stationInfo = mNearStations.get(i);
            CoordinateConverter coordinateConverter = convertAmapGPS(stationInfo.lat, stationInfo.lng);
            LatLng latLng = coordinateConverter.convert();
            boundsBuilder.include(latLng);
            // The anchor at the bottom centre puts the tip of the icon on the station coordinate.
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(stationInfo.name)
                    .anchor(0.5f, 1.0f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhandian_map)));
            Marker marker = mAMap.addMarker(markerOptions);
            //初始化默认点位动画
            ScaleAnimation animationForMarkerAdd = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
            //给当前Marker的动画函数都定为LinearInterpolator
            animationForMarkerAdd.setInterpolator(new LinearInterpolator());
            //Marker的新增动画持续时间
            animationForMarkerAdd.setDuration(1000);
            //设置完Marker动画后必须执行一次，否则动画效果看不出来
            marker.setAnimation(animationForMarkerAdd);
            marker.startAnimation();
            //默认第一个点位来个跳跃效果
            if (i == 0) {
                startJumpAnimation(marker);
            }
            //添加到点位列表，用来存储站点点位，之后批量删去
            mMarkers.add(marker);
        }
        //保存包含所有站点的视野范围
        mLatLngBounds = boundsBuilder.build();
    }

    /**
     * Copies the returned collect flag into the adapter row at pos and redraws the rows; a null
     * line leaves every row unchanged. pos must still be in range of the adapter data.
     */
    public void setCollectionInfoSuccess(Line line, int pos) {
        if (line != null) {
            nearLineAdapter.getData().get(pos).isCollect = line.isCollect;
            nearLineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the response before applying it, so later marker clicks can apply it to other
     * stations' lines.
     */
    public void getCollectionInfoSuccess(HttpResponse<GetCollectionInfoResponse> result) {
        this.result = result;
        refreshCollect(result);
    }

    /**
     * Each line ends up collected only if some entry's object_id equals its id: a match sets true
     * and stops the scan, and each non-matching entry before it sets false. For example, with
     * entries [X, Y] and line Y, X sets false and then Y sets true. A null or empty data list
     * leaves the current flags untouched.
     */
    private void refreshCollect(HttpResponse<GetCollectionInfoResponse> result) {
        if (result != null) {
            if (result.getContent().data != null && result.getContent().data.size() > 0) {
                List<Line> list = nearLineAdapter.getData();
                for (Line line : list) {
                    for (GetCollectionInfoResponse.Data datum : result.getContent().data) {
                        if (line.id.equals(datum.object_id)) {
                            line.isCollect = true;
                            break;
                        }
                        line.isCollect = false;
                    }
                }
                nearLineAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void bindEvent() {

    }
}
