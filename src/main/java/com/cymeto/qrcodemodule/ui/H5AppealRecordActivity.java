/*
 * Displays a web page, whose address comes from the launching Intent's "url" extra, inside an X5
 * bridge web view that registers no JavaScript handlers. startActivity packs the extra; initData
 * reads it, takes the web view from the view binding, loads the page and wires the title bar's
 * back button. Both that button and the system back key walk back through the page history first
 * and close the screen only when no earlier page remains.
 */
package com.cymeto.qrcodemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.qrcodemodule.databinding.ActivityH5appealrecordBinding;

public class H5AppealRecordActivity extends XBindingActivity<IPresent, ActivityH5appealrecordBinding> {
    private String url;
    private X5BridgeWebView webView;

    /**
     * Launch helper: the url is stored under the "url" extra, the same key initData reads.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, H5AppealRecordActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // The web view has to be fetched before loadUrl runs, since loadUrl calls straight into
        // it.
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

    }

    @Override
    protected ActivityH5appealrecordBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5appealrecordBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public IPresent newP() {
        return null;
    }


}
