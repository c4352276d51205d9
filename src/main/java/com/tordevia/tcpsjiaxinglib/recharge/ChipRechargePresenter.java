/*
 * Places a card recharge order, opens the returned payment page, and later confirms the order once
 * completion is reported. submitOrder signs and sends the order under interface 2151, checks the
 * reply's signature over its order number, saves that number in AppConfig.orderNo and opens the
 * payment URL. Each constructor registers the instance as the static CallbackHolder.callback,
 * through which onDone is reached. onDone sends the saved order number under 2280 and routes the
 * activity either to its result or to the transaction records.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.bean.ApplyForOrderBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.Callback;
import com.tordevia.tcpsjiaxinglib.util.CallbackHolder;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChipRechargePresenter extends BasePresenter implements Callback {
    public ChipRechargePresenter(Context context) {
        super(context);
        // Without an amount, orderAmount stays 0 and submitOrder sends ORDERMONEY 0.
        CallbackHolder.callback = this;
    }

    /**
     * Last payment URL opened by submitOrder, with single quotes removed; empty until an order
     * reply passes the signature check.
     */
    private String payUrl = "";

    /**
     * Already scaled by 100 in the constructor and sent as ORDERMONEY.
     */
    private int orderAmount;

    public ChipRechargePresenter(Context context, int orderAmount) {
        super(context);
        // The argument is multiplied by 100, so 50 is stored and sent as 5000; an argument above
        // 21474836 overflows the int.
        this.orderAmount = orderAmount * 100;
        // Replaces whatever presenter was registered before, so only the most recently built one
        // receives onDone.
        CallbackHolder.callback = this;
    }

    public final void openUrl(String url) {
        PageNavigator.openPage(context, url);
    }

    /**
     * 提交卡片充值订单：2151接口
     */
    public final void submitOrder(String orderType) {
        // orderType is sent unchanged as ORDERTYPE, while the card number, card tx, card type and
        // terminal id come from AppConfig, which must hold the current card before this call.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CARDNO", AppConfig.cardNo);
            jsonObject.put("CARDTX", AppConfig.cardTx);
            jsonObject.put("CARDTYPE", AppConfig.cardType);
            jsonObject.put("PAYTYPE", "6"); //卡片充值支付方式都是6
            jsonObject.put("ORDERMONEY", orderAmount);
            jsonObject.put("POUNDAGE", "0");
            jsonObject.put("ORDERTYPE", orderType);
            jsonObject.put("TEMINALID", AppConfig.terminalId);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2151", jsonObject.toString(), new ResultCallback() {
            @Override
            public final void onSuccess(String echoData) {
                ApplyForOrderBean applyForOrderBean = GsonUtil.jsonToBean(echoData, ApplyForOrderBean.class);
                String payurl = applyForOrderBean.getPAYURL();
                // Kept in AppConfig so onDone can send it in the 2280 confirmation after payment.
                AppConfig.orderNo = applyForOrderBean.getORDERNO();

                String json_sign = applyForOrderBean.getSIGN();

                try {
                    JSONObject json_send = new JSONObject();

                    //返回报文消息签名数据
                    json_send.put("ORDERNO", AppConfig.orderNo);
                    // The reply is checked by signing an object that holds only ORDERNO with the
                    // same trans key, then comparing the result, ignoring case, with the SIGN the
                    // server returned. A mismatch calls onSignError, and the payment page is not
                    // opened.
                    String reSign = AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(json_send, AppConfig.transKey));

                    if(!json_sign.equalsIgnoreCase(reSign)) {
                        //校验签名结果
                        onSignError();
                        return;
                    }

                    // Single quotes are stripped from the URL, so 'abc' becomes abc, before it is
                    // logged and opened.
                    payUrl = payurl.replace("'", "");
                    LogUtil.e("0000", "payInfo----->" + payUrl);
                    dismissLoading();
                    PageNavigator.openPage(context, payUrl);
                } catch (JSONException e) {
                    LogUtil.e(e.toString());
                    onDataError();
                }

            }

            @Override
            public final void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                dismissLoading();
                // These three return codes show a dialog saying the order limit has been reached;
                // pressing OK sends the activity the tag TransactionRecords with empty data. Any
                // other code only shows the server message.
                if ("9212".equals(returnCode) || "9213".equals(returnCode)
                        || "9214".equals(returnCode)) {

                    new AlertDialog.Builder(context).setTitle("提醒").setMessage("下单次数达到上限，请到充值订单完成未完成订单！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activityCallback.onResult("", "TransactionRecords");
                        }
                    }).create().show();
                } else {
                    ToastUtil.show(context, returnMsg);
                }

            }
        });
    }

    /**
     * Confirms the order saved by submitOrder. If no order reply arrived in this process,
     * AppConfig.orderNo still holds whatever it held before. TRADENO is sent empty.
     */
    @Override
    public final void onDone() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("ORDERNO", AppConfig.orderNo);
            jsonObject.put("TRADENO", "");
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendDataLoader("2280", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                dismissLoading();
                // A failed confirmation does not tell whether the order went through, so the
                // dialog asks the user to check the order records, then routes to
                // TransactionRecords.
                new AlertDialog.Builder(context).setTitle("提醒").setMessage("由于网络不稳定,请到充值订单中确认订单最新状态").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activityCallback.onResult("", "TransactionRecords");
                    }
                }).create().show();
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // On success the activity receives the tag ChipRecharge with empty data.
                ToastUtil.show(context, "卡片充值操作");
                activityCallback.onResult("", "ChipRecharge");
            }
        });
    }
}
