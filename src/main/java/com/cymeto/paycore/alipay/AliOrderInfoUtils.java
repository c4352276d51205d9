package com.cymeto.paycore.alipay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The parameter strings Alipay's app payment and authorisation take: parameters in key order,
 * "key=value" joined by "&"; in the string handed to Alipay the values are URL-encoded, in the
 * signed content they are raw. RSA2 signs with SHA256withRSA, RSA with SHA1withRSA.
 */
public class AliOrderInfoUtils {

    /**
     * The parameters of an app authorisation (the account-auth code request) for partner pid.
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, String signType) {
        Map<String, String> params = new HashMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", appId);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", pid);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", targetId);
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", signType);
        return params;
    }

    /**
     * The parameters of an app payment whose order the server made (biz_content) and signs.
     */
    public static Map<String, String> buildOrderParamMapWithUrl(String appId, String bizContent, String timestamp,
                                                                String notifyUrl, String signType, String version) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        params.put("sign_type", signType);
        params.put("timestamp", timestamp);
        params.put("version", version);
        return params;
    }

    /**
     * The string handed to Alipay: values URL-encoded.
     */
    public static String buildOrderOrAuthParam(Map<String, String> params) {
        return join(params, true);
    }

    /**
     * "sign=" and the URL-encoded signature of the raw parameter string, made with privateKey
     * (Base64 PKCS#8).
     */
    public static String getSign(Map<String, String> params, String privateKey, String signType) {
        try {
            Signature signature = Signature.getInstance("RSA2".equals(signType) ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signature.update(join(params, false).getBytes("UTF-8"));
            return "sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException("cannot sign with the given key", e);
        }
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            try {
                text.append(entry.getKey()).append('=')
                        .append(encode ? URLEncoder.encode(entry.getValue(), "UTF-8") : entry.getValue());
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.toString();
    }
}
