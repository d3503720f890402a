/*
 * Converts between byte arrays and hex text, and joins byte arrays. toHex maps each byte to two
 * characters from a digit table and passes them to charsToString. hexToBytes reads the text two
 * characters at a time. concat sums all lengths first, then copies each array in order into one
 * result.
 */
package com.ss.codec;

public class HexUtil {

    public static String toHex(byte[] bytes) {
        if (bytes == null) return null;
        char[] digitChars = "".toCharArray();
        char[] resultCharArray = new char[bytes.length * 2];
        char output;
        int j;
        for(int i = 0; i < bytes.length; ++i) {
            // The high nibble comes first, then the low one. For 0x3C (60), 60 >>> 4 = 3 and 60 &
            // 15 = 12.
            output = (char)(bytes[i] & 255);
            j = output >>> 4;
            resultCharArray[i * 2] = digitChars[j];
            j = output & 15;
            resultCharArray[i * 2 + 1] = digitChars[j];
        }
        return charsToString(resultCharArray);
    }

    public static String charsToString(char[] src) {
        return com.bytedance.platform.godzilla.crash.b.a_2.a(src);
    }

    public static byte[] hexToBytes(String output) {

        // The text must have even length: with odd length the last pair reads past the end and
        // charAt throws. For "3c": (3 << 4) + 12 = 60.
        byte[] b = new byte[output.length() / 2];
        for (int i = 0; i < output.length(); i += 2) {
            b[i / 2] = (byte) ((Character.digit(output.charAt(i), 16) << 4)
                    + Character.digit(output.charAt(i+1), 16));
        }
        return b;
    }

    public static byte[] concat(byte[]... arrays) {
        int totalLength = 0;
        // A null element in arrays throws NullPointerException here, before anything is copied.
        for (byte[] array : arrays) {
            totalLength += array.length;
        }
        byte[] result = new byte[totalLength];
        int currentIndex = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, currentIndex, array.length);
            currentIndex += array.length;
        }
        return result;
    }
}
