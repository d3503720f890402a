package com.tt.miniapphost.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers of the mini-app host; encode turns a user id into the key stored in its place
 * (the MD5 hex of the id), so that caches do not keep the id itself.
 */
public class ClockUtil {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The empty text that an unset path or address starts from. */
    public static String getDefaultPath() {
        return "";
    }

    public static String getEmptyString() {
        return "";
    }

    /** Now, in milliseconds since boot: for the time between two taps. */
    public static long now() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Now, in milliseconds since 1970. */
    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /** Now, in milliseconds since 1970, as text: what stands for an id that could not be had. */
    public static String currentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }
}
