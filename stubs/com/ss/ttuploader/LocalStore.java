// Part of the uploader SDK's stand-in (com.ss.ttuploader): no object store here, so an upload reads
// the file through and names it by the SHA-1 of its bytes, which is the key that it reports.
package com.ss.ttuploader;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class LocalStore {
    interface Progress {
        void onProgress(long percent);
    }

    private LocalStore() {
    }

    /** Reads the stream to its end; gives the key, or throws when it can't be read. */
    static String read(InputStream in, long length, Progress progress) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) > 0) {
            digest.update(buffer, 0, n);
            done += n;
            if (progress != null && length > 0) {
                progress.onProgress(Math.min(100, done * 100 / length));
            }
        }
        StringBuilder key = new StringBuilder("tos-local/");
        for (byte b : digest.digest()) {
            key.append(String.format("%02x", b));
        }
        return key.toString();
    }
}
