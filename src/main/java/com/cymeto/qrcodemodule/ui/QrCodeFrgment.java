/*
 * Hosts the QR-code web page in a bridged web view, built from the cached session, account and
 * user data. The page is reloaded on resume, when the fragment becomes visible, and after account
 * data is refreshed. JavaScript bridge handlers start native actions: re-login clears the cached
 * login keys, open-card fetches the account, refund-card confirms a cancellation, and
 * goSecondWebVC opens a native screen chosen by title. After each page load it asks the page to
 * refresh the balance. The presenter reports back through getUserAccountSuccess and
 * cancelCheckOutSuccess, which both end in loadUrl.
 */
package com.cymeto.qrcodemodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.github.lzyzsd.jsbridge.X5BridgeWebViewClient;
import com.hjq.gson.factory.GsonFactory;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.bean.CancelCheckOutResponse;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.bean.H5JumpInfo;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.TopActivityManager;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.publicmodule.weight.NormalDialog;
import com.cymeto.qrcodemodule.databinding.FragmentQrcodeBinding;
import com.cymeto.qrcodemodule.present.QrCodePresent;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.StatusBarUtil;
import com.tencent.smtt.sdk.WebView;
import com.therouter.TheRouter;

public class QrCodeFrgment extends XBindingFragment<QrCodePresent, FragmentQrcodeBinding> {

    private X5BridgeWebView webView;
    private NormalDialog refundCardDialog;

    public static QrCodeFrgment getInstance() {
        return new QrCodeFrgment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.addMarginTopEqualStatusBarHeight(getBinding().titleNv);
        initWebView();
        initClick();
    }

    public void loadUrl() {
        final String session_id = MkvUtils.getInstance().decodeString("session_id");
        final String user_account = MkvUtils.getInstance().decodeString("user_account");
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        // The H5_QRCODE template receives user id, session id, account and ali_authentication;
        // without a cached user, id and ali_authentication fall back to 0.
        final String url = String.format(ConstantNet.H5_QRCODE, userInfo != null ? userInfo.id : 0, session_id, user_account, userInfo != null ? userInfo.ali_authentication : 0);
        LogUtils.e("QrCodeFrgment loadUrl：：" + url.replaceAll("session_id=[^&]*", "session_id=***"));
        // The URL is always built and logged, but it is only loaded when isLogin(false) returns
        // true.
        if (isLogin(false)) {
            webView.loadUrl(url);
        }
    }

    private void initClick() {
        getBinding().customServerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5CustomerServiceActivity.startActivity(mActivityContext);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("QrCodeFrgment onResume：：");
        // The current page is reloaded first, then loadUrl loads a URL built from fresh cached
        // values, so a resume can trigger two loads.
        webView.reload();
        loadUrl();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("QrCodeFrgment onHiddenChanged：：" + hidden);
        // Only the change to visible reloads; hiding the fragment leaves the page as it is.
        if (!hidden) {
            loadUrl();
        }

    }

    public void initWebView() {
        webView = getBinding().x5webview.getWeb();
        webView.setWebViewClient(new X5BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("QrCodeFrgment onPageFinished：：" + url);

                // The handler posts to the current thread's looper; the 500 ms delay runs
                // refreshData after the page has finished, and only if isLogin(false) is true.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //检测是否登录
                        if (isLogin(false)) {
                            refreshData();
                        }
                    }
                }, 500);
                super.onPageFinished(view, url);
            }
        });

        // A title click clears the same five cached keys as native_relogin and routes to the main
        // activity.
        getBinding().titleNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("hello", "1111");
                MkvUtils.getInstance().removeKey("session_id");
                MkvUtils.getInstance().removeKey("user_account");
                MkvUtils.getInstance().removeKey("user_pwd");
                MkvUtils.getInstance().removeKey("model_user_info");
                MkvUtils.getInstance().removeKey("model_user_account");
                TheRouter.build("http://cymeto.com/module_app/mainactivity").navigation();
            }
        });

        //乘车码已经失效，需要重新登录。
        webView.registerHandler("native_relogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the key removal is guarded, so navigation still happens if a removal
                // throws.
                try {
                    MkvUtils.getInstance().removeKey("session_id");
                    MkvUtils.getInstance().removeKey("user_account");
                    MkvUtils.getInstance().removeKey("user_pwd");
                    MkvUtils.getInstance().removeKey("model_user_info");
                    MkvUtils.getInstance().removeKey("model_user_account");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TheRouter.build("http://cymeto.com/module_app/mainactivity").navigation();
            }
        });
        //立即开卡
        webView.registerHandler(getString(R.string.native_opencard), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("registerHandler", "native_opencard");
                // The account result arrives in getUserAccountSuccess, which caches it and reloads
                // the page.
                getP().getUserAccount();
            }
        });

        //撤销退卡
        webView.registerHandler(getString(R.string.native_refund_card), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("registerHandler", "native_refund_card");
                showRefundCardDialog();
            }
        });
        //返回后重新加载
        webView.registerHandler(getString(R.string.native_back), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("registerHandler", "native_back");
                // Rebuilds the URL from current cached values, so the page reflects any changes
                // made on the screen it returned from.
                loadUrl();
            }
        });

        webView.registerHandler(getString(R.string.native_refund_success), new BridgeHandler() {

            //退款申请完成后返回调用
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("registerHandler", "native_refund_success");
                loadUrl();
            }
        });
        //跳转二级页面
        webView.registerHandler(getString(R.string.goSecondWebVC), new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("goSecondWebVC", data);
                // The bridge data is parsed as JSON into H5JumpInfo; its titleStr picks the
                // destination and its path is appended to HOST_H5.
                H5JumpInfo h5JumpInfo = GsonFactory.getSingletonGson().fromJson(data, H5JumpInfo.class);
                if (isLogin(true)) {
                    UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
                    UserAccount userAccount = MkvUtils.getInstance().getModel("model_user_account", UserAccount.class);
                    // Missing cached models fall back to "" for strings, 0 for ints and 0.0 for
                    // the balance, so the query strings below are still built.
                    String account_id = userAccount != null ? userAccount.account_id : "";
                    int ali_authentication = userInfo != null ? userInfo.ali_authentication : 0;
                    int id = userInfo != null ? userInfo.id : 0;
                    final String url = ConstantNet.HOST_H5 + h5JumpInfo.path;
                    double banlance = userAccount != null ? userAccount.banlance : 0.0;
                    String accountNo = userAccount != null ? userAccount.account_no : "";
                    final String sessionId = MkvUtils.getInstance().decodeString("session_id");
                    // Titles are compared exactly; any title not listed opens CommonWebActivity
                    // with the bare URL and no query string.
                    if ("帮助".equals(h5JumpInfo.titleStr)) {
                        CommonWebActivity.startActivity(mActivityContext, url);
                    } else if ("退款".equals(h5JumpInfo.titleStr)) {
                        // With id 5, balance 12.5 and account "A1" this gives
                        // "?id=5&money=12.5&req_type=05&account_no=A1&session_id=…" after the
                        // path.
                        String _url = url + "?id=" + id + "&money=" + banlance + "&req_type=05" + "&account_no=" + accountNo + "&session_id=" + sessionId;
                        H5ApplyForRefundActivity.startActivity(mActivityContext, _url);
                    } else if ("账单".equals(h5JumpInfo.titleStr)) {
                        String _url = url + "?id=" + id + "&money=" + banlance + "&req_type=05" + "&account_no=" + accountNo + "&session_id=" + sessionId;
                        CommonWebActivity.startActivity(mActivityContext, _url, "账单");
                    } else if ("使用帮助".equals(h5JumpInfo.titleStr)) {
                        CommonWebActivity.startActivity(mActivityContext, url);
                    } else if ("充值".equals(h5JumpInfo.titleStr)) {
                        // %s formats the double with Double.toString, so a balance of 12.5 becomes
                        // "money=12.5" and 0.0 becomes "money=0.0".
                        String _url = String.format(url + "?account_no=%s&money=%s", accountNo, banlance);
                        H5CarCodeRechargeActivity.startActivity(mActivityContext, _url);
                    } else if ("乘车详情".equals(h5JumpInfo.titleStr)) {
                        CommonWebActivity.startActivity(mActivityContext, url, "乘车详情");
                    } else if ("乘车码详情".equals(h5JumpInfo.titleStr)) {
                        CommonWebActivity.startActivity(mActivityContext, url, "乘车码详情");
                    } else if ("申请退款".equals(h5JumpInfo.titleStr)) {
                        String _url = url + "?id=" + id + "&money=" + banlance + "&req_type=05" + "&account_no=" + accountNo + "&session_id=" + sessionId;
                        H5ApplyForRefundActivity.startActivity(mActivityContext, _url);
                    } else if ("订单记录".equals(h5JumpInfo.titleStr)) {
                        String _url = url + "?id=" + id + "&money=" + banlance + "&req_type=05" + "&account_id=" + account_id + "&account_no=" + accountNo + "&session_id=" + sessionId;
                        H5OrderRecordActivity.startActivity(mActivityContext, _url);
                    } else if ("账单申诉".equals(h5JumpInfo.titleStr)) {
                        String _url = url + "?id=" + id + "&money=" + banlance + "&req_type=05" + "&account_id=" + account_id + "&session_id=" + sessionId + "&account_no=" + accountNo;
                        H5AppealRecordActivity.startActivity(mActivityContext, _url);
                    } else if ("退卡".equals(h5JumpInfo.titleStr)) {
                        String _url = url + "?id=" + id + "&money=" + banlance + "&req_type=05" + "&account_id=" + account_id + "&session_id=" + sessionId + "&account_no=" + accountNo;
                        H5CardRefundActivity.startActivity(mActivityContext, _url);
                    } else if ("实名认证".equals(h5JumpInfo.titleStr)) {
                        // Unlike the other cases this uses urlStr, not path, with a "/" inserted
                        // after HOST_H5, and adds ali_authentication for the real-name screen.
                        String _url = ConstantNet.HOST_H5 + "/" + h5JumpInfo.urlStr + "?id=" + id + "&req_type=05" + "&account_id=" + account_id + "&session_id=" + sessionId + "&ali_authentication=" + ali_authentication;
                        H5RealNameActivity.startActivity(mActivityContext, _url);
                    } else {
                        CommonWebActivity.startActivity(mActivityContext, url);
                    }
                }


            }
        });
    }

    private void showRefundCardDialog() {
        if (refundCardDialog == null) {
            // The dialog is built once on the activity on top at first use and reused after that;
            // confirm asks the presenter to cancel the checkout.
            refundCardDialog = new NormalDialog(TopActivityManager.getInstance().getCurrentActivity(), "提示", "您确定要撤销退卡吗", false);
            refundCardDialog.setConfirmlOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getP().cancelCheckOut();

                }
            });
        }
        refundCardDialog.show();
    }

    @Override
    public QrCodePresent newP() {
        return new QrCodePresent();
    }

    @Override
    protected FragmentQrcodeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentQrcodeBinding.inflate(inflater, container, false);
    }


    @Override
    public void bindEvent() {

    }

    public void refreshData() {
        // The page's Refreshbalance handler is called with empty data, and its reply is ignored.
        webView.callHandler(getString(R.string.Refreshbalance), "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }


    //保存账户数据后重新加载页面
    public void getUserAccountSuccess(HttpResponse<GetUserAccountResponse> response) {
        // Only the first account in the list is cached; the page is reloaded even when the
        // response has no accounts.
        if (response.getContent() != null && response.getContent().data != null && response.getContent().data.size() > 0) {
            MkvUtils.getInstance().putModel("model_user_account", response.getContent().data.get(0));
        }
        loadUrl();
    }

    //撤销退卡成功
    public void cancelCheckOutSuccess(HttpResponse<CancelCheckOutResponse> response) {
        // Fetching the account again leads to getUserAccountSuccess, which caches it and reloads
        // the page.
        getP().getUserAccount();
        ToastUtils.showShort("撤销成功");
    }
}
