/*
 * Loads a URL from the launching intent into a bridged web view and, when the page calls the
 * real-name certification handler, asks the user to confirm, requests Alipay parameters from the
 * presenter and starts Alipay authorization. The presenter calls back initRealNameRequestSuccess
 * with the parameters, which signs the request and opens Alipay. A successful result yields an
 * auth_code that goes back to the presenter. Its getIdentityCardSuccess reply writes the new
 * ali_authentication flag into the cached UserInfo and closes the screen.
 */
package com.cymeto.qrcodemodule.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.paycore.alipay.ALiPayHelper;
import com.cymeto.paycore.alipay.AliOrderInfoUtils;
import com.cymeto.paycore.alipay.AuthResult;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.AlipayInfo;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.qrcodemodule.databinding.ActivityH5realnameBinding;
import com.cymeto.qrcodemodule.present.H5RealNamePresent;
import com.cymeto.qrcodemodule.response.GetIdentityCardResponse;
import com.cymeto.utilscore.MkvUtils;

import java.util.Map;

// H5 页面调用原生支付宝实名认证
public class H5RealNameActivity extends XBindingActivity<H5RealNamePresent, ActivityH5realnameBinding> {

    /**
     * Set from the "url" extra in initData; null if the activity was started without it.
     */
    private String url;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, H5RealNameActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private X5BridgeWebView webView;
    private HintDialog hintDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initWebView must run before loadUrl, because it assigns webView, which loadUrl uses.
        url = getIntent().getStringExtra("url");
        initWebView();
        loadUrl();
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button walks the web history first and only closes the activity
                // when there is nothing to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    public void loadUrl() {
        // The session_id value is masked before logging; String.valueOf turns a null url into
        // "null" so replaceAll cannot throw here.
        LogUtils.e("loadUrl", "loadUrl::" + String.valueOf(url).replaceAll("session_id=[^&]*", "session_id=***"));
        webView.loadUrl(url);
    }

    public void initWebView() {
        webView = getBinding().x5webview.getWeb();
        // The handler ignores the page's data and never calls function, so the page gets no reply.
        webView.registerHandler(getString(R.string.native_realCertification), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                showRealNameHintDialog();
            }
        });

    }


    private void showRealNameHintDialog() {
        // The dialog is built once and reused; only a confirm press triggers the request, cancel
        // just closes it.
        if (hintDialog == null) {
            hintDialog = new HintDialog(mContext);
            hintDialog.setContent("您确定唤醒支付宝进行实名认证吗？")
                    .setNegativeButton("取 消")
                    .setPositiveButton("确 定").setListener(new HintDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        getP().initRealNameRequest();
                    }
                }
            });
        }
        hintDialog.show();
    }

    @Override
    public H5RealNamePresent newP() {
        return new H5RealNamePresent();
    }

    @Override
    protected ActivityH5realnameBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityH5realnameBinding.inflate(layoutInflater);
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

    // 支付宝实名
    public void initRealNameRequestSuccess(AlipayInfo response) {
        LogUtils.i("initRealNameRequestSuccess", String.valueOf(response));
        if (response != null) {
            // The current time in milliseconds becomes the target id, so each attempt uses a new
            // one.
            response.TARGET_ID = String.valueOf(System.currentTimeMillis());
            toAliAuth(response);
        }
    }

    private void toAliAuth(AlipayInfo response) {
        showLoadDialog("实名中...");
        // The auth parameters are built, encoded and signed with RSA2 using the returned key, and
        // the signature is appended after "&".
        Map<String, String> params = AliOrderInfoUtils.buildAuthInfoMap(response.PID, response.APPID, response.TARGET_ID, "RSA2");
        String info = AliOrderInfoUtils.buildOrderOrAuthParam(params);
        String sign = AliOrderInfoUtils.getSign(params, response.PRI_KEY, "RSA2");
        final String alipayInfo = info + "&" + sign;
        ALiPayHelper.toAuthorization(this, alipayInfo, new ALiPayHelper.ALiAuthCallback() {
            @Override
            public void onASuthResult(AuthResult authResult) {
                // The progress dialog is closed before any branch, so it also disappears on
                // failure or a null result.
                hideProgressDialog();
                if (authResult != null) {
                    // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 从授权结果中取出 auth_code 用于获取身份信息
                        LogUtils.d("onASuthResult", authResult.getResult());
                        // For a result like "success=true&auth_code=abc&user_id=1", splitting on
                        // "&" gives three parts; the part containing "auth_code" is split on "="
                        // and index 1, "abc", is kept.
                        String[] temp = authResult.getResult().split("&");
                        String auth_code = "";
                        for (String s : temp) {
                            // Any part containing "auth_code" matches and the last match wins; if
                            // none match, an empty code is sent to the presenter.
                            if (s.contains("auth_code")) {
                                auth_code = s.split("=")[1];
                            }
                        }
                        getP().getIdentityCard(auth_code);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("实名失败");
                    }
                } else {
                    ToastUtils.showShort("实名失败");
                }
            }
        });
    }

    public void getIdentityCardSuccess(HttpResponse<GetIdentityCardResponse> response) {
        LogUtils.d("getIdentityCardSuccess", response.getContent().user_info.toString());
        // Only ali_authentication is copied into the cached user model; all other cached fields
        // are kept as they were.
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        userInfo.ali_authentication = response.getContent().user_info.ali_authentication;
        LogUtils.d("getIdentityCardSuccess", "save result:" + response.getContent().user_info.toString());
        MkvUtils.getInstance().putModel("model_user_info", userInfo);
        ToastUtils.showShort("实名成功");
        // Closing returns to the screen that opened this one, which reloads its page when it
        // resumes.
        finish();
    }

}
