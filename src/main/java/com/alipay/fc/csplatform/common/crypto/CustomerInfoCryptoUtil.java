package com.alipay.fc.csplatform.common.crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

public class CustomerInfoCryptoUtil
{
  public static Map<String, String> encryptByPublicKey(String paramString, PublicKey paramPublicKey)
    throws UnsupportedEncodingException, GeneralSecurityException
  {
    HashMap<String, String> localHashMap = new HashMap<>();
    byte[] arrayOfByte1 = AESCryptoUtil.getAutoCreateAESKey();
    byte[] arrayOfByte2 = AESCryptoUtil.getAESEncode(arrayOfByte1, paramString);
    byte[] arrayOfByte3 = AsymmtricCryptoUtil.asymmtricCrypto(arrayOfByte1, paramPublicKey.getEncoded(), "RSA", 1);
    String str1 = Base64Util.encode(arrayOfByte2);
    String str2 = Base64Util.encode(arrayOfByte3);
    String str3 = URLEncoder.encode(str1, "utf-8");
    String str4 = URLEncoder.encode(str2, "utf-8");
    localHashMap.put("text", str3);
    localHashMap.put("key", str4);
    return localHashMap;
  }

  public static String decryptByPublicKey(String paramString1, String paramString2, PublicKey paramPublicKey)
    throws UnsupportedEncodingException, GeneralSecurityException
  {
    String str1 = URLDecoder.decode(paramString2, "utf-8");
    byte[] arrayOfByte1 = Base64Util.decode(str1);
    byte[] arrayOfByte2 = AsymmtricCryptoUtil.asymmtricCryptoReverse(arrayOfByte1, paramPublicKey.getEncoded(), "RSA", 2);
    String str2 = URLDecoder.decode(paramString1, "utf-8");
    byte[] arrayOfByte3 = Base64Util.decode(str2);
    return AESCryptoUtil.getAESDecode(arrayOfByte2, arrayOfByte3);
  }
}
