/*
 * Opens a third-party bus service page in a bridged X5 web view and logs the user in by passing
 * their stored account as a URL parameter, DES-encrypted and hex-encoded. initData caches the web
 * view through initWebView before calling loadUrl, so webView is set before any load or back press
 * uses it. The title bar's back button and the system back key share one rule: step back through
 * the web history, and close the activity only when there is no history left.
 */
package com.cymeto.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.homemodule.databinding.ActivityH5jiushuibusBinding;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.utilscore.MkvUtils;

import java.nio.charset.StandardCharsets;

/**
 * 九水公交
 */
public class H5JiuShuiBusActivity extends XBindingActivity<IPresent, ActivityH5jiushuibusBinding> {
    /**
     * Taken from the binding in initWebView and null until initData runs; loadUrl and both back
     * handlers depend on that order.
     */
    private X5BridgeWebView webView;

    public H5JiuShuiBusActivity() {
    }

    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, H5JiuShuiBusActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public IPresent newP() {
        // Returns null because this screen makes no presenter calls of its own.
        return null;
    }

    @Override
    protected ActivityH5jiushuibusBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5jiushuibusBinding.inflate(inflater);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWebView();
        loadUrl();
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * description ：设置链接
     */
    public void loadUrl() {
        // Reads the saved account, or an empty string when none is saved, encrypts its UTF-8 bytes
        // with DES under the fixed key and no IV, and hex-encodes the result so it can go into the
        // query string as the param value.
        String key = MkvUtils.getInstance().decodeString("user_account", "");
        String key_des_result = EncryptUtils.encryptDES2HexString(key.getBytes(StandardCharsets.UTF_8), "YOUR_DES_KEY".getBytes(StandardCharsets.UTF_8), "DES", null);
        String url = String.format("https://app.xiaoyuan.ccb.com/nineWaterServer/login/thirdPartyLogin?flag=jtx&param=%s", key_des_result);
        LogUtils.e("loadUrl", "loadUrl");
        webView.loadUrl(url);
    }


    /**
     * description ：初始化webview
     */
    public void initWebView() {
        webView = getBinding().x5webview.getWeb();
    }


    /**
     * Same rule as the title bar back button, so both ways out behave alike.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
