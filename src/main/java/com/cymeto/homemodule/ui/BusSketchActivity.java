/*
 * Shows a bus line sketch page in an X5 bridge web view and loads it with the first location fix
 * after each resume. initData reads the line id and name, sets up the title bar and location
 * helper, then registers the bridge handlers. onResume starts location updates, and
 * onLocationChanged builds the page URL once, guarded by isLoadUrl. The page can call native
 * handlers to request login, fetch collection info through the presenter, or set the title. The
 * success and failure methods below answer the page through the CallBackFunction the handler
 * received.
 */
package com.cymeto.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.hjq.gson.factory.GsonFactory;
import com.cymeto.homemodule.databinding.ActivityBusbketchBinding;
import com.cymeto.homemodule.present.BusSketchPresent;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;
import com.cymeto.homemodule.response.SetCollectionInfoResponse;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.AmapLocationUtils;
import com.cymeto.utilscore.MkvUtils;
import com.tencent.smtt.sdk.WebSettings;

public class BusSketchActivity extends XBindingActivity<BusSketchPresent, ActivityBusbketchBinding> implements AMapLocationListener {

    private X5BridgeWebView webView;
    private AmapLocationUtils amapLocationUtils;
    private String line_id;
    private String line_name;

    /**
     * Lets only the first location fix after each onResume load the page; onResume clears it, so
     * returning to the screen reloads the page.
     */
    private boolean isLoadUrl=false;

    public static void startActvity(Context mContext,String url){
        Intent intent=new Intent(mContext,BusSketchActivity.class);
        intent.putExtra("url",url);
        mContext.startActivity(intent);
    }

    /**
     * The line id and name travel as extras and are read back in initData to build the page path
     * and set the title.
     */
    public static void startActvity(Context mContext,String line_id,String line_name){
        Intent intent=new Intent(mContext,BusSketchActivity.class);
        intent.putExtra("line_id",line_id);
        intent.putExtra("line_name",line_name);
        mContext.startActivity(intent);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The interval argument is 20000L and this activity is the listener; onResume, onPause and
        // onDestroy all use this helper.
        amapLocationUtils=new AmapLocationUtils(mContext,20000L,this);
        line_id=getIntent().getStringExtra("line_id");
        line_name=getIntent().getStringExtra("line_name");
        getBinding().titleNv.setTitleText(line_name);
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar back button pops web history before closing the activity, the same
                // as onBackPressed.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
        initWebView();
    }


    /**
     * Example: line_id "12", line_name "K1", latitude 30.7, longitude 120.7 and user id 5 give
     * H5_BUS_SKETCH + "/12/1/0/K1/2/30.7/120.7?user_id=5&city=" plus a fixed city value; latitude
     * comes before longitude.
     */
    public void loadUrl(AMapLocation aMapLocation){
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        // With no stored user model, 0 is sent as user_id.
        int userId=0;
        if(userInfo!=null){
            userId=userInfo.id;
        }
         double longitude=0;
         double latitude=0;
        // A null location leaves both coordinates at 0.
        if(aMapLocation!=null){
            longitude=aMapLocation.getLongitude();
            latitude=aMapLocation.getLatitude();
        }
        String url=ConstantNet.H5_BUS_SKETCH + "/"+line_id+"/1/0/"+line_name+"/2/"+latitude+"/"+longitude+"?user_id="+userId+"&city="+"嘉兴";
        LogUtils.e("H5_BUS_SKETCH","url::"+url);
        webView.loadUrl(url);
    }

    public void initWebView() {

        webView = getBinding().x5webview.getWeb();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // The handler name comes from a string resource, and the page receives no reply through
        // function here.
        webView.registerHandler(getString(R.string.logFirst), new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                isLogin(true);
            }
        });
        // When logged in, the presenter receives the callback so the reply can be sent once its
        // request ends; otherwise the page gets an empty string at once.
        webView.registerHandler(getString(R.string.refreshFavoritesList), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("BusSketchActivity","refreshFavoritesList"+data);
                if (isLogin(false)) {
                    getP().getCollectionInfo(function);
                } else {
                    function.onCallBack("");
                }
            }
        });

        // The page sets the native title text directly and gets no reply.
        webView.registerHandler("native_setTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                getBinding().titleNv.setTitleText(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoadUrl=false;
        amapLocationUtils.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        amapLocationUtils.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        amapLocationUtils.unRetist();
    }

    @Override
    public BusSketchPresent newP() {
        return new BusSketchPresent();
    }

    @Override
    protected ActivityBusbketchBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityBusbketchBinding.inflate(inflater);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Later fixes are ignored until the next onResume resets the flag.
        if(!isLoadUrl){
            isLoadUrl=true;
            loadUrl(aMapLocation);
        }
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }
    }

    /**
     * The page receives the whole HttpResponse as JSON, not only its content; a null content gives
     * an empty string, the same reply as a failure.
     */
    public void getCollectionInfoSuccess(HttpResponse<GetCollectionInfoResponse> response,CallBackFunction function) {
        if(response.getContent()!=null){
            String s = GsonFactory.getSingletonGson().toJson(response);
            LogUtils.e("BusSketchActivity","getCollectionInfoSuccess:"+s);
            function.onCallBack(s);
        }else {
            function.onCallBack("");
        }
    }

    public void getCollectionInfoFailed(CallBackFunction function) {
        function.onCallBack("");
    }

    /**
     * The page tells the outcomes apart by "1" for success and "2" for failure.
     */
    public void setCollectionInfoSuccess(HttpResponse<SetCollectionInfoResponse> response,CallBackFunction function) {
        function.onCallBack("1");
    }

    public void setCollectionInfoFailed(CallBackFunction function) {
        function.onCallBack("2");
    }
}
