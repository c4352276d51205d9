/*
 * Shows a payment page in a WebView, loading the URL given in the payInfo extra. The page's script
 * reports the outcome through a JavaScript bridge named Native. A loading dialog follows the load
 * progress, and every link stays inside the same WebView. On a paySuccess report,
 * CallbackHolder.callback.onDone is called unless the static isRecentCall guard has accepted a
 * call within the last five seconds. The WebView is detached and destroyed together with the
 * activity.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.net.http.SslError;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.dialog.LoadingDialog2;
import com.tordevia.tcpsjiaxinglib.util.CallbackHolder;

public class TcpsNongShangPayActivity extends BaseNfcActivity {

    private WebView webView;
    private LoadingDialog2 loadingDialog;
    /**
     * Holds the time of the last accepted call and is shared by all instances. Its start value of
     * 0 makes the first call return false.
     */
    private static long lastCheckTime = 0;

    /**
     * 距上次返回false不足5秒时返回true
     * @return
     */
    public static boolean isRecentCall() {
        // For example, take calls at t, t+3000 ms and t+6000 ms. The first returns false and
        // stores t. The second returns true and leaves the stored time as it is. The third returns
        // false, because 6000 ms is not under 5000.
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastCheckTime;

        // 如果时间差不到5秒，返回true
        if (timeDiff < 5 * 1000) {
            return true;
        } else {
            // 更新上次检查时间，并返回false
            lastCheckTime = currentTime;
            return false;
        }
    }

    @Override
    public final void onResult(String cardId, String amt) {

    }

    @Override
    public final void onResult(String cardId, String balance, String orderNo) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.tcps_activity_nong_shang_pay;
    }

    @Override
    public final void initViews() {
        webView = findViewById(R.id.wv_pay);
        loadingDialog = new LoadingDialog2(context, "正在加载...");
        // Not cancelable, so only reaching progress 100 dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public final void initListeners() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int code, String description, String failingUrl) {
                super.onReceivedError(view, code, description, failingUrl);
                Log.e("0000", "error code--->" + code);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this same WebView; returning true keeps the system
                // from handling the link elsewhere.
                view.loadUrl(url);
                Log.e("0000", "url-->" + url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("0000", "newProgress--->" + newProgress);
                // The dialog is dismissed at 100 and shown again for any lower value, so each new
                // navigation brings it back.
                if(newProgress == 100){
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                        Log.e("0000", "dialog.dismiss()");
                    }
                } else {
                    if(loadingDialog != null && !loadingDialog.isShowing()){
                        loadingDialog.show();
                        Log.e("0000", "dialog.show()");
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Exposed to page script as window.Native; only methods marked @JavascriptInterface can be
        // called from script.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface // 必须添加
            public void JavaScriptCall_payResult(String resultMsg) {
                Log.e("0000", "JavaScriptCall_payResult===>" + resultMsg);
                // 充值成功：resultMsg="paySuccess"
                if("paySuccess".equals(resultMsg)){
                    Log.e("0000", "==********>>>>==NongShangInterface===javaScriptCall_payResult==>>>>*******=成功");
                    // A repeated success within five seconds returns here, without calling onDone
                    // and without finishing.
                    if (TcpsNongShangPayActivity.isRecentCall()) {
                        return;
                    }
                    CallbackHolder.callback.onDone();
                } else {
                    Log.e("0000", "==********>>>>==NongShangInterface===javaScriptCall_payResult==>>>>*******=失败");
                }
                // Reached on any non-success result, and on an accepted success after onDone.
                finish();
            }
        }, "Native");


        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能

        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        String payInfo = getIntent().getStringExtra("payInfo");

        // The extra is used directly as the URL, so an empty string loads nothing and the loading
        // dialog stays up.
        if (!"".equals(payInfo)) {
            webView.loadUrl(payInfo);
        }
    }

    @Override
    protected final void processTag() {

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The WebView is removed from its parent before destroy. The field is then set to null
            // so the check above skips it if this runs again.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
