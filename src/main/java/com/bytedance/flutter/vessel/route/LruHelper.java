/*
 * Caches byte arrays on disk through one lazily created, process-wide instance, with a subfolder
 * for each cache name and a file for each key. writeToCache stores the bytes and then trims that
 * folder to MAX_ENTRIES files, deleting the ones with the oldest modification time first.
 * readCache refreshes a file's modification time, so a read counts as recent use. Both public
 * methods are synchronized on the single instance, so a write and its trim never interleave with a
 * read.
 */
package com.bytedance.flutter.vessel.route;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A disk cache under the app's cache folder: one folder a cache name, one file a key. Past
 * MAX_ENTRIES files in a folder, the ones used longest ago are deleted.
 */
public class LruHelper {
    /**
     * The limit is applied per cache-name folder, not across all caches together.
     */
    static final int MAX_ENTRIES = 20;

    /**
     * volatile so that the double-checked locking in getIns publishes a fully constructed instance
     * to other threads.
     */
    private static volatile LruHelper sIns;

    private final File root;

    private LruHelper(Context context) {
        root = new File(context.getCacheDir(), "vessel_lru");
    }

    public static LruHelper getIns(Context context) {
        if (sIns == null) {
            synchronized (LruHelper.class) {
                if (sIns == null) {
                    // The application context is used so that the long-lived singleton holds no
                    // activity.
                    sIns = new LruHelper(context.getApplicationContext());
                }
            }
        }
        return sIns;
    }

    public synchronized void writeToCache(String cacheName, String key, byte[] data) throws IOException {
        File dir = new File(root, cacheName);
        // Throws only when the folder is missing and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Replaces any earlier file for the same key. try-with-resources closes the stream even if
        // write throws, and in that case trim is skipped.
        try (OutputStream os = new FileOutputStream(new File(dir, fileName(key)))) {
            os.write(data);
        }
        // Trimming runs after the write so the new file is counted. Because it has the newest
        // time, it is normally one of the files kept.
        trim(dir);
    }

    /** The cached bytes of key, or null when there are none. */
    public synchronized InputStream readCache(String cacheName, String key) throws IOException {
        File file = new File(new File(root, cacheName), fileName(key));
        if (!file.isFile()) {
            return null;
        }
        // Touching the file marks it as recently used, so trim removes it last. The boolean result
        // is ignored.
        file.setLastModified(System.currentTimeMillis());
        // The caller owns the returned stream and must close it.
        return new FileInputStream(file);
    }

    /**
     * Letters, digits, '-' and '_' are kept; any other char becomes '%' plus four hex digits of
     * its code, so "a/b" becomes "a%002fb". Because '%' is itself escaped, distinct keys give
     * distinct names.
     */
    private static String fileName(String key) {
        StringBuilder sb = new StringBuilder();
        for (char c : key.toCharArray()) {
            sb.append(Character.isLetterOrDigit(c) || c == '-' || c == '_' ? String.valueOf(c) : String.format("%%%04x", (int) c));
        }
        return sb.toString();
    }

    private static void trim(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder cannot be listed; a folder at or under the limit is
        // left alone.
        if (files == null || files.length <= MAX_ENTRIES) {
            return;
        }
        // Oldest first: with 23 files the loop deletes the first 3. Failed deletes are ignored.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length - MAX_ENTRIES; i++) {
            files[i].delete();
        }
    }
}
