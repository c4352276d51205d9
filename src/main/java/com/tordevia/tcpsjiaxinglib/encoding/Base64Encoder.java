/*
 * Encodes bytes as Base64 text with the standard alphabet and = padding. A space is added after
 * every 15 full groups, which is every 60 output characters.
 */
package com.tordevia.tcpsjiaxinglib.encoding;

public final class Base64Encoder {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    public static String encode(byte[] in) {
        int iLen = in.length;
        int oLen = iLen * 3 / 2;
        // 输出长度
        StringBuffer out = new StringBuffer(oLen);
        int ip = 0;
        int iEnd = iLen - 3;
        // 以3字节为一组
        int groupCount = 0;
        // Each pass packs three bytes into 24 bits and emits four 6-bit indexes. An empty array
        // skips this loop and both tail branches, and the result is "".
        while (ip <= iEnd) {
            int bits = (in[(ip++)] & 0xFF) << 16 | (in[(ip++)] & 0xFF) << 8
                    | in[(ip++)] & 0xFF;
            out.append(ALPHABET[(bits >> 18 & 0x3F)]);
            out.append(ALPHABET[(bits >> 12 & 0x3F)]);
            out.append(ALPHABET[(bits >> 6 & 0x3F)]);
            out.append(ALPHABET[(bits & 0x3F)]);

            // The count is compared before it is incremented, so the space follows the 15th group;
            // a 45-byte input therefore ends with a trailing space.
            if (groupCount++ >= 14) {
                groupCount = 0;
                out.append(" ");
            }
        }
        // Two leftover bytes give three characters plus "=", for example 0x4D 0x61 gives "TWE=";
        // one leftover byte gives two characters plus "==".
        if (ip == iLen - 2) {
            int bits = (in[(ip++)] & 0xFF) << 16 | (in[(ip++)] & 0xFF) << 8;
            out.append(ALPHABET[(bits >> 18 & 0x3F)]);
            out.append(ALPHABET[(bits >> 12 & 0x3F)]);
            out.append(ALPHABET[(bits >> 6 & 0x3F)]);
            out.append("=");
        } else if (ip == iLen - 1) {
            int bits = (in[(ip++)] & 0xFF) << 16;

            out.append(ALPHABET[(bits >> 18 & 0x3F)]);
            out.append(ALPHABET[(bits >> 12 & 0x3F)]);
            out.append("==");
        }
        return out.toString();
    }

}
