/*
 * Requests a new recharge order from the server with command 2051 and hands the returned payment
 * link back to the hosting view. The presenter fixes the order amount in the server's unit at
 * construction. It builds a JSON request from the user, device and card values held in AppConfig,
 * signs it, and sends it through the inherited client. On success it stores the order number in
 * AppConfig and reports the link. On failure it either shows a dialog that leads the view to the
 * order records or shows the server's message.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.bean.ApplyForOrderBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONObject;

public final class ApplyOrderPresenter extends BasePresenter {

    /**
     * Last payment link received, with single quotes removed; stays empty until a 2051 call
     * succeeds.
     */
    private String payUrl = "";
    private int amount = 0;

    //order money=amount*100

    public ApplyOrderPresenter(Context context, int amount) {
        super(context);
        // Stored as the given amount times 100, so an amount of 50 is sent as ORDERMONEY 5000.
        this.amount = amount * 100;
    }

    //申请充值订单 向父view传入支付链接 2051

    public final void applyOrder(String ordertype) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            // Manufacturer and model joined by a slash.
            String phoneModel = manufacturer + "/" + model;
            js.put("USERID", AppConfig.userId);
            js.put("IMEI", AppConfig.imei);
            js.put("CITYNO", AppConfig.cityNo);
            js.put("CARDNO", AppConfig.cardNo);
            js.put("CARDTX", AppConfig.cardTx);
            js.put("CARDTYPE", AppConfig.cardType);
            js.put("PAYTYPE", "1");
            js.put("ORDERMONEY", amount);
            js.put("POUNDAGE", "0");
            js.put("ORDERTYPE", ordertype);
            js.put("TEMINALID", AppConfig.terminalId);
            js.put("PHONEMODEL", phoneModel);
            js.put("CALLTIME", System.currentTimeMillis());
            // SIGN is put in last, so the MD5 is taken over the parameter string built from every
            // field above plus the trans key, without SIGN itself.
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            // If building the request fails, nothing is sent and onDataError from the base
            // presenter handles the report.
            onDataError();
            return;
        }

        client.sendData("2051", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ApplyForOrderBean bean = GsonUtil.jsonToBean(result, ApplyForOrderBean.class);
                String payInfo = bean.getPAYURL();
                AppConfig.orderNo = bean.getORDERNO();  //订单编号
                // Single quotes are stripped from the link before it is kept and passed on.
                payUrl = payInfo.replace("'", "");
                LogUtil.e("0000", "payInfo----->" + payUrl);
                dismissLoading();
                activityCallback.onResult(payUrl, "2051");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                if ("9212".equals(code) || "9213".equals(code) || "9214".equals(code)) {
                    new AlertDialog.Builder(context)
                            .setTitle("提醒")
                            .setMessage("下单次数达到上限，请到充值订单完成未完成订单！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Once the dialog is closed, an empty result tagged
                                    // TransactionRecords sends the view to the order records
                                    // instead of a payment page.
                                    activityCallback.onResult("", "TransactionRecords");
                                }
                            })
                            .create().show();
                } else {
                    ToastUtil.show(context, errorMsg);
                }
            }
        });
    }

}
