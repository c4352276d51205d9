/*
 * Drives the home tab: a weather readout, an image banner, a scrolling notice strip with unread
 * badges, shortcut buttons and a three-page pager of nearby stations, collected lines and bus
 * lines. initData wires the clicks, builds the pager, creates the location helper and asks the
 * HomePresent for banner images and weather. The presenter reports back through the public success
 * and result methods. Location runs only while the fragment is resumed; each fix is stored for the
 * transfer button and sent to the presenter, and the nearby-station reply is pushed into the first
 * pager page. Each resume refreshes the notice list, and also the unread count when the user is
 * logged in.
 */
package com.cymeto.homemodule.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.cymeto.homemodule.databinding.FragmentHomeBinding;
import com.cymeto.homemodule.present.HomePresent;
import com.cymeto.homemodule.response.GetHomePageImgResponse;
import com.cymeto.homemodule.response.GetUnreadInfoResponse;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.bean.GetUnreadCountResponse;
import com.cymeto.publicmodule.bean.Record;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.AmapLocationUtils;
import com.cymeto.publicmodule.privutils.PermissionUtils;
import com.cymeto.publicmodule.privutils.WeatherUtil;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.StatusBarUtil;
import com.therouter.TheRouter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFrgment extends XBindingFragment<HomePresent, FragmentHomeBinding> implements AMapLocationListener {
    /**
     * Pager pages in tab order; the adapter reads positions from this list, so its indexes must
     * match the titles array in initBottomPage.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public HomePresent newP() {
        return new HomePresent();
    }

    @Override
    protected FragmentHomeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    public static HomeFrgment getInstance() {
        return new HomeFrgment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height so the top bar is not drawn under it.
        StatusBarUtil.addMarginTopEqualStatusBarHeight(getBinding().topLl);
        initClick();
        initBottomPage();
        // Created in initData because onResume, onPause and onDestroy all call into it; this
        // fragment is passed as the listener that receives fixes.
        locationUtils = new AmapLocationUtils(mActivityContext, 20 * 1000, this);
        getP().getHomePageImg();

        getP().searchWeather();
    }

    /**
     * The same array is both requested and checked with XXPermissions.isGranted, so the check and
     * the request always cover the same permissions.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,};

    /**
     * Latest fix from onLocationChanged; it stays null until the first fix arrives, and until then
     * the transfer button does nothing.
     */
    private AMapLocation aMapLocation;

    /**
     * Callers return right after this, so the screen the user tapped opens only on a later tap,
     * once the permissions are granted.
     */
    public void requestPermission() {
        PermissionUtils.with(mActivityContext)
                .permission(permissions)
                .permissioDesc("定位与设备信息")
                .jumgSetting(false)
                .request(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        locationUtils.startLocation();
        // Only logged-in users fetch the unread count; the notice list is fetched for everyone.
        if (isLogin(false)) {
            getP().getUnreadCount();
        }
        getP().getUnreadInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startLocation in onResume, so no fixes arrive while the fragment is hidden.
        locationUtils.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper that was created once in initData.
        locationUtils.unRetist();
    }

    private AmapLocationUtils locationUtils;

    /**
     * description ：设置信息滚动
     */
    private void initTextSwitch(List<GetUnreadInfoResponse.Inform> data) {
        // A null or empty list returns early and leaves the switcher showing its earlier titles.
        // Otherwise each notice adds its title in order, so three notices make the strip cycle
        // through three strings.
        if (data != null && data.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (GetUnreadInfoResponse.Inform inform : data) {
                strings.add(inform.title);
            }
            getBinding().cusTswitch.setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(strings)
                    .startSwitch(4000);
        }
    }

    /**
     * description ：初始化页面的按钮事件
     */
    private void initClick() {
        getBinding().cusTswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
                // Falls back to "0" when no user is stored; a user with id 42 opens H5_NOTICE +
                // "/42".
                String uid = userInfo != null ? String.valueOf(userInfo.id) : "0";
                String url = ConstantNet.H5_NOTICE + "/" + uid;
                CommonWebActivity.startActivity(mActivityContext, url, "通知");
            }
        });
        getBinding().phoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service is reached through a router path and only after isLogin(true)
                // passes.
                if (isLogin(true)) {
                    TheRouter.build("http://cymeto.com/module_qrcode/h5customerserviceactivity").navigation();
                }
            }
        });
        //搜索页面
        getBinding().searchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs the location and phone-state permissions; without them it asks for
                // them and stops.
                if (!XXPermissions.isGranted(mActivityContext, permissions)) {
                    requestPermission();
                    return;
                }
                LocalLineSearchActivity.startActivity(mActivityContext);
            }
        });
        //公车换乘
        getBinding().routeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XXPermissions.isGranted(mActivityContext, permissions)) {
                    requestPermission();
                    return;
                }
                // no location fix yet
                if (aMapLocation == null) {
                    return;
                }
                // Builds the start point from the last fix under the label for the user's own
                // location; the destination is passed as null.
                Record record = new Record();
                record.setLat(aMapLocation.getLatitude());
                record.setLon(aMapLocation.getLongitude());
                record.setName("我的位置");
                BusTransferActivity.startActivity(mActivityContext, record, null, false);
            }
        });
        //九水公交
        getBinding().jiushuiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bus service page needs a logged-in user because it signs in with the stored
                // account.
                if (isLogin(true)) {
                    H5JiuShuiBusActivity.startActivity(mActivityContext);
                }
            }
        });
        //失物招领
        getBinding().lostAndFoundLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
                // The page opens for anyone, with user_id 0 when no user is stored. After it
                // opens, logged-in users also send setAllRead(1) to the presenter.
                int user_id = userInfo != null ? userInfo.id : 0;
                String url = ConstantNet.H5_LOST_ARTICLE + "?user_id=" + user_id;
                CommonWebActivity.startActivity(mActivityContext, url);
                if (isLogin(false)) {
                    getP().setAllRead(1);
                }
            }
        });
    }


    private NearStationFragment nearStationFragment;

    private void initBottomPage() {
        // Index-aligned with mFragments: 0 is nearby stations, 1 collected lines, 2 bus lines.
        final String[] titles = new String[]{"附近站点", "收藏线路", "公交线路"};
        CollectionLineFragment collectionLineFragment = CollectionLineFragment.getInstance();
        // Kept as a field because getNearbyStationResult feeds its data into this page.
        nearStationFragment = NearStationFragment.getInstance();
        BusLineFragment busLineFragment = BusLineFragment.getInstance();
        mFragments.add(nearStationFragment);
        mFragments.add(collectionLineFragment);
        mFragments.add(busLineFragment);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild them.
        getBinding().viewpager.setOffscreenPageLimit(3);
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        getBinding().viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

        });

        // Bound after the adapter is set so the tab strip can read titles through getPageTitle;
        // tab 0, nearby stations, starts selected.
        getBinding().slTab.setViewPager(getBinding().viewpager);
        getBinding().slTab.setCurrentTab(0);
    }

    /**
     * description ：信息条数
     */
    public void getUnreadInfoSuccess(HttpResponse<GetUnreadInfoResponse> responseHttpResponse) {
        // The count goes to the badge first, then the notice titles go to the scrolling strip.
        getBinding().badgeview.setNum(responseHttpResponse.getContent().count);
        initTextSwitch(responseHttpResponse.getContent().data);
    }

    /**
     * description ：附近站点
     */
    public void getNearbyStationResult(HttpResponse<NearStation> responseHttpResponse) {
        // A missing response or an empty station list both end in setDataList(null), so the page
        // is cleared rather than left showing stale stations.
        if (responseHttpResponse != null && responseHttpResponse.getContent().data != null && responseHttpResponse.getContent().data.size() > 0) {
            nearStationFragment.setDataList(responseHttpResponse.getContent().data);
        } else {
            nearStationFragment.setDataList(null);
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stored before the request so the transfer button uses the newest fix; every fix starts a
        // new nearby-station query.
        this.aMapLocation = aMapLocation;
        getP().getNearbyStation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }


    // 天气数据
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only a success code with a non-null live result changes the view. The temperature gets
        // "℃" appended, so "23" shows as "23℃", and the weather text picks the icon.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                getBinding().ftTvTemp.setText(weatherLiveResult.getLiveResult().getTemperature() + "℃");
                WeatherUtil.showWeatherPic(getBinding().ftIvWeather, weatherLiveResult.getLiveResult().getWeather());
            }
        }
    }

    /**
     * description ：设置banner的数据
     */
    public void initBanner(List<GetHomePageImgResponse.Data> list) {
        LogUtils.e("initBanner");
        // A null list is replaced by an empty one so the local banner can still be appended.
        if (list == null) {
            list = new ArrayList<>();
        }
        // A local image typed "custom" is always added last, so two server images give three
        // banner items. Its path is set after add, which still works because the list holds the
        // same object.
        GetHomePageImgResponse.Data data = new GetHomePageImgResponse.Data();
        data.type = "custom";
        list.add(data);
        data.path = imageTranslateUri(mActivityContext, R.mipmap.banner);

        BannerImageAdapter<GetHomePageImgResponse.Data> dataBannerImageAdapter = new BannerImageAdapter<GetHomePageImgResponse.Data>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, GetHomePageImgResponse.Data data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.path)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
                // The custom item's listener is cleared so that a listener set for another item on
                // the same view does not linger; other items open jump_url with their title.
                if ("custom".equals(data.type)) {
                    holder.imageView.setOnClickListener(null);
                } else {
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonWebActivity.startActivity(mActivityContext, data.jump_url, data.title);
                        }
                    });
                }
            }
        };
        getBinding().banner
                .setAdapter(dataBannerImageAdapter)
                .isAutoLoop(true)
                .addBannerLifecycleObserver(this)
                .setBannerRound(20);
        // Because the custom item is always present, any server image makes size at least 2 and
        // starts the loop; with no server images, size is 1 and the banner stays still.
        int size = list.size();
        if (size > 1) {
            getBinding().banner.start();
        }

    }

    /**
     * Builds an android.resource URI from the package, type and entry names; for R.mipmap.banner
     * it ends in "/mipmap/banner".
     */
    private String imageTranslateUri(Context context, int drawableId) {
        Resources r = context.getResources();
        String imagUrl = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(drawableId)
                + "/" + r.getResourceTypeName(drawableId)
                + "/" + r.getResourceEntryName(drawableId);
        return Uri.parse(imagUrl).toString();
    }

    /**
     * description ：设置banner的数据
     */
    public void getHomePageImgSuccess(HttpResponse<GetHomePageImgResponse> data) {
        // Passes the server list straight to initBanner, which appends the local item to it.
        initBanner(data.getContent().data);
    }

    public void getUnreadCountSuccess(HttpResponse<GetUnreadCountResponse> responseHttpResponse) {
        if (responseHttpResponse != null && responseHttpResponse.getContent() != null && responseHttpResponse.getContent().data != null) {
            // The badge is hidden when loss_count is 0 and shown otherwise; its text is set to the
            // number either way.
            getBinding().tvMsgCount.setVisibility(responseHttpResponse.getContent().data.loss_count == 0 ? View.GONE : View.VISIBLE);
            getBinding().tvMsgCount.setText(String.valueOf(responseHttpResponse.getContent().data.loss_count));
        }
    }
}
