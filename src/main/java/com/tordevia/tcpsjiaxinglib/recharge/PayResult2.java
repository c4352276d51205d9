/*
 * Drives the payment stage of a recharge order through several server commands, each built as a
 * signed JSON request and sent with the inherited client. Every method shows loading and fills
 * USERID, ORDERNO, IMEI, CALLTIME and CITYNO. It then appends an MD5 SIGN over the other fields
 * with the trans key and reports success to activityCallback with a command tag. The 2052 and 2152
 * queries check a signature over the returned STATE, CARDNO and PAYTIME before reporting the
 * state; the others report a payment link, a message or an empty string. Server errors dismiss
 * loading and show the message as a toast without calling back.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;
import android.os.Build;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.bean.CancelMoneyBean;
import com.tordevia.tcpsjiaxinglib.bean.IsPayBean;
import com.tordevia.tcpsjiaxinglib.bean.RequestOrderBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import org.json.JSONObject;

public final class PayResult2 extends BasePresenter {

    public PayResult2(Context c) {
        super(c);
    }

    //订单支付状态查询 2052，返回的签名校验通过后回传状态
    public final void queryPayState(String orderNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            // CALLTIME is the device clock in milliseconds, so each request, and with it its SIGN,
            // differs from the last.
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("CITYNO", AppConfig.cityNo);
            // SIGN goes in last, so the hashed parameter string covers only the five fields above.
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("2052", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Loading is dismissed before parsing, so the indicator closes whether or not the
                // signature then checks out.
                dismissLoading();
                IsPayBean bean = GsonUtil.jsonToBean(result, IsPayBean.class);
                String state = bean.getSTATE();
                String cardno = bean.getCARDNO();
                String paytime = bean.getPAYTIME();
                String sign = bean.getSIGN();

                // A fresh object holding only STATE, CARDNO and PAYTIME is signed with the same
                // trans key to reproduce the signature the server sent.
                JSONObject js = new JSONObject();
                try {
                    js.put("STATE", state);
                    js.put("CARDNO", cardno);
                    js.put("PAYTIME", paytime);
                    String myjsonsign = MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey);
                    String mysign = AppDes.MD5(myjsonsign);
                    // Case is ignored when comparing the hex digests, so an upper-case MD5 from
                    // the server still matches. A mismatch calls onSignError and the state is not
                    // reported.
                    if (!sign.equalsIgnoreCase(mysign)) {
                        onSignError();
                        return;
                    }
                    activityCallback.onResult(state, "2052");
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    // Any exception while rebuilding or comparing the signature ends in
                    // onDataError, and no state is reported.
                    onDataError();
                }
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //获取支付页信息 2053
    public final void requestPayUrl(String orderNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            String model = Build.MODEL;
            // PHONEMODEL is the manufacturer and model joined by a slash, the same form as in the
            // 2051 order request.
            String phoneModel = Build.MANUFACTURER + "/" + model;
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("CITYNO", AppConfig.cityNo);
            js.put("PHONEMODEL", phoneModel);
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("2053", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // The link is the PAYURL of the response with single quotes removed, the same
                // cleanup the 2051 order and 2153 reload apply.
                String payUrl = GsonUtil.jsonToBean(result, RequestOrderBean.class).getPAYURL().replace("'", "");
                activityCallback.onResult(payUrl, "2053");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //重新获取支付页信息 2153
    public final void reloadPayUrl(String orderNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("CITYNO", AppConfig.cityNo);
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        // Differs from 2053 only in the command and the missing PHONEMODEL; the reply is parsed
        // with the same RequestOrderBean.
        client.sendData("2153", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                String payUrl = GsonUtil.jsonToBean(result, RequestOrderBean.class).getPAYURL();
                payUrl = payUrl.replace("'", "");
                activityCallback.onResult(payUrl, "2153");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //重新获取后台支付页信息 2054
    public final void refreshBackgroundPayPage(String orderNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("CITYNO", AppConfig.cityNo);
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("2054", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // Only the tag matters here: success reports an empty result, so the view learns
                // just that 2054 completed.
                activityCallback.onResult("", "2054");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //开启监听后台通知 5055
    public final void startNotifyListening(String orderNo, String cardNo, String cityNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            // The card and city numbers come from the arguments rather than AppConfig, so the
            // caller chooses which card the notification is for.
            js.put("CARDNO", cardNo);
            js.put("CITYNO", cityNo);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            // Here onDataError runs before the log line, the reverse of the other methods; nothing
            // is sent either way.
            onDataError();
            LogUtil.e(e.toString());
            return;
        }

        client.sendData("5055", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // The RETMSG text of the reply is passed on under the local name balance; 5155
                // does the same.
                String balance = GsonUtil.jsonToBean(result, CancelMoneyBean.class).getRETMSG();
                activityCallback.onResult(balance, "5055");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //关闭监听后台通知 5155
    public final void stopNotifyListening(String orderNo, String imsi, String citycode) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            // The imsi argument is sent as the CARDNO field, and citycode is sent as CITYNO.
            js.put("CARDNO", imsi);
            js.put("CITYNO", citycode);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("5155", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // Same handling as 5055: the RETMSG text is reported, tagged with this command.
                String balance = GsonUtil.jsonToBean(result, CancelMoneyBean.class).getRETMSG();
                activityCallback.onResult(balance, "5155");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //主动开启监听后台通知 2154
    public final void startActiveNotifyListening(String orderNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("CITYNO", AppConfig.cityNo);
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("2154", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // As with 2054, success reports an empty result, so only the tag reaches the view.
                activityCallback.onResult("", "2154");
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    //主动查询订单状态 2152，结果按 2052 回传
    public final void queryOrderState(String orderNo) {
        showLoading();
        JSONObject js = new JSONObject();
        try {
            js.put("USERID", AppConfig.userId);
            js.put("ORDERNO", orderNo);
            js.put("IMEI", AppConfig.imei);
            js.put("CALLTIME", System.currentTimeMillis());
            js.put("CITYNO", AppConfig.cityNo);
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("2152", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();

                // Response handling matches queryPayState: the same three fields are signed again
                // and compared before the state is reported.
                IsPayBean bean = GsonUtil.jsonToBean(result, IsPayBean.class);
                String state = bean.getSTATE();
                String cardno = bean.getCARDNO();
                String paytime = bean.getPAYTIME();
                String sign = bean.getSIGN();

                try {
                    JSONObject js = new JSONObject();
                    js.put("STATE", state);
                    js.put("CARDNO", cardno);
                    js.put("PAYTIME", paytime);
                    String myjsonsign = MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey);
                    String mysign = AppDes.MD5(myjsonsign);
                    // A missing or mismatched signature stops here, and the view gets no state for
                    // this order.
                    if (!sign.equalsIgnoreCase(mysign)) {
                        onSignError();
                        return;
                    }
                    // Because the tag is 2052, the view receives this answer in the same form as a
                    // queryPayState answer and cannot tell them apart.
                    activityCallback.onResult(state, "2052");
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    onDataError();
                }
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                dismissLoading();
                // The error path mirrors the other commands: the loading indicator closes and the
                // server message is shown, with no callback.
                ToastUtil.show(context, errorMsg);
            }
        });
    }

}
