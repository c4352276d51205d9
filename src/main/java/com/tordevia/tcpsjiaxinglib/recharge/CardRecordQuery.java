/*
 * Fetches card transaction records from the server: one page for a given card, or all records
 * without paging. Each method shows loading, fills a JSON request from AppConfig values, signs it,
 * and sends it under its own request code. The raw reply is passed to the activity callback with
 * that same code as the module. An error closes loading and shows the server's description. A
 * failure while building the request reports a data error and sends nothing.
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

public final class CardRecordQuery extends BasePresenter {

    public CardRecordQuery(final Context context) {
        super(context);
    }

    /**
     * Pages hold 10 records, and pageIndex is sent as PAGE unchanged. STARTTIME, ENDTIME and
     * ORDERTYPE stay empty, and SEARCHTYPE is "-1".
     */
    public final void queryRecordsByPage(final String cardNo, final int pageIndex) {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("STARTTIME", "");
            jsonObject.put("ENDTIME", "");
            jsonObject.put("ISPAGE", "1");
            jsonObject.put("PAGESIZE", 10);
            jsonObject.put("PAGE", pageIndex);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CARDNO", cardNo);
            jsonObject.put("SEARCHTYPE", "-1");
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("ORDERTYPE", "");
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // SIGN is put last, so every other field is already in the object given to the signing
            // call; newlines are then stripped from the digest text.
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey))
                    .replaceAll("\n", ""));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            // A failure here stops the request: the partly filled object is not sent.
            onDataError();
            return;
        }
        client.sendData("2060", jsonObject.toString(), new ResultCallback() {

            @Override
            public void onSuccess(final String result) {
                dismissLoading();
                // The module equals the request code, so the caller can tell paged replies (2060)
                // apart from full ones (2061).
                activityCallback.onResult(result, "2060");
            }

            @Override
            public void onError(final String code, final String msg, final String desc, final Exception e) {
                dismissLoading();
                ToastUtil.show(context, desc);
            }
        });
    }
    /**
     * Unlike the paged query, this one sends ISPAGE "0" with PAGESIZE and PAGE as empty strings,
     * and it sends no CARDNO.
     */
    public final void queryAllRecords() {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("STARTTIME", "");
            jsonObject.put("ENDTIME", "");
            jsonObject.put("ISPAGE", "0");
            jsonObject.put("PAGESIZE", "");
            jsonObject.put("PAGE", "");
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("SEARCHTYPE", "-1");
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("ORDERTYPE", "");
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // Signed last, for the same reason as the paged query.
            jsonObject.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey))
                    .replaceAll("\n", ""));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2061", jsonObject.toString(), new ResultCallback() {

            @Override
            public void onSuccess(final String result) {
                dismissLoading();
                activityCallback.onResult(result, "2061");
            }

            @Override
            public void onError(final String code, final String msg, final String desc, final Exception e) {
                dismissLoading();
                ToastUtil.show(context, desc);
            }
        });
    }
}
