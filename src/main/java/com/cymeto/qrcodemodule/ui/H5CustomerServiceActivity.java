/*
 * Opens the customer-service web page, building its address from a fixed base plus parameters that
 * carry the stored user's id, so unlike the other web screens it needs no extra in the launching
 * Intent. initData fetches the web view, loads the page and wires the title bar's back button;
 * both that button and the system back key go back in page history before closing.
 */
package com.cymeto.qrcodemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.qrcodemodule.config.CustomerServerConfig;
import com.cymeto.qrcodemodule.databinding.ActivityH5customersserviceBinding;
import com.cymeto.utilscore.MkvUtils;

public class H5CustomerServiceActivity extends XBindingActivity<IPresent, ActivityH5customersserviceBinding> {
    private X5BridgeWebView webView;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, H5CustomerServiceActivity.class);
        context.startActivity(intent);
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
        // The user record is read from local key-value storage under "model_user_info"; when none
        // is stored the id stays 0, so for example a signed-out user opens the page with
        // getParams("0").
        UserInfo accountInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        int userId = 0;
        if (accountInfo != null) {
            userId = accountInfo.id;
        }
        try {
            webView.loadUrl(ConstantNet.H5_CUSTOMER_SERVICE
                    + CustomerServerConfig.getParams(String.valueOf(userId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initWebView() {
        webView = getBinding().x5webview.getWeb();

    }

    @Override
    protected ActivityH5customersserviceBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5customersserviceBinding.inflate(inflater);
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
