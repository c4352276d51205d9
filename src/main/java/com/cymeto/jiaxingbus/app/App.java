/*
 * Sets up process-wide services when the application starts. attachBaseContext turns off router
 * debug mode and installs MultiDex. onCreate then stores the instance in a static field,
 * initializes MMKV, switches LogUtils off, registers the route maps, configures EasyHttp and
 * starts crash reporting. The X5 web core is prepared only when a stored privacy-consent flag is
 * true. initX5Web reads the static application field, so it depends on onCreate having set it
 * first.
 */
package com.cymeto.jiaxingbus.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.EasyConfig;
import com.cymeto.publicmodule.net.model.RequestHandler;
import com.cymeto.publicmodule.net.server.RequestServer;
import com.cymeto.utilscore.MkvUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.therouter.TheRouter;

import a.RouterMap__TheRouter__1044168587;
import a.RouterMap__TheRouter__18453980;
import a.RouterMap__TheRouter__2089339067;
import a.RouterMap__TheRouter__2097476503;
import a.RouterMap__TheRouter__qrcodemodule;
import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Holds the running Application, assigned in onCreate; it is null before that, and initX5Web
     * would then pass null to QbSdk.
     */
    public static Application application;
    @Override
    protected void attachBaseContext(Context base) {
        TheRouter.setDebug(false);
        super.attachBaseContext(base);
        // MultiDex must be installed before classes from secondary dex files are touched;
        // everything in onCreate depends on that.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application=this;
        // MMKV has to be initialized before any MMKV instance is opened, so this stays ahead of
        // the later steps that read stored values.
        MMKV.initialize(this);
        // With the switch off, the LogUtils.i calls in initX5Web's callbacks produce no output.
        LogUtils.getConfig().setLogSwitch(false);
        // Registered here, as TheRouter's Gradle plugin that would generate this is not in the build.
        RouterMap__TheRouter__1044168587.addRoute();
        RouterMap__TheRouter__18453980.addRoute();
        RouterMap__TheRouter__2089339067.addRoute();
        RouterMap__TheRouter__2097476503.addRoute();
        RouterMap__TheRouter__qrcodemodule.addRoute();
        initEasyHttp();
        // Reads the consent flag from the "mkv_id_privacy" store with a default of false, so a
        // fresh install with nothing stored skips X5 setup.
        boolean isAgreePrivacy= MkvUtils.getInstance("mkv_id_privacy").decodeBoolean("is_agree_privacy",false);
        if(isAgreePrivacy){
            initX5Web();
        }
        // Crash reporting starts last, after HTTP and the optional X5 setup; the third argument
        // turns on Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 初始化 easy http
     */
    public void initEasyHttp() {
        // A plain client with builder defaults; EasyConfig.into() installs it, with the settings
        // below, as the global EasyHttp configuration.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        // A failed request is retried once after 2000 ms, so a request that keeps failing is
        // attempted twice in all.
        EasyConfig.with(okHttpClient)
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(this))
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求重试时间
                .setRetryTime(2000)
                .into();
    }


    /**
     * Static so it can be called without an App reference, but it uses the static application
     * field and therefore must run after onCreate has assigned it; core downloads are also allowed
     * over mobile data.
     */
    public static void initX5Web(){
        QbSdk.setDownloadWithoutWifi(true);
        //设置 X5 的最小版本
        QbSdk.setCoreMinVersion(45912);
        // The listener callbacks only log download, install and progress events.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.i("initX5Web", "onDownloadFinished: " + i);

            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.i("initX5Web", "onInstallFinished: " + i);

            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.i("initX5Web", "Core Downloading: " + i);

            }
        });
        // Results arrive through these callbacks, which only log when the core has finished and
        // whether the view layer came up.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.i("initX5Web", "onCoreInitFinished");

            }

            @Override
            public void onViewInitFinished(boolean success) {
                LogUtils.i("initX5Web", "onViewInitFinished: " + success);

            }

        });
    }

}
