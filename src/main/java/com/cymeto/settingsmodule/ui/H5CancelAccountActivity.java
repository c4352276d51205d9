/*
 * Shows a web page for cancelling the account inside a bridge-enabled web view and reacts to
 * messages the page sends. loadUrl fills a format string with the stored user id, balance, account
 * number, session id and phone number. It uses 0 or an empty string when the stored models are
 * missing. The page can ask native code to clear cached app data and key-value stores and then
 * close, to simply close, or to show a toast. Both the title-bar back button and the system back
 * key step back through the web history first and close the screen only when there is none.
 */
package com.cymeto.settingsmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.hjq.gson.factory.GsonFactory;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.bean.H5ShowTips;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.settingsmodule.databinding.ActivityH5cancelaccountBinding;
import com.cymeto.utilscore.CacheHelper;
import com.cymeto.utilscore.MkvUtils;

/*** h5注销账号界面**/
public class H5CancelAccountActivity extends XBindingActivity<IPresent, ActivityH5cancelaccountBinding> {

    /**
     * Assigned in initWebView. Every other use assumes that has already run.
     */
    private X5BridgeWebView webView;
    public static void startActivity(Context context){
        Intent intent = new Intent(context, H5CancelAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initWebView must come first because it assigns webView, which loadUrl uses.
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

    @Override
    protected ActivityH5cancelaccountBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityH5cancelaccountBinding.inflate(layoutInflater);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public IPresent newP() {
        return null;
    }

    public void loadUrl(){
        String session_id =  MkvUtils.getInstance().decodeString("session_id");
        String phone =  MkvUtils.getInstance().decodeString("user_account");
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        UserAccount userAccount = MkvUtils.getInstance().getModel("model_user_account", UserAccount.class);
        // Defaults used when no user info or account model is stored. For example, id 0 and
        // balance 0 then go into the URL.
        int id = 0;
        double money = 0;
        String account_no = "";
        if (userInfo != null){
            id = userInfo.id;
        }
        if (userAccount != null){
            money = userAccount.banlance;
            account_no = userAccount.account_no;
        }
        // Argument order must match the placeholders in H5_CANCEL_ACCOUNT: id, balance, account
        // number, session id, phone.
        String urlStr = String.format(ConstantNet.H5_CANCEL_ACCOUNT,
                id,money,account_no,session_id,phone);
        // session_id is masked in the log
        LogUtils.e("loadUrl","loadUrl::"+urlStr.replace("session_id=" + session_id, "session_id=***"));
        webView.loadUrl(urlStr);
    }

    //region jsBridge

    public void initWebView() {
        webView = getBinding().x5webview.getWeb();
        // 接收H5注册方法
        webView.registerHandler("native_tologin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Wipes cached application data and the key-value stores named below, then closes
                // the screen. The page's callback function is never answered.
                CacheHelper.cleanApplicationData(mContext);
                MkvUtils.clearAll("mkv_id_http_cache");
                MkvUtils.clearAll("");
                finish();
            }
        });
        // Closes the screen with no cleanup, unlike native_tologin.
        webView.registerHandler(getString(R.string.goBackHomeVC), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        //点击提示
        webView.registerHandler(getString(R.string.tips), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data is JSON parsed into H5ShowTips, and only its describe text is shown.
                LogUtils.i("tips",data);
                H5ShowTips h5ShowTips = GsonFactory.getSingletonGson().fromJson(data, H5ShowTips.class);

                ToastUtils.showShort(h5ShowTips.getDescribe());
            }
        });
    }
    //endregion


    @Override
    public void onBackPressed() {
        // Same history-first rule as the title-bar back button.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
