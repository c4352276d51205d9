/*
 * Submits an annual-check request ("3252") for a card. It first requires both photo strings to be
 * non-empty. It then copies the card-read fields from CheckYearReadCardBean into a request signed
 * with the transport key held in AppConfig. Success is reported to the activity with an empty
 * response. Error code "9006" is forwarded as a failure; any other error only shows the server's
 * message.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.bean.CheckYearReadCardBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONObject;

/**
 * 卡片年审提交流程
 * 拍照 → 组装参数 → 提交年审 → 返回结果
 */
public final class YearCheckSubmitter extends BasePresenter {

    public YearCheckSubmitter(Context context) {
        super(context);
    }

    /**
     * 提交年审
     * @param bean 读卡得到的年审信息
     * @param IDIMG 身份证正面照
     * @param IDIMG2 手持证件照
     */
    public final void submitYearCheck(CheckYearReadCardBean bean, String IDIMG, String IDIMG2) {
        showLoading();
        // Each photo check dismisses the loading indicator it just showed and returns before any
        // request, so a missing photo never reaches the server.
        if (IDIMG == null || "".equals(IDIMG)) {
            ToastUtil.show(context, "请拍身份证正面照");
            dismissLoading();
            return;
        }
        if (IDIMG2 == null || "".equals(IDIMG2)) {
            ToastUtil.show(context, "请拍手持证件照");
            dismissLoading();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("IMEI", AppConfig.imei);
            object.put("CALLTIME", System.currentTimeMillis());
            object.put("CITYNO", AppConfig.cityNo);
            object.put("USERID", AppConfig.userId);
            object.put("YCDATE", bean.getYCDATE());
            // The annual fee is always sent as "0", regardless of what the card bean holds.
            object.put("ANNUALMONEY", "0");
            object.put("FACEIMG", IDIMG);
            object.put("BACKIMG", IDIMG2);
            object.put("CARDNO", bean.getCARDNO());
            object.put("CMTYPE", bean.getCMTYPE());
            object.put("YEARCHECK", bean.getYEARCHECK());
            object.put("YEARCHECKVALUE", bean.getYEARCHECKVALUE());
            object.put("ONAME", bean.getONAME());
            object.put("OIDNO", bean.getOIDNO());
            object.put("YEARCHECKMODE", bean.getYEARCHECKMODE());
            // The signature covers every field put above, including both image strings, and is
            // added as SIGN only after it has been computed.
            String sign = MakeSignUtil.getSignParmWithTransKey(object, AppConfig.transKey);
            object.put("SIGN", AppDes.MD5(sign));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("3252", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                // Only completion is reported; the response body is not passed to the activity.
                activityCallback.onSuccess("", "3252");
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                dismissLoading();
                // Only code "9006" reaches the activity's onFailure, so the activity can act on
                // it. All other codes end with just a toast.
                if ("9006".equals(code)) {
                    activityCallback.onFailure(code, msg, "3252");
                    return;
                }
                ToastUtil.show(context, msg);
            }
        });
    }
}
