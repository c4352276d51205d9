/*
 * Hosts the refund-application web page passed in the "url" extra and lets that page drive the
 * native screen through three JavaScript bridge handlers. initData reads the address, and
 * initWebView fetches the web view and registers the handlers before loadUrl requests the page.
 * Two of the handlers close the activity; the third shows a short toast built from JSON the page
 * sends. Back navigation, from the title bar or the system key, goes through web history before
 * closing.
 */
package com.cymeto.qrcodemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.hjq.gson.factory.GsonFactory;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.H5ShowTips;
import com.cymeto.qrcodemodule.databinding.ActivityH5applyforrefundBinding;

public class H5ApplyForRefundActivity extends XBindingActivity<IPresent, ActivityH5applyforrefundBinding> {
    private String url;
    private X5BridgeWebView webView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, H5ApplyForRefundActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // Handlers are registered here, ahead of loadUrl, so they exist by the time the page
        // script can call them.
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
        // Handler names come from string resources in the shared module, so the page and the app
        // must agree on those resource values.
        webView.registerHandler(getString(R.string.goBackHomeVC), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // Reacts the same way as the previous handler: the page's data is ignored and the activity
        // finishes.
        webView.registerHandler(getString(R.string.native_closecard), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        webView.registerHandler(getString(R.string.tips), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("tips", data);
                // The page sends a JSON object; only its describe field is shown, as a short
                // toast.
                H5ShowTips tipsBean = GsonFactory.getSingletonGson().fromJson(data, H5ShowTips.class);
                ToastUtils.showShort(tipsBean.getDescribe());
            }
        });

    }

    @Override
    protected ActivityH5applyforrefundBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5applyforrefundBinding.inflate(inflater);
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
