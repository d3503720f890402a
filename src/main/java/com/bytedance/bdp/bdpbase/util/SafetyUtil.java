package com.bytedance.bdp.bdpbase.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the fields that the meta server sends encrypted: Base64 of AES/CBC/PKCS5 with the key and
 * IV that come with the meta.
 */
public final class SafetyUtil {
    private SafetyUtil() {
    }

    /** Base64 of the text encrypted with the key and IV, or null when anything is missing. */
    public static String AESEncrypt(String key, String iv, String plain) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv) || plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The plain text, or null when anything is missing or the text can't be decrypted. */
    public static String AESDecrypt(String key, String iv, String encrypted) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv) || TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
