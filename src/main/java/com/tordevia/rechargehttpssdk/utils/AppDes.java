package com.tordevia.rechargehttpssdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The service's digests and encryption: MD5 as upper-case hex, and triple DES (DESede, ECB,
 * PKCS#5 padding) under the first 24 bytes of the key, zero-padded, as upper-case hex.
 */
public class AppDes {

    /**
     * A null text throws NullPointerException; the digest is always 32 hex characters.
     */
    public static String MD5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static String TripDESencrypt1(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            // DESede takes exactly 24 key bytes: copyOf cuts a longer UTF-8 key and fills a
            // shorter one with zero bytes.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
            // In ECB mode, the same key and plain text always give the same hex.
            return hex(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a negative byte gives its unsigned value, e.g. -1 as FF.
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }
}
