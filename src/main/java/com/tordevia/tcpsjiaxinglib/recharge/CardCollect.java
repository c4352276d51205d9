/*
 * Sends signed user requests to the server: collecting a card number, listing collected cards and
 * querying orders. It can also ask the user, through a dialog, whether to collect a card. Each
 * request puts its fields in a JSONObject and signs them with AppConfig.transKey through
 * MakeSignUtil. The MD5 of that string is stored as SIGN, and the request is posted under its
 * transaction code. Results go either to a toast or to activityCallback.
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
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONObject;

public final class CardCollect extends BasePresenter {
    public CardCollect(final Context context) {
        super(context);
    }

    /**
     * Reports only through toasts and shows no loading indicator; nothing is passed to
     * activityCallback.
     */
    public final void collectCard(final String myCardNo) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CARDNO", myCardNo);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // SIGN is added after signing, so it is not part of the signed string.
            final String sign = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
            jsonObject.put("SIGN", AppDes.MD5(sign));
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        client.sendData("2050", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                ToastUtil.show(context, "收藏成功");
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                ToastUtil.show(context, msg);
            }
        });
    }

    public final void confirmCollectCard(final String myCardNo) {
        // The dialog cannot be dismissed without a choice, and both buttons end in queryOrders, so
        // the order list is loaded either way.
        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("提醒")
                .setMessage("是否收藏卡号？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        queryOrders();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // collectCard does not wait for its reply, so the two requests go out back
                        // to back and may complete in either order.
                        collectCard(myCardNo);
                        queryOrders();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Lists the user's collected cards under transaction 2048 and passes the raw response body to
     * the activity.
     */
    public final void queryCollectedCards() {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            final String requestData = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
            jsonObject.put("SIGN", AppDes.MD5(requestData));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2048", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                dismissLoading();
                activityCallback.onSuccess(body, "2048");
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                dismissLoading();
                // Only error code 9100 is forwarded to the activity; every other error is just
                // shown as a toast.
                if("9100".equals(code)){
                    activityCallback.onFailure(code, msg, "2048");
                }else{
                    ToastUtil.show(context, msg);
                }
            }
        });
    }

    /**
     * Requests the first page of up to 10 orders under transaction 2062. The start and end times
     * are empty, SEARCHTYPE is "-1" and the order number comes from AppConfig.
     */
    public final void queryOrders() {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("STARTTIME", "");
            jsonObject.put("ENDTIME", "");
            jsonObject.put("ISPAGE", "1");
            jsonObject.put("PAGESIZE", 10);
            jsonObject.put("PAGE", "1");
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("SEARCHTYPE", "-1");
            jsonObject.put("ORDERNO", AppConfig.orderNo);
            jsonObject.put("ORDERTYPE", "");
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            final String requestData = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
            jsonObject.put("SIGN", AppDes.MD5(requestData));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2062", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                dismissLoading();
                activityCallback.onSuccess(body, "2062");
            }

            // Errors are only shown as a toast; the activity is not told of them.
            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, msg);
            }
        });
    }
}
