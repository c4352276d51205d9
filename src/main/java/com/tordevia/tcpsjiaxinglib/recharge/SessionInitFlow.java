/*
 * Sets up a server session by a chain of asynchronous requests, each started from the previous
 * one's success callback. The chain downloads the certificate, then gets the server time ("1002"),
 * then gets an RSA public key ("1000"). Next it exchanges a transport key under that public key
 * ("1001"), then loads the allowed recharge amounts ("1025"), then queries the supported cities
 * ("1012"). The public key text and the negotiated key are shared through AppConfig. Every request
 * after the exchange is signed with that key, so calling a later step before exchangeTransKey has
 * finished signs with whatever key AppConfig already held. Any failure shows a toast and dismisses
 * loading, ending the chain.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;

import com.tordevia.rechargehttpssdk.base64.BASE64Decoder;
import com.tordevia.rechargehttpssdk.base64.BASE64Encoder;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.CerClient;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.BasePresenter;
import com.tordevia.tcpsjiaxinglib.bean.GetPubkeyBean;
import com.tordevia.tcpsjiaxinglib.bean.GetServerTimeBean;
import com.tordevia.tcpsjiaxinglib.bean.GetSupportRechargeCityBean;
import com.tordevia.tcpsjiaxinglib.bean.GetTKeyBean;
import com.tordevia.tcpsjiaxinglib.bean.getSupportMoneysBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PaymentConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;
import com.tordevia.tcpsjiaxinglib.util.UrlConstants;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

/**
 * 会话初始化流程：RSA协商传输密钥
 * 证书 → 服务器时间 → 公钥 → 传输密钥 → 加载限制信息 → 查询支持城市
 */
public final class SessionInitFlow extends BasePresenter {

    /**
     * Set in exchangeTransKey before request "1001" is sent, and read again in that request's
     * success callback to decrypt the returned key, so both uses see the same key.
     */
    RSAPublicKey publicKey;

    public SessionInitFlow(Context context) {
        super(context);
    }

    /**
     * 第一步：下载证书
     */
    public final void downloadCertificate() {
        // The loading indicator stays up across the whole chain and is dismissed only on a failure
        // or after the city query completes.
        showLoading();
        CerClient.getInstance(context).setURL(UrlConstants.certUrl)
                .setCerName(UrlConstants.certFileName)
                .setWithoutInternet(this)
                .getReString(context, new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        fetchServerTime();
                    }

                    @Override
                    public void onError(String flag, String code, String msg, Exception e) {
                        ToastUtil.show(context, "证书下载失败");
                        dismissLoading();
                    }
                });
    }

    /**
     * 第二步：获取服务器时间
     */
    public final void fetchServerTime() {
        JSONObject object = new JSONObject();
        try {
            long time = System.currentTimeMillis();
            object.put("IMEI", AppConfig.imei);
            object.put("CALLTIME", String.valueOf(time));
            object.put("CITYNO", AppConfig.cityNo);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        // The first two server requests carry no SIGN field, because no transport key has been
        // negotiated yet.
        client.sendData("1002", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                String serverTime = GsonUtil.jsonToBean(response, GetServerTimeBean.class).getSERVERTIME();
                // An empty server time stops the chain, because the time is embedded in the
                // encrypted parameter of the next step.
                if ("".equals(serverTime)) {
                    ToastUtil.show(context, "私有参数不正确");
                    dismissLoading();
                    return;
                }
                requestPubkey(serverTime);
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                ToastUtil.show(context, "获取服务器时间失败");
                dismissLoading();
            }
        });
    }

    /**
     * 第三步：请求公钥
     */
    public final void requestPubkey(String serverTime) {
        JSONObject object = new JSONObject();
        try {
            String imei = AppConfig.imei;
            String txNo = "1000";
            String date = "00000000000";
            String serviceScene = "CE";
            // The private parameter is pipe-separated: "DA", IMEI, server time, transaction number
            // "1000", an 11-zero field and scene "CE".
            String str = "DA|" + imei + "|" + serverTime + "|" + txNo + "|" + date + "|" + serviceScene;
            String encrypted = null;
            if (!"".equals(str)) {
                // Encrypted with AppDes triple-DES under the fixed key string, not under
                // AppConfig.transKey.
                encrypted = AppDes.TripDESencrypt1("DEFAULT_TRANS_KEY_PLACEHOLDER", str);
            }
            object.put("IMEI", AppConfig.imei);
            object.put("PRIPARAM", encrypted);
            object.put("CALLTIME", System.currentTimeMillis());
            object.put("CITYNO", AppConfig.cityNo);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("1000", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                GetPubkeyBean bean = GsonUtil.jsonToBean(response, GetPubkeyBean.class);
                final String pubkey = bean.getPUBKEY();
                // Newlines are removed so that the Base64 text decodes as a single X.509 key block
                // in exchangeTransKey.
                AppConfig.rsaPubKey = pubkey.replaceAll("\n", "");
                exchangeTransKey();
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                ToastUtil.show(context, "私有参数不正确");
                dismissLoading();
            }
        });
    }

    /**
     * 第四步：交换传输密钥
     */
    public final void exchangeTransKey() {
        JSONObject object = new JSONObject();
        try {
            String text;
            // The marker is "!!02" while the current key still equals the fixed string and "!!04"
            // otherwise. The key is wrapped between the marker and "@@".
            if (AppConfig.transKey.equals("DEFAULT_TRANS_KEY_PLACEHOLDER")) {
                text = "!!02" + AppConfig.transKey + "@@";
            } else {
                text = "!!04" + AppConfig.transKey + "@@";
            }
            BASE64Decoder decoder = new BASE64Decoder();
            // The stored public key is Base64 X.509 (SubjectPublicKeyInfo) data, decoded into an
            // RSAPublicKey through the standard JCA KeyFactory.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoder.decodeBuffer(AppConfig.rsaPubKey));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            BASE64Encoder encoder = new BASE64Encoder();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] cipherBytes = cipher.doFinal(text.getBytes("UTF-8"));
            // The Base64 encoder output is joined into one line before it is placed in PRIPARAM.
            String priparam_hex = encoder.encode(cipherBytes).replaceAll("\n", "");
            object.put("IMEI", AppConfig.imei);
            object.put("PRIPARAM", priparam_hex);
            object.put("CALLTIME", System.currentTimeMillis());
            object.put("CITYNO", AppConfig.cityNo);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("1001", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                GetTKeyBean bean = GsonUtil.jsonToBean(response, GetTKeyBean.class);
                String content = null;
                try {
                    BASE64Decoder decoder = new BASE64Decoder();
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // The returned TKEY is decrypted with the same public key, using RSA PKCS#1
                    // v1.5.
                    cipher.init(Cipher.DECRYPT_MODE, publicKey);
                    byte[] plainText = cipher.doFinal(decoder.decodeBuffer(bean.getTKEY()));
                    content = new String(plainText, "utf-8").trim();
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    onDataError();
                    return;
                }
                // Removes two characters from each end of the decrypted text, e.g. "XXkey12YY"
                // becomes "key12", and keeps the middle as the new transport key.
                content = content.substring(2, content.length() - 2);
                AppConfig.transKey = content;
                // The key and the flag are written before loadLimitInfo runs, so that its
                // signature uses the new key.
                AppConfig.transKeyObtained = true;
                loadLimitInfo();
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                ToastUtil.show(context, "获取传输秘钥失败");
                dismissLoading();
            }
        });
    }

    /**
     * 第五步：加载限制信息
     */
    public final void loadLimitInfo() {
        JSONObject object = new JSONObject();
        try {
            // Without a city number the method returns before any request is made, so neither the
            // limit list nor the city query is updated and no callback fires.
            if (AppConfig.cityNo == null || AppConfig.cityNo.equals("")) {
                return;
            }
            object.put("IMEI", AppConfig.imei);
            object.put("CITYNO", AppConfig.cityNo);
            object.put("CALLTIME", System.currentTimeMillis());
            // Signed with the key just negotiated, over the fields already put; SIGN is added
            // last, so it is not part of what is signed.
            String sign = MakeSignUtil.getSignParmWithTransKey(object, AppConfig.transKey);
            object.put("SIGN", AppDes.MD5(sign));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("1025", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                getSupportMoneysBean bean = GsonUtil.jsonToBean(response, getSupportMoneysBean.class);
                final String moneys = bean.getLIMITINFO();
                // LIMITINFO is a comma-separated amount list, e.g. "10,20,50" gives three entries.
                // It replaces the previous contents of AppConfig.limitMoneys.
                String[] moneyarray = moneys.split(",");
                int length = moneyarray.length;
                AppConfig.limitMoneys.clear();
                for (int i = 0; i < length; i++) {
                    AppConfig.limitMoneys.add(moneyarray[i]);
                }
                // 第六步：查询支持充值的城市
                JSONObject cityQuery = new JSONObject();
                try {
                    cityQuery.put("IMEI", AppConfig.imei);
                    cityQuery.put("ISIOS", "0");
                    cityQuery.put("CALLTIME", System.currentTimeMillis());
                    cityQuery.put("CITYNO", AppConfig.cityNo);
                    String sign = MakeSignUtil.getSignParmWithTransKey(cityQuery, AppConfig.transKey);
                    cityQuery.put("SIGN", AppDes.MD5(sign));
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    onDataError();
                    return;
                }
                // The city query is nested in the limit callback, so it runs only after the limit
                // list has been stored.
                client.sendData("1012", cityQuery.toString(), new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        GetSupportRechargeCityBean cityBean = GsonUtil.jsonToBean(response, GetSupportRechargeCityBean.class);
                        // Only the first listed city's PAYMENT value is kept, as the global
                        // payment code.
                        final GetSupportRechargeCityBean.CITYS city = cityBean.getCITYS().get(0);
                        PaymentConfig.paymentCode = city.getPAYMENT();
                        // The full city response is handed to the activity tagged "1012", which
                        // marks the end of the chain.
                        activityCallback.onSuccess(response, "1012");
                    }

                    @Override
                    public void onError(String flag, String code, String msg, Exception e) {
                        ToastUtil.show(context, msg);
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                ToastUtil.show(context, msg);
                dismissLoading();
            }
        });
    }
}
