/*
 * Queries the user's state with a signed request under interface 1023 and hands the raw reply to
 * the activity. queryUserState shows the loading indicator, builds the request from AppConfig
 * values, and on success forwards the reply tagged 1023. On failure it only shows the server
 * message, so the activity gets no callback.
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

public final class UserStatePresenter extends BasePresenter {
    public UserStatePresenter(Context context) {
        super(context);
    }

    public final void queryUserState() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // SIGN is computed from the fields already added, so it comes last.
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            // A build failure sends nothing and is reported through onDataError.
            onDataError();
            return;
        }
        client.sendData("1023", jsonObject.toString(), new ResultCallback() {
            @Override
            public final void onSuccess(String echoData) {
                dismissLoading();
                activityCallback.onResult(echoData, "1023");
            }

            @Override
            public final void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                dismissLoading();
                ToastUtil.show(context, returnMsg);
            }
        });
    }
}
