/*
 * Wraps an AMap location client for callers that need high-accuracy fixes with address data.
 * Either constructor stores its mode settings, then builds the client and its options around the
 * caller's listener. The caller then drives it with startLocation and stopLocation, and ends with
 * unRetist. One constructor asks for periodic updates at a given interval; the other chooses
 * between a single fix and periodic updates. With a null listener no client is built, so every
 * later call does nothing.
 */
package com.cymeto.publicmodule.privutils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AmapLocationUtils {
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    private AMapLocationListener aMapLocationListener;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Update period in milliseconds. It stays 0 when the boolean constructor is used, so that
     * constructor with isLocateOnce false passes 0 to setInterval.
     */
    private long interval;
    private boolean isOnce;

    /**
     * interval 持续定位的时间间隔
     * AMapLocationListener
     */
    public AmapLocationUtils(Context context, long interval, AMapLocationListener mLL) {
        if (mLL == null) return;
        this.interval = interval;
        this.aMapLocationListener = mLL;
        registLocationListener(context, mLL);
    }

    /**
     * isLocateOnce 单次定位还是持续定位
     * AMapLocationListener
     */
    public AmapLocationUtils(Context context, boolean isLocateOnce, AMapLocationListener mLL) {
        if (mLL == null) return;
        isOnce = isLocateOnce;
        this.aMapLocationListener = mLL;
        registLocationListener(context, mLL);
    }

    /**
     * Must run after isOnce and interval are assigned, because it reads them to choose the mode.
     * Any exception is only printed, which can leave mLocationClient null or without options
     * applied.
     */
    private void registLocationListener(Context context, AMapLocationListener mLL) {
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(context);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLL);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            /**
             * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
             * Battery_Saving，低功耗模式。
             * Device_Sensors，仅设备模式。
             */
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval constructor never sets isOnce, so it stays false and its interval is
            // applied. For example, 2000 requests a fix every 2000 ms.
            if(isOnce) {
                //获取一次定位结果：
                //该方法默认为false。
                mLocationOption.setOnceLocation(true);
            }else {
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(interval);
            }
            //获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);

            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);

            //设置http访问最大超时时间，单位毫秒
            mLocationOption.setHttpTimeOut(15000);
            //设置是否开启缓存
            mLocationOption.setLocationCacheEnable(false);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (null != mLocationClient) {
            // Stopping is skipped when the client is not running.
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Stops the client if it is running, detaches the stored listener and destroys the client.
     * mLocationClient is not reset to null, so later calls still reach the destroyed client.
     */
    public void unRetist() {
        if(null != mLocationClient && null != aMapLocationListener) {
            if(mLocationClient.isStarted()){
                mLocationClient.stopLocation();
            }
            mLocationClient.unRegisterLocationListener(aMapLocationListener);
            //销毁
            mLocationClient.onDestroy();
        }
    }

}
