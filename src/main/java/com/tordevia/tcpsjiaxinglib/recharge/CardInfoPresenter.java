/*
 * Sends three signed card and user queries to the recharge server and hands each raw reply to the
 * activity. Each public method shows the loading indicator, builds a JSON request from the shared
 * AppConfig values plus its arguments, signs it, and sends it through the inherited client under
 * its own interface code. On success the reply string goes to activityCallback with that code as
 * the second argument, so one activity callback can tell the replies apart. On error only a toast
 * with the server message is shown, and the activity is not called.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONObject;

public final class CardInfoPresenter extends BasePresenter {
    public CardInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Reads AppConfig.imei, cityNo, userId and transKey at call time, so they must be filled
     * before this runs; cardNo goes into the request as given.
     */
    public final void queryCard(String cardNo) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CARDNO", cardNo);
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // SIGN is the MD5 of the parameter string built with the trans key from the object as
            // it stands, so it has to be put after every other field; the millisecond CALLTIME is
            // among the fields it covers.
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            // If building or signing fails, nothing is sent: the error is logged, onDataError
            // reports it, and the method returns.
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2049", jsonObject.toString(), new ResultCallback() {

            @Override
            public final void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                dismissLoading();
                // The activity gets no callback on failure, so a screen waiting on this reply must
                // not rely on one.
                ToastUtil.show(context, returnMsg);
            }

            @Override
            public final void onSuccess(String echoData) {
                dismissLoading();
                activityCallback.onResult(echoData, "2049");
            }
        });
    }

    /**
     * Follows the same flow as queryCard with NICKNAME added, and forwards the reply tagged 2047.
     */
    public final void updateNickname(String nickname, String cardNo) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CARDNO", cardNo);
            jsonObject.put("NICKNAME", nickname);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2047", jsonObject.toString(), new ResultCallback() {

            @Override
            public final void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                dismissLoading();
                ToastUtil.show(context, returnMsg);

            }

            @Override
            public final void onSuccess(String echoData) {
                dismissLoading();
                activityCallback.onResult(echoData, "2047");
            }
        });
    }

    /**
     * Sends only the user identity fields, with no card number, and forwards the reply tagged
     * 2048.
     */
    public final void queryUserInfo() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2048", jsonObject.toString(), new ResultCallback() {

            @Override
            public final void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                dismissLoading();
                ToastUtil.show(context, returnMsg);
            }

            @Override
            public final void onSuccess(String echoData) {
                dismissLoading();
                activityCallback.onResult(echoData, "2048");
            }
        });
    }
}
