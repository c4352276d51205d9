/*
 * Runs the card top-up once an order exists. startRecharge hands the order info to an AlipayHelper
 * and starts a CardReadTask with that helper. This object is the helper's PayResultListener, and
 * onPaySuccess sends a signed confirmation for AppConfig.orderNo under request code 2980. On
 * success the activity is told "ChipRecharge". On error a dialog appears, and its button tells the
 * activity "TransactionRecords" so the order state can be checked there.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.util.AlipayHelper;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.CardReadTask;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONObject;

public final class ChipRechargeRequest extends BasePresenter implements AlipayHelper.PayResultListener {

    private AlipayHelper alipayHelper;

    public ChipRechargeRequest(final Context context) {
        super(context);
        alipayHelper = new AlipayHelper(context);
        // Set in the constructor, so the helper has this object as its listener before any task
        // starts.
        alipayHelper.listener = this;

    }

    public final void startRecharge(final String orderInfo) {
        // payInfo is set before the task starts, because the task receives the helper that holds
        // it.
        alipayHelper.payInfo = orderInfo;
        new CardReadTask(alipayHelper).start();
    }

    @Override
    public final void onPaySuccess() {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("ORDERNO", AppConfig.orderNo);
            // TRADENO goes empty; only AppConfig.orderNo names the order.
            jsonObject.put("TRADENO", "");
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("CITYNO", AppConfig.cityNo);
            // SIGN goes last, so the signing call sees every other field.
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2980", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(final String result) {
                dismissLoading();
                ToastUtil.show(context, "卡片充值操作");
                activityCallback.onResult("", "ChipRecharge");
            }

            @Override
            public void onError(final String code, final String msg, final String desc, final Exception e) {
                dismissLoading();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("提醒").setMessage("由于网络不稳定,请到充值订单中确认订单最新状态")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                                activityCallback.onResult("", "TransactionRecords");
                            }
                        });
                alertDialog.create().show();
            }
        });
    }
}
