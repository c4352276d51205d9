/*
 * Wraps the JCA AES cipher: it makes a random key, encrypts a string's UTF-8 bytes, and decrypts
 * bytes back to a string. The same raw key bytes must go to both encode and decode.
 */
package com.alipay.fc.csplatform.common.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESCryptoUtil
{
  /**
   * Key size in bits for generated keys; 128 gives 16-byte keys. The field is public and not
   * final, so a change affects only keys made afterwards.
   */
  public static int SECRET_KEY_LENGTH = 128;

  public static byte[] getAutoCreateAESKey()
    throws NoSuchAlgorithmException
  {
    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
    keyGenerator.init(SECRET_KEY_LENGTH);
    return keyGenerator.generateKey().getEncoded();
  }

  public static byte[] getAESEncode(byte[] key, String text)
    throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException
  {
    // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw
    // InvalidKeyException.
    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
    // With no mode or padding named, the provider's defaults apply, so decoding needs a provider
    // with the same defaults.
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.ENCRYPT_MODE, keySpec);
    // Under the usual default PKCS5 padding the output is rounded up to whole 16-byte blocks: 5
    // text bytes give 16, and 16 give 32.
    return cipher.doFinal(text.getBytes("UTF-8"));
  }

  public static String getAESDecode(byte[] key, byte[] data)
    throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException
  {
    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.DECRYPT_MODE, keySpec);
    // A wrong key or altered data usually fails here with BadPaddingException rather than
    // returning garbled text.
    return new String(cipher.doFinal(data), "UTF-8");
  }
}
