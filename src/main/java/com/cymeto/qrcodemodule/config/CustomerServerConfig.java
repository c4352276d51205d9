/*
 * Builds an encrypted query-string fragment that identifies a user. getParams wraps the userId in
 * a JSON object and encrypts it with the RSA public key that getPubKey builds. It returns the
 * resulting key and text entries as the key and cinfo parameters.
 */
package com.cymeto.qrcodemodule.config;

import com.alipay.fc.csplatform.common.crypto.CustomerInfoCryptoUtil;
import com.blankj.utilcode.util.EncodeUtils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import org.json.JSONObject;

public class CustomerServerConfig {
    private static final String pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzJBgRtxyXEaF6zNdzksM\n" +
            "5M9gJGjlmXWDOCt1oflTX0ipM3xSvurzAX3NOrxPSxPXyclSirK3fyVmarL8hh3w\n" +
            "TTCnHeJ23Lec1fcu4pNP6IK6yLtqaT3yzVSKPzVXoa72qP11vLr2U6v8z7NKrSTK\n" +
            "T6uQGfgCN8ti1uxLbPJRDDLk/kJ/soFd8LghavuH9GRYUGK3bnj49/KpyMY4tBBI\n" +
            "Ym9Vtxa58ZQ0h69PuI6Do03xz3mM9ARK5qCSoxp5H8/tDgI7oe5+362/6Zyyus1v\n" +
            "La4CWVR9EakwEMlx8X6Z1z6/fE5HnKfDE358wMlZJsc4iWY+xqRDWNpUSnu0Oplc\n" +
            "rwIDAQAB";
    /**
     * Decodes pub_key from Base64 and rebuilds it as an RSA PublicKey from its X.509 encoding. Any
     * decode or key error propagates to the caller as an Exception.
     */
    private static PublicKey getPubKey() throws Exception{
        byte[] keyBytes = EncodeUtils.base64Decode(pub_key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
    public static String getParams(String userId) throws Exception {
        JSONObject extInfo = new JSONObject();
        extInfo.put("userId", userId);
        // userName is always sent empty, and userId appears both at the top level and inside
        // extInfo.
        extInfo.put("userName", "");
        JSONObject userInfo = new JSONObject();
        userInfo.put("userId", userId);
        userInfo.put("extInfo", extInfo);
        Map<String, String> encrypted = CustomerInfoCryptoUtil.encryptByPublicKey(userInfo.toString(), getPubKey());
        // The result begins with '&', for example &key=K&cinfo=C for map entries key=K and text=C,
        // so it goes after other query parameters.
        return "&key="+encrypted.get("key")+"&cinfo="+encrypted.get("text");
    }


}
