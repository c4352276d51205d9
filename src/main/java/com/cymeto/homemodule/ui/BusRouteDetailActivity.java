/*
 * Shows one bus route result on a map, with a pager of its alternative paths, a row of dots and a
 * segment list. The route result and the index of the starting path arrive as intent extras, which
 * startActivity sets. Selecting pager page i draws path i on the map, loads its segments and turns
 * dot i blue, so pages, dots and paths share one index. The MapView follows the activity's
 * lifecycle callbacks.
 */
package com.cymeto.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.cymeto.homemodule.adapter.BusRoutePagerAdapter;
import com.cymeto.homemodule.adapter.BusSegmentListAdapter;
import com.cymeto.homemodule.databinding.ActivityBusroutedetailBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.mapoverlay.BusRouteOverlay;

import java.util.List;

/**
 * 说明:路线详情页
 */
public class BusRouteDetailActivity extends XBindingActivity<IPresent, ActivityBusroutedetailBinding> implements ViewPager.OnPageChangeListener {
    private AMap mAMap;
    private MapView mMapView;
    private BusRouteResult busRouteResult;
    private BusRouteOverlay mBusrouteOverlay;
    /**
     * Index of the pager page and dot highlighted at start: the chosen path, as on the map and in
     * the segment list.
     */
    private int initNum = 0;
    /**
     * The dot that is currently blue, kept so that onPageSelected can turn it back to gray.
     */
    private Button mSelectedBt;
    private List<BusPath> mBusPathList;
    private BusPath mBuspath;
    private BusSegmentListAdapter mBusSegmentListAdapter;

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing. It must be a valid index into the result's
        // paths, because it is used directly with get.
        int position = getIntent().getIntExtra("position", 0);
        initNum = position;
        busRouteResult = getIntent().getParcelableExtra("result");
        mMapView = getBinding().ardMap;
        // The MapView gets onCreate with the saved state before getMap is called on it.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mBusPathList = busRouteResult.getPaths();
        drawableRoute(busRouteResult.getPaths().get(position));
        BusRoutePagerAdapter adapter = new BusRoutePagerAdapter(mContext, busRouteResult);
        getBinding().ardVpItem.setAdapter(adapter);
        // The current page is set before the listener is added, so the starting page does not
        // redraw the path that was just drawn above.
        getBinding().ardVpItem.setCurrentItem(initNum);
        getBinding().ardVpItem.addOnPageChangeListener(this);
        // The gray icon is decoded only for its pixel size, which fixes the width and height of
        // every dot.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_point_gray);
        for (int i = 0; i < mBusPathList.size(); i++) {
            Button bt = new Button(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            layoutParams.setMargins(6, 0, 0, 0);
            bt.setLayoutParams(layoutParams);
            // One dot is added per path, in path order. Only the dot at the starting index starts
            // blue.
            if (i == initNum) {
                bt.setBackgroundResource(R.mipmap.icon_point_blue);
                mSelectedBt = bt;
            } else {
                bt.setBackgroundResource(R.mipmap.icon_point_gray);
            }
            getBinding().ardLlPoint.addView(bt);
        }

        mBusSegmentListAdapter = new BusSegmentListAdapter();
        getBinding().recycle.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recycle.setAdapter(mBusSegmentListAdapter);
        // The segment list starts on the same path that is drawn on the map.
        mBusSegmentListAdapter.replaceDatas(busRouteResult.getPaths().get(position));

    }


    /**
     * The index and result become the "position" and "result" extras that initData reads. The
     * result must be Parcelable, since it is read back with getParcelableExtra.
     */
    public static void startActivity(Context context, int position, BusRouteResult busRouteResult) {
        Intent intent = new Intent(context, BusRouteDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("result", busRouteResult);
        context.startActivity(intent);
    }

    public void drawableRoute(BusPath busPath) {
        // Clearing the map first means each call leaves only the newly chosen path drawn.
        mAMap.clear();// 清理地图上的所有覆盖物
        mBusrouteOverlay = new BusRouteOverlay(this, mAMap, busPath, busRouteResult.getStartPos(), busRouteResult.getTargetPos());
        mBusrouteOverlay.removeFromMap();
        mBusrouteOverlay.addToMap();
        // Moves the camera so that the whole drawn path fits on screen.
        mBusrouteOverlay.zoomToSpan();
    }

    @Override
    protected ActivityBusroutedetailBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBusroutedetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    // ViewPager滑动监听
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    //ViewPager滑动监听
    @Override
    public void onPageSelected(int i) {
        // The new page index picks the path, which then drives both the segment list and the map.
        mBuspath = busRouteResult.getPaths().get(i);
        if (mBusSegmentListAdapter != null) {
            mBusSegmentListAdapter.replaceDatas(busRouteResult.getPaths().get(i));
        }
        drawableRoute(mBuspath);
        if (mSelectedBt != null) {
            mSelectedBt.setBackgroundResource(R.mipmap.icon_point_gray);
        }
        // Child i of the dot row is the dot added for path i in initData. It becomes the new
        // selected dot.
        Button bt = (Button) getBinding().ardLlPoint.getChildAt(i);
        bt.setBackgroundResource(R.mipmap.icon_point_blue);
        mSelectedBt = bt;
    }

    //ViewPager滑动监听
    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
