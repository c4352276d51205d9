/*
 * Signs and verifies byte arrays with java.security.Signature. The three-argument overloads pass
 * SHA1withRSA on to the four-argument ones. Raw key bytes become key objects through a KeyFactory
 * named after the part of the algorithm that follows "with". The certificate variant instead takes
 * its public key from an X.509 certificate file.
 */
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
  /**
   * Algorithm used by the overloads that take no algorithm name; its key part, RSA, chooses the
   * KeyFactory.
   */
  public static final String ALGO_DEFAULT = "SHA1withRSA";
  private static final String TYPE = "X.509";

  public static byte[] sign(byte[] data, byte[] privateKey)
    throws GeneralSecurityException
  {
    return sign(data, privateKey, ALGO_DEFAULT);
  }

  public static boolean verify(byte[] data, byte[] signature, byte[] publicKey)
    throws GeneralSecurityException
  {
    return verify(data, signature, publicKey, ALGO_DEFAULT);
  }

  public static boolean verify(byte[] data, byte[] signature, File certificate)
    throws GeneralSecurityException, IOException
  {
    return verify(data, signature, certificate, ALGO_DEFAULT);
  }

  /**
   * The private key must be PKCS#8 DER bytes. An unknown algorithm name throws
   * NoSuchAlgorithmException before any data is read.
   */
  public static byte[] sign(byte[] data, byte[] privateKey, String algorithm)
    throws GeneralSecurityException
  {
    PrivateKey key = getPrivateKey(privateKey, algorithm);
    Signature signer = Signature.getInstance(algorithm);
    signer.initSign(key);
    signer.update(data);
    return signer.sign();
  }

  /**
   * Returns false when the signature does not match the data. A malformed signature can throw
   * SignatureException instead.
   */
  public static boolean verify(byte[] data, byte[] signature, byte[] publicKey, String algorithm)
    throws GeneralSecurityException
  {
    PublicKey key = getPublicKey(publicKey, algorithm);
    Signature verifier = Signature.getInstance(algorithm);
    verifier.initVerify(key);
    verifier.update(data);
    return verifier.verify(signature);
  }

  /**
   * The key's type comes from the certificate, not from the algorithm name. If the two disagree,
   * initVerify throws InvalidKeyException.
   */
  public static boolean verify(byte[] data, byte[] signature, File certificate, String algorithm)
    throws GeneralSecurityException, IOException
  {
    PublicKey key = getPublicKey(certificate);
    Signature verifier = Signature.getInstance(algorithm);
    verifier.initVerify(key);
    verifier.update(data);
    return verifier.verify(signature);
  }

  /**
   * The bytes must be a DER-encoded X.509 SubjectPublicKeyInfo, or generatePublic throws
   * InvalidKeySpecException.
   */
  private static PublicKey getPublicKey(byte[] encodedKey, String algorithm)
    throws GeneralSecurityException
  {
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
    // substringAfter takes the text after the first "with", so "SHA1withRSA" gives "RSA" and
    // "SHA256withECDSA" gives "ECDSA". The match is case-sensitive, so "SHA1WithRSA" finds no
    // separator and getInstance throws.
    KeyFactory keyFactory = KeyFactory.getInstance(StringUtils.substringAfter(algorithm, "with"));
    return keyFactory.generatePublic(keySpec);
  }

  private static PublicKey getPublicKey(File certificate)
    throws GeneralSecurityException, IOException
  {
    // Try-with-resources closes the file even when parsing fails.
    try (FileInputStream in = new FileInputStream(certificate)) {
      // A file that is not a readable certificate throws CertificateException here.
      X509Certificate x509Certificate = (X509Certificate)CertificateFactory.getInstance(TYPE).generateCertificate(in);
      return x509Certificate.getPublicKey();
    }
  }

  private static PrivateKey getPrivateKey(byte[] encodedKey, String algorithm)
    throws GeneralSecurityException
  {
    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
    // The same "with" split as for public keys, so signing and verifying resolve to the same key
    // algorithm.
    KeyFactory keyFactory = KeyFactory.getInstance(StringUtils.substringAfter(algorithm, "with"));
    return keyFactory.generatePrivate(keySpec);
  }
}
