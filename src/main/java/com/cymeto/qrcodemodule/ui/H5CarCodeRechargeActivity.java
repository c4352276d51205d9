/*
 * Runs a recharge web page and turns its order request into a native WeChat or Alipay payment. The
 * page calls the "sureOrder" bridge handler with JSON, which is parsed into PayRequestInfo and
 * passed to the presenter's createOrderPay. createOrderPaySuccess receives the created order with
 * a flag choosing which payment path to start. Alipay reports its result through a callback passed
 * to ALiPayHelper, while the WeChat result arrives as a WxPayResultEvent on the EventBus, so the
 * subscription made in bindEvent must stay in place until onDestroy. Both paths show a loading
 * dialog that the result handlers hide, and a successful payment closes the screen.
 */
package com.cymeto.qrcodemodule.ui;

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
import com.hjq.gson.factory.GsonFactory;
import com.cymeto.paycore.alipay.ALiPayHelper;
import com.cymeto.paycore.alipay.AliOrderInfoUtils;
import com.cymeto.paycore.alipay.PayResult;
import com.cymeto.paycore.wxpay.WXPayUtils;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.PayRequestInfo;
import com.cymeto.publicmodule.event.WxPayResultEvent;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.qrcodemodule.databinding.ActivityH5carcoderechargeBinding;
import com.cymeto.qrcodemodule.present.H5CarCodeRechargePresent;
import com.cymeto.qrcodemodule.response.CreateOrderPayResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

public class H5CarCodeRechargeActivity extends XBindingActivity<H5CarCodeRechargePresent, ActivityH5carcoderechargeBinding> {

    private String url;
    private X5BridgeWebView webView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, H5CarCodeRechargeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        // Subscribes for WxPayResultEvent, the only way the WeChat payment outcome reaches this
        // screen; onDestroy removes the subscription.
        EventBus.getDefault().register(mContext);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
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
        // Either of these two page calls simply closes the activity, ignoring the data sent.
        webView.registerHandler(getString(R.string.native_back), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        webView.registerHandler(getString(R.string.goBackHomeVC), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();

            }
        });

        //sureOrder 充值js
        webView.registerHandler("sureOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("sureOrder", data);
                // Gson gives null for null or empty input, which the check below catches so no
                // order request is made.
                PayRequestInfo info = GsonFactory.getSingletonGson().fromJson(data, PayRequestInfo.class);
                if (info != null) {
                    getP().createOrderPay(info);
                }

            }
        });

    }


    @Override
    protected ActivityH5carcoderechargeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityH5carcoderechargeBinding.inflate(inflater);
    }

    @Override
    public H5CarCodeRechargePresent newP() {
        return new H5CarCodeRechargePresent();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Chooses the payment channel for an order already created: isWxPay true starts WeChat, false
     * starts Alipay; a response with no data shows a creation-failure toast and starts neither.
     */
    public void createOrderPaySuccess(HttpResponse<CreateOrderPayResponse> response, boolean isWxPay) {
        LogUtils.i("createOrderPaySuccess", String.valueOf(response.getContent().data));
        CreateOrderPayResponse.DataBean data = response.getContent().data;
        if (data == null) {
            ToastUtils.showShort("创建订单失败");
            return;
        }
        if (isWxPay) {
            jumpWxPay(data);
        } else {
            jumpAliPay(data);
        }
    }


    /**
     * 支付状态回调event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventHandle(WxPayResultEvent event) {
        hideProgressDialog();
        // An errCode of 0 counts as success and closes the screen; any other code shows the
        // event's desc text.
        if (event.errCode == 0) {
            ToastUtils.showShort("充值成功");
            finish();
        } else {
            ToastUtils.showShort(event.desc);
        }
    }

    private void jumpAliPay(CreateOrderPayResponse.DataBean data) {
        showLoadDialog("充值中...");
        // The order string is rebuilt from the fields in the response, and the sign received with
        // them is appended unchanged after the encoded parameters rather than computed on the
        // device.
        Map<String, String> stringMap = AliOrderInfoUtils.buildOrderParamMapWithUrl(data.app_id, data.biz_content, data.timestamp, data.notify_url, data.sign_type, data.version);
        String orderInfo = AliOrderInfoUtils.buildOrderOrAuthParam(stringMap) + "&sign=" + data.sign;
        ALiPayHelper.toPay(mContext, orderInfo, new ALiPayHelper.ALiPatCallback() {

            @Override
            public void onPayResult(PayResult payResult) {
                hideProgressDialog();
                // A null result is reported as a payment failure; otherwise resultStatus decides,
                // and any other status shows the memo text from the result.
                if (payResult != null) {
                    // "9000" 表示支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ToastUtils.showShort("充值成功");
                        finish();
                    } else {
                        ToastUtils.showShort(payResult.getMemo());
                    }
                } else {
                    ToastUtils.showShort("支付失败");
                }

            }
        });
    }

    /**
     * Only starts the WeChat payment; the loading dialog stays up until onEventHandle receives the
     * result event.
     */
    private void jumpWxPay(CreateOrderPayResponse.DataBean data) {
        showLoadDialog("充值中...");
        WXPayUtils.WXPayBuilder payBuilder = new WXPayUtils.WXPayBuilder();
        // Every field, including the sign, is copied from the order response; packageX supplies
        // the package value.
        payBuilder.setAppId(data.appid)
                .setPartnerId(data.partnerid)
                .setPrepayId(data.prepayid)
                .setPackageValue(data.packageX)
                .setNonceStr(data.noncestr)
                .setTimeStamp(data.timestamp)
                .setSign(data.sign)
                .build().toWXPayNotSign(mContext);
    }
}
