package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The client's "ttcode": an AES key ({@code i}) and iv ({@code v}) made once a process, and the
 * code that hands them to the server ({@code code}: Base64 of the key followed by the iv). The
 * server encrypts what it sends back for this client (the user id) with them, and the client
 * reads it with {@link SafetyUtil#AESDecrypt}.
 */
public final class TTCodeHolder {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static volatile Code sCode;

    private TTCodeHolder() {
    }

    public static Code getCode(Context context) {
        if (sCode == null) {
            synchronized (TTCodeHolder.class) {
                if (sCode == null) {
                    SecureRandom random = new SecureRandom();
                    sCode = new Code(randomText(random), randomText(random));
                }
            }
        }
        return sCode;
    }

    private static String randomText(SecureRandom random) {
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    public static final class Code {
        public final String i;
        public final String v;
        public final String code;

        Code(String i, String v) {
            this.i = i;
            this.v = v;
            this.code = Base64.encodeToString((i + v).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }
}
