/*
 * Computes a file's MD5 digest by streaming it through a DigestInputStream, then turns it into
 * uppercase hexadecimal characters. md5 chains computeMd5 and toHex. computeMd5 returns null for a
 * null file or any I/O or algorithm failure, and toHex maps null to an empty string, so md5
 * reports failure as "" instead of throwing.
 */
package com.bytedance.app_updater.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Utils {
    private static final char[] HEX_CHARS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'};
    public static String md5(File file) {
        return toHex(computeMd5(file));
    }

    /**
     * 计算文件md5
     *
     * @param file 算文件
     * @return byte[]
     */
    public static byte[] computeMd5(File file) {
        if (null == file) {
            return null;
        }

        byte[] digest = null;
        FileInputStream in = null;
        DigestInputStream digestInputStream = null;
        try {
            in = new FileInputStream(file);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            digestInputStream = new DigestInputStream(in, messageDigest);

            // The buffer is 256 KiB. The digest is updated as a side effect of each read, so the
            // loop body is empty and only drains the stream until read returns -1.
            byte[] buffer = new byte[1024 * 256];
            while (digestInputStream.read(buffer) > 0) ;
            // digest() finishes the hash and returns 16 bytes for MD5.
            digest = digestInputStream.getMessageDigest().digest();

        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        } finally {
            try {
                // Closing the digest stream also closes the FileInputStream it wraps.
                if (digestInputStream != null) {
                    digestInputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return digest;
    }

    private static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = data.length;
        if (len <= 0) {
            return "";
        }
        // Two characters are needed per byte, so a 16-byte MD5 gives 32 characters.
        char[] out = new char[len << 1];
        int i = 0;
        for (int j = 0; i < len; i++) {
            // Masking promotes the signed byte to a non-negative int before shifting. Example:
            // byte -85 (0xAB) gives 0xA0 >> 4 = 10, which is 'A', and then 0x0F & -85 = 11, which
            // is 'B'.
            out[j++] = HEX_CHARS[(0xF0 & data[i]) >> 4];
            out[j++] = HEX_CHARS[0x0F & data[i]];
        }
        return newString(out);
    }

    public static String newString(char[] chars) {
        return com.bytedance.platform.godzilla.crash.b.a_2.a(chars);
    }
}
