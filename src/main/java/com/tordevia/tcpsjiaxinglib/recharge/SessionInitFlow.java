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
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

/**
 * 会话初始化流程：RSA协商传输密钥
 * 证书 → 服务器时间 → 公钥 → 传输密钥 → 加载限制信息 → 查询支持城市
 */
public final class SessionInitFlow extends BasePresenter {

    RSAPublicKey publicKey;

    public SessionInitFlow(Context context) {
        super(context);
    }

    /**
     * 第一步：下载证书
     */
    public final void downloadCertificate() {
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
                    public void onError(String s, String s1, String s2, Exception e) {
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
        client.sendData("1002", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                String ss = GsonUtil.jsonToBean(response, GetServerTimeBean.class).getSERVERTIME();
                if ("".equals(ss)) {
                    ToastUtil.show(context, "私有参数不正确");
                    dismissLoading();
                    return;
                }
                requestPubkey(ss);
            }

            @Override
            public void onError(String s, String s1, String s2, Exception e) {
                ToastUtil.show(context, "获取服务器时间失败");
                dismissLoading();
            }
        });
    }

    /**
     * 第三步：请求公钥
     */
    public final void requestPubkey(String ss) {
        JSONObject object = new JSONObject();
        try {
            String imei = AppConfig.imei;
            String txNo = "1000";
            String time = ss;
            String date = "00000000000";
            String serviceScene = "CE";
            String str = "DA|" + imei + "|" + time + "|" + txNo + "|" + date + "|" + serviceScene;
            String encrypted = null;
            if (!"".equals(str)) {
                encrypted = AppDes.TripDESencrypt1("DEFAULT_TRANS_KEY_PLACEHOLDER", str);
            }
            String priparam_hex = encrypted;
            object.put("IMEI", AppConfig.imei);
            object.put("PRIPARAM", priparam_hex);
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
                AppConfig.rsaPubKey = pubkey.replaceAll("\n", "");
                exchangeTransKey();
            }

            @Override
            public void onError(String s, String s1, String s2, Exception e) {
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
            if (AppConfig.transKey.equals("DEFAULT_TRANS_KEY_PLACEHOLDER")) {
                text = "!!02" + AppConfig.transKey + "@@";
            } else {
                text = "!!04" + AppConfig.transKey + "@@";
            }
            String str = text;
            String modulesString = AppConfig.rsaPubKey;
            BASE64Decoder d = new BASE64Decoder();
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(d.decodeBuffer(modulesString));
            KeyFactory facto;
            facto = KeyFactory.getInstance("RSA");
            PublicKey pk = facto.generatePublic(keySpec);
            RSAPublicKey rsaPk = (RSAPublicKey) pk;
            publicKey = rsaPk;
            BASE64Encoder e = new BASE64Encoder();
            Cipher ci;
            ci = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            ci.init(Cipher.ENCRYPT_MODE, rsaPk);
            byte[] cipherBytes = ci.doFinal(str.getBytes("UTF-8"));
            String priparam_hex = new String(e.encode(cipherBytes)).replaceAll("\n", "");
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
                    RSAPublicKey pk = publicKey;
                    String str2 = bean.getTKEY();
                    BASE64Decoder d = new BASE64Decoder();
                    Cipher ci;
                    ci = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    ci.init(Cipher.DECRYPT_MODE, pk);
                    byte[] plainText = ci.doFinal(d.decodeBuffer(str2));
                    String c = new String(plainText, "utf-8");
                    content = c.trim();
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    onDataError();
                    return;
                }
                content = content.substring(2, content.length() - 2);
                AppConfig.transKey = content;
                AppConfig.transKeyObtained = true;
                loadLimitInfo();
            }

            @Override
            public void onError(String s, String s1, String s2, Exception e) {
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
            if (AppConfig.cityNo == null || AppConfig.cityNo.equals("")) {
                return;
            }
            object.put("IMEI", AppConfig.imei);
            object.put("CITYNO", AppConfig.cityNo);
            object.put("CALLTIME", System.currentTimeMillis());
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
                final String MONEYS = bean.getLIMITINFO();
                String[] moneyarray = MONEYS.split(",");
                int length = moneyarray.length;
                AppConfig.limitMoneys.clear();
                for (int i = 0; i < length; i++) {
                    AppConfig.limitMoneys.add(moneyarray[i]);
                }
                // 第六步：查询支持充值的城市
                JSONObject object1 = new JSONObject();
                try {
                    object1.put("IMEI", AppConfig.imei);
                    object1.put("ISIOS", "0");
                    object1.put("CALLTIME", System.currentTimeMillis());
                    object1.put("CITYNO", AppConfig.cityNo);
                    String[] keys = {"IMEI", "ISIOS", "CALLTIME", "CITYNO"};
                    String sign = MakeSignUtil.getSignParmWithTransKey(object1, AppConfig.transKey);
                    object1.put("SIGN", AppDes.MD5(sign));
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    onDataError();
                    return;
                }
                client.sendData("1012", object1.toString(), new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        GetSupportRechargeCityBean bean1 = GsonUtil.jsonToBean(response, GetSupportRechargeCityBean.class);
                        final GetSupportRechargeCityBean.CITYS city = bean1.getCITYS().get(0);
                        String paymentcode = city.getPAYMENT();
                        PaymentConfig.paymentCode = paymentcode;
                        activityCallback.onSuccess(response, "1012");
                    }

                    @Override
                    public void onError(String s, String s1, String s2, Exception e) {
                        ToastUtil.show(context, s2);
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onError(String s, String s1, String s2, Exception e) {
                ToastUtil.show(context, s2);
                dismissLoading();
            }
        });
    }
}
