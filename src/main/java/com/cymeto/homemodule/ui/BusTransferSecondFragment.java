/*
 * Lists bus routes between two points that the host sets through setLatLonPoint, with three tabs
 * that rerun the search using different mode values. Every search goes through
 * BusTransferSecondPresent.routeSearch, and routeSearchResult is the entry point for results: it
 * fills the adapter or shows a hint. initData searches at once, so the points must be set before
 * it runs. reSearch and showing the fragment again both restart at tab 0. Tapping a route opens
 * BusRouteDetailActivity with its index and the whole latest result.
 */
package com.cymeto.homemodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cymeto.homemodule.adapter.BusTransferRouteAdapter;
import com.cymeto.homemodule.databinding.FragmentBustransfersecondBinding;
import com.cymeto.homemodule.present.BusTransferSecondPresent;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.weight.SpaceItemDecoration;
import com.cymeto.publicmodule.weight.TabEntity;

import java.util.ArrayList;

public class BusTransferSecondFragment extends XBindingFragment<BusTransferSecondPresent, FragmentBustransfersecondBinding> {

    /**
     * The latest result, kept so a tapped position can be passed with it to the detail screen; it
     * is null after an empty search.
     */
    private BusRouteResult busRouteResult;
    private LatLonPoint pointStart;
    private LatLonPoint pointEnd;

    public static BusTransferSecondFragment getInstance() {
        return new BusTransferSecondFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTablayout();
        initRecycler();
        // The first search uses mode 0, which matches the default tab 0.
        getP().routeSearch(pointStart, pointEnd, 0);
    }

    private void initRecycler() {
        busTransferRouteAdapter = new BusTransferRouteAdapter();
        busTransferRouteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BusRouteDetailActivity.startActivity(mActivityContext, position, busRouteResult);
            }
        });
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(mActivityContext));
        // Adds 8 units of spacing between route cards.
        getBinding().recycler.addItemDecoration(new SpaceItemDecoration(8));
        getBinding().recycler.setAdapter(busTransferRouteAdapter);
    }

    private BusTransferRouteAdapter busTransferRouteAdapter;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private void initTablayout() {
        // The tab order fixes the mode passed to routeSearch: position 0 uses 0, position 1 uses
        // 3, and position 2 uses 2.
        mTabEntities.add(new TabEntity("时间短", 0, 0));
        mTabEntities.add(new TabEntity("步行少", 0, 0));
        mTabEntities.add(new TabEntity("少换乘", 0, 0));
        getBinding().slTab.setTabData(mTabEntities);
        getBinding().slTab.setOnTabSelectListener(new OnTabSelectListener() {
                                                      @Override
                                                      public void onTabSelect(int position) {
                                                          switch (position) {
                                                              case 0:
                                                                  getP().routeSearch(pointStart, pointEnd, 0);
                                                                  break;
                                                              case 1:
                                                                  getP().routeSearch(pointStart, pointEnd, 3);
                                                                  break;
                                                              case 2:
                                                                  getP().routeSearch(pointStart, pointEnd, 2);
                                                                  break;
                                                          }
                                                      }

                                                      @Override
                                                      public void onTabReselect(int position) {
                                                          // Reselecting a tab only logs and starts no new
                                                          // search.
                                                          LogUtils.e("initTablayout", "onTabReselect:  " + position);
                                                      }
                                                  }
        );
    }

    @Override
    public BusTransferSecondPresent newP() {
        return new BusTransferSecondPresent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding shows the hint in place of the list and tabs. Showing again searches with mode 0
        // and resets the tab to 0, so the selected tab matches the mode.
        if (hidden) {
            getBinding().recycler.setVisibility(View.GONE);
            getBinding().slTab.setVisibility(View.GONE);
            getBinding().tvHint.setVisibility(View.VISIBLE);
        } else {
            //重新请求数据
            getP().routeSearch(pointStart, pointEnd, 0);
            getBinding().slTab.setCurrentTab(0);
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected FragmentBustransfersecondBinding onCreateViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentBustransfersecondBinding.inflate(inflater, container, false);
    }

    /**
     * Only stores the points; no search starts here, so a search with the new points needs
     * reSearch, initData or the fragment being shown again.
     */
    public void setLatLonPoint(LatLonPoint pointStart, LatLonPoint pointEnd) {
        this.pointStart = pointStart;
        this.pointEnd = pointEnd;
    }

    public void routeSearchResult(BusRouteResult busRouteResult) {
        this.busRouteResult = busRouteResult;
        // A null result hides the tabs along with the list, so another mode cannot be picked until
        // a later search, such as through reSearch, returns a result.
        if (busRouteResult == null) {
            getBinding().recycler.setVisibility(View.GONE);
            getBinding().slTab.setVisibility(View.GONE);
            getBinding().tvHint.setVisibility(View.VISIBLE);
        } else {
            busTransferRouteAdapter.replaceData(busRouteResult.getPaths());
            getBinding().recycler.setVisibility(View.VISIBLE);
            getBinding().slTab.setVisibility(View.VISIBLE);
            getBinding().tvHint.setVisibility(View.GONE);
        }
    }

    public void reSearch() {
        // Uses mode 0 and selects tab 0 together, the same pair as the initial search.
        getP().routeSearch(pointStart, pointEnd, 0);
        getBinding().slTab.setCurrentTab(0);
    }
}
