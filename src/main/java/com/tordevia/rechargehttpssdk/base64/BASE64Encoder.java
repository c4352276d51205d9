/*
 * Encodes three bytes at a time into four characters, padding with '=' when the last group is
 * short.
 */
package com.tordevia.rechargehttpssdk.base64;

/**
 * Base64 in lines of 76 characters, each ending in "\n".
 */
public class BASE64Encoder {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public String encode(byte[] data) {
        StringBuilder out = new StringBuilder();
        int line = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xFF;
            // Missing bytes read as 0 so the shifts below still work. Characters that would come
            // only from those bytes are then replaced by '='.
            int b1 = i + 1 < data.length ? data[i + 1] & 0xFF : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xFF : 0;
            out.append(ALPHABET[b0 >> 2]);
            out.append(ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)]);
            out.append(i + 1 < data.length ? ALPHABET[((b1 & 0x0F) << 2) | (b2 >> 6)] : '=');
            out.append(i + 2 < data.length ? ALPHABET[b2 & 0x3F] : '=');
            line += 4;
            // A break follows every 19 groups (76 characters) but not the last group, so the
            // closing newline below is the only one at the end.
            if (line == 76 && i + 3 < data.length) {
                out.append('\n');
                line = 0;
            }
        }
        // Non-empty input ends with one newline; empty input gives an empty string.
        if (data.length > 0) {
            out.append('\n');
        }
        return out.toString();
    }
}
