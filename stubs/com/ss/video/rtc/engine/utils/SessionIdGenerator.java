// Stand-in for the RTC SDK's session id maker (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SessionIdGenerator {
    /** A session of the user in the room: a digest of its token, app, room, user and the time. */
    public static String generate(String token, String appId, String channel, String userId) {
        String input = token + "|" + appId + "|" + channel + "|" + userId + "|" + System.nanoTime();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
