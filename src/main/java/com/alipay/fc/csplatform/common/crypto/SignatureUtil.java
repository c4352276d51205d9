package com.alipay.fc.csplatform.common.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.lang.StringUtils;

public class SignatureUtil
{
  public static final String ALGO_DEFAULT = "SHA1withRSA";
  private static final String TYPE = "X.509";

  public static byte[] sign(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws GeneralSecurityException
  {
    return sign(paramArrayOfByte1, paramArrayOfByte2, "SHA1withRSA");
  }

  public static boolean verify(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
    throws GeneralSecurityException
  {
    return verify(paramArrayOfByte1, paramArrayOfByte2, paramArrayOfByte3, "SHA1withRSA");
  }

  public static boolean verify(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, File paramFile)
    throws GeneralSecurityException, IOException
  {
    return verify(paramArrayOfByte1, paramArrayOfByte2, paramFile, "SHA1withRSA");
  }

  public static byte[] sign(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, String paramString)
    throws GeneralSecurityException
  {
    PrivateKey localPrivateKey = getPrivateKey(paramArrayOfByte2, paramString);
    Signature localSignature = Signature.getInstance(paramString);
    localSignature.initSign(localPrivateKey);
    localSignature.update(paramArrayOfByte1);
    return localSignature.sign();
  }

  public static boolean verify(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, String paramString)
    throws GeneralSecurityException
  {
    PublicKey localPublicKey = getPublicKey(paramArrayOfByte3, paramString);
    Signature localSignature = Signature.getInstance(paramString);
    localSignature.initVerify(localPublicKey);
    localSignature.update(paramArrayOfByte1);
    return localSignature.verify(paramArrayOfByte2);
  }

  public static boolean verify(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, File paramFile, String paramString)
    throws GeneralSecurityException, IOException
  {
    PublicKey localPublicKey = getPublicKey(paramFile);
    Signature localSignature = Signature.getInstance(paramString);
    localSignature.initVerify(localPublicKey);
    localSignature.update(paramArrayOfByte1);
    return localSignature.verify(paramArrayOfByte2);
  }

  private static PublicKey getPublicKey(byte[] paramArrayOfByte, String paramString)
    throws GeneralSecurityException
  {
    X509EncodedKeySpec localX509EncodedKeySpec = new X509EncodedKeySpec(paramArrayOfByte);
    KeyFactory localKeyFactory = KeyFactory.getInstance(StringUtils.substringAfter(paramString, "with"));
    return localKeyFactory.generatePublic(localX509EncodedKeySpec);
  }

  private static PublicKey getPublicKey(File paramFile)
    throws GeneralSecurityException, IOException
  {
    try (FileInputStream localFileInputStream = new FileInputStream(paramFile)) {
      X509Certificate localX509Certificate = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(localFileInputStream);
      return localX509Certificate.getPublicKey();
    }
  }

  private static PrivateKey getPrivateKey(byte[] paramArrayOfByte, String paramString)
    throws GeneralSecurityException
  {
    PKCS8EncodedKeySpec localPKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(paramArrayOfByte);
    KeyFactory localKeyFactory = KeyFactory.getInstance(StringUtils.substringAfter(paramString, "with"));
    return localKeyFactory.generatePrivate(localPKCS8EncodedKeySpec);
  }
}
