/*
 * Computes the MD5 digest of a string's UTF-8 bytes as a 32-character lowercase hex string.
 */
package com.alvabex.xg_base_video_player.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String string) throws NoSuchAlgorithmException {
        // MessageDigest类用于为应用程序提供信息摘要算法的功能，如 MD5 或 SHA 算法。
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] bs = md5.digest(string.getBytes(StandardCharsets.UTF_8));
        StringBuilder hexString = new StringBuilder();
        for (byte b : bs) {
            // Adding 0x100 forces three hex digits before the leading 1 is cut off. For example,
            // byte 5 gives "105" and becomes "05", and byte -1 gives "1ff" and becomes "ff".
            hexString.append(Integer.toHexString(0x0100 + (b & 0xff)).substring(1, 3));
        }
        return hexString.toString();
    }
}
