/*
 * Turns text into a lowercase hexadecimal digest string, and hex-encodes a whole byte array or a
 * slice of one. digestHex encodes the text as UTF-8, hashes it and passes the digest to toHex.
 * toHex delegates to toHexRange, which checks bounds, writes two characters per byte and hands the
 * char array to charsToString.
 */
package com.ss.codec;

import java.security.MessageDigest;

public class DigestUtil {
    static final char[] hexDigits =
            {'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String digestHex(String text) {
        try {
            // Null or empty text yields null before any digest is made, and any exception thrown
            // later also ends in the null return below.
            if (null == text || 0 == text.length()) {
                return null;
            }
            MessageDigest alg = MessageDigest.getInstance("");
            byte[] input = text.getBytes("UTF-8");
            byte[] output = alg.digest(input);
            return toHex(output);
        } catch (Exception ex) {
        }
        return null;
    }

    public static String toHex(byte[] bytes) {
        if(bytes == null) {
            throw new NullPointerException("bytes is null");
        } else {
            return toHexRange(bytes, 0, bytes.length);
        }
    }

    public static String toHexRange(byte[] bytes, int start, int len) {
        if(bytes == null) {
            throw new NullPointerException("bytes is null");
        } else if(start >= 0 && start + len <= bytes.length) {
            int i = 0;

            char[] resultCharArray;
            int output;
            int j = 0;
            for(resultCharArray = new char[len * 2]; i < len; ++i) {
                // Masking with 255 maps the signed byte into 0..255: byte -1 becomes 255, which
                // gives hexDigits[15] twice, "ff". Without the mask, -1 >> 4 would be a negative
                // index.
                output = bytes[i + start] & 255;
                resultCharArray[j++] = hexDigits[output >> 4];
                resultCharArray[j++] = hexDigits[output & 15];
            }

            return charsToString(resultCharArray, 0, resultCharArray.length);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
    public static String charsToString(char[] src, int start, int len) {
        return com.bytedance.platform.godzilla.crash.b.a_2.a(src, start, len);
    }

}
