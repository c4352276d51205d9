package com.cymeto.minemodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.cymeto.minemodule.databinding.ActivityH5refundBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;

/**
 * Hosts the refund page given in the "url" extra; back walks the web history, and the page's
 * native_back closes it.
 */
public class H5RefundActivity extends XBindingActivity<IPresent, ActivityH5refundBinding> {
    private X5BridgeWebView webView;

    @Override
    protected ActivityH5refundBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityH5refundBinding.inflate(layoutInflater);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView = getBinding().x5webview.getWeb();
        webView.registerHandler(getString(R.string.native_back), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void bindEvent() {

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
