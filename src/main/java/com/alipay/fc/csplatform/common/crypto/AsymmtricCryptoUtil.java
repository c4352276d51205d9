package com.alipay.fc.csplatform.common.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Asymmetric encryption with a public key given in its X.509 encoding.
 */
public class AsymmtricCryptoUtil
{
  /**
   * Runs data through the cipher alg in mode (Cipher.ENCRYPT_MODE or DECRYPT_MODE) with the key.
   */
  public static byte[] asymmtricCrypto(byte[] data, byte[] encodedPublicKey, String alg, int mode)
    throws GeneralSecurityException
  {
    PublicKey key = KeyFactory.getInstance(alg).generatePublic(new X509EncodedKeySpec(encodedPublicKey));
    Cipher cipher = Cipher.getInstance(alg);
    cipher.init(mode, key);
    return cipher.doFinal(data);
  }

  /**
   * Undoes with the public key what the private key did.
   */
  public static byte[] asymmtricCryptoReverse(byte[] data, byte[] encodedPublicKey, String alg, int mode)
    throws GeneralSecurityException
  {
    return asymmtricCrypto(data, encodedPublicKey, alg, mode);
  }
}
