/*
 * Shows the order-record web page from the "url" extra and lets the page rename the title bar or
 * close the screen through JavaScript bridge handlers. initData reads the address, registers the
 * handlers, loads the page and then saves the title bar's current text in title. Because a page
 * can replace the title, the title-bar back button puts the saved text back whenever it steps to
 * an earlier page, and closes the activity when no history is left.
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
import com.cymeto.qrcodemodule.databinding.ActivityH5orderrecordBinding;

public class H5OrderRecordActivity extends XBindingActivity<IPresent, ActivityH5orderrecordBinding> {
    private String url;
    private X5BridgeWebView webView;
    /**
     * Title bar text saved in initData, restored when the title-bar back button navigates back in
     * the page history.
     */
    private String title;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, H5OrderRecordActivity.class);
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
        title = getBinding().titleNv.getTitleText();
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    getBinding().titleNv.setTitleText(title);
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
        webView.registerHandler(getString(R.string.changeTitle), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data is used verbatim as the new title.
                getBinding().titleNv.setTitleText(data);
            }
        });
        webView.registerHandler(getString(R.string.goBackHomeVC), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

    }

    @Override
    protected ActivityH5orderrecordBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5orderrecordBinding.inflate(inflater);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The system back key also walks page history but leaves the title as the page last set
        // it.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


}
