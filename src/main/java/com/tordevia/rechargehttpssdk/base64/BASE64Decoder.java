/*
 * Decodes by shifting each character's 6-bit value into an accumulator and writing a byte whenever
 * at least 8 bits are pending.
 */
package com.tordevia.rechargehttpssdk.base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads Base64, skipping line breaks and other whitespace.
 */
public class BASE64Decoder {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public byte[] decodeBuffer(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                continue;
            }
            // Decoding stops at the first padding sign, and the leftover bits (fewer than 8) are
            // dropped. For example, "TQ==" gives one byte.
            if (c == '=') {
                break;
            }
            int value = ALPHABET.indexOf(c);
            if (value < 0) {
                throw new IOException("not Base64: " + c);
            }
            // The buffer keeps growing, and its old high bits overflow out of the int. Only the 8
            // bits just above the remaining count are written, so the overflow does not change the
            // output.
            buffer = (buffer << 6) | value;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        return out.toByteArray();
    }
}
