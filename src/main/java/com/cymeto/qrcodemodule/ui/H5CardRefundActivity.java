/*
 * Shows the card-refund web page named by the "url" extra and lets the page close the screen
 * through one JavaScript bridge handler. initData reads the address, and initWebView takes the web
 * view from the binding and registers the handler before loadUrl requests the page, so the handler
 * exists before any page script runs. Back presses from the title bar or the system key step back
 * through the page history and only finish the activity once no earlier page is left.
 */
package com.cymeto.qrcodemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.qrcodemodule.databinding.ActivityH5cardrefundBinding;

public class H5CardRefundActivity extends XBindingActivity<IPresent, ActivityH5cardrefundBinding> {
    private String url;
    private X5BridgeWebView webView;

    /**
     * Callers pass the page address here; it travels in the "url" extra read by initData.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, H5CardRefundActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        initWebView();
        loadUrl();
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    public void loadUrl() {
        LogUtils.e("loadUrl", "loadUrl::" + url);
        webView.loadUrl(url);
    }

    public void initWebView() {
        webView = getBinding().x5webview.getWeb();
        // When the page calls this handler the activity finishes; the data it sends is not read.
        webView.registerHandler(getString(R.string.native_closecard), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

    }

    @Override
    protected ActivityH5cardrefundBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5cardrefundBinding.inflate(inflater);
    }


    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


}
