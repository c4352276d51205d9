/*
 * Encrypts text in a hybrid way: a new AES key encrypts the text, and that key is passed with the
 * public key's encoded bytes to AsymmtricCryptoUtil under RSA. Both results are Base64- and then
 * URL-encoded into a map keyed "text" and "key". Decryption undoes these layers in reverse order
 * and feeds the key bytes it gets back into AES decoding.
 */
package com.alipay.fc.csplatform.common.crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class CustomerInfoCryptoUtil
{
  public static Map<String, String> encryptByPublicKey(String text, PublicKey publicKey)
    throws UnsupportedEncodingException, GeneralSecurityException
  {
    HashMap<String, String> encrypted = new HashMap<>();
    // A new key per call means each "key" entry works only with the "text" entry from the same
    // map.
    byte[] aesKey = AESCryptoUtil.getAutoCreateAESKey();
    byte[] encryptedText = AESCryptoUtil.getAESEncode(aesKey, text);
    byte[] encryptedKey = AsymmtricCryptoUtil.asymmtricCrypto(aesKey, publicKey.getEncoded(), "RSA", Cipher.ENCRYPT_MODE);
    // URL-encoding after Base64 turns '+', '/' and '=' into percent escapes, so both values can
    // travel inside a URL or form.
    encrypted.put("text", URLEncoder.encode(Base64Util.encode(encryptedText), "utf-8"));
    encrypted.put("key", URLEncoder.encode(Base64Util.encode(encryptedKey), "utf-8"));
    return encrypted;
  }

  public static String decryptByPublicKey(String text, String key, PublicKey publicKey)
    throws UnsupportedEncodingException, GeneralSecurityException
  {
    // URL decoding must come before Base64 decoding, the reverse of the order used in
    // encryptByPublicKey.
    byte[] encryptedKey = Base64Util.decode(URLDecoder.decode(key, "utf-8"));
    byte[] aesKey = AsymmtricCryptoUtil.asymmtricCryptoReverse(encryptedKey, publicKey.getEncoded(), "RSA", Cipher.DECRYPT_MODE);
    byte[] encryptedText = Base64Util.decode(URLDecoder.decode(text, "utf-8"));
    // The key bytes from the RSA step must be a valid AES key length, or getAESDecode throws
    // InvalidKeyException.
    return AESCryptoUtil.getAESDecode(aesKey, encryptedText);
  }
}
