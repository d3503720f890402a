/*
 * Moves bytes between streams, files and app assets, reads and writes whole files, and sizes or
 * deletes file trees. The file and asset copies open their streams and hand both to copy, which
 * closes them on every path. A caller of copy therefore gives up ownership of both streams.
 * Writers make a missing parent folder first. Failures come back as false or null rather than as
 * exceptions, except from toByteArray and from the encoding step of writeStringToFile.
 */
package com.bytedance.bdp.bdpbase.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and stream helpers of the mini-app framework: copy, read, write and delete.
 */
public class IOUtils {
    /**
     * Chunk size of each read in copy and toByteArray; a read may return fewer bytes, so only n
     * bytes are written each time.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Closes quietly: null is skipped and an IOException from close is dropped, so it can sit in
     * finally blocks without replacing the outcome already decided.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies the stream to its end and closes both; false when either is null or a read fails. */
    public static boolean copy(InputStream in, OutputStream out) {
        // When one side is null the other is still closed, so the rule that copy owns both streams
        // holds even on bad input.
        if (in == null || out == null) {
            close(in);
            close(out);
            return false;
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Flushing before the close in finally lets a write failure here come back as false,
            // whereas an error from close is swallowed.
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Copies src to dest, making dest's folder; an existing dest is replaced, unless append is
     * set, when src is added to its end.
     */
    public static boolean copyFile(File src, File dest, boolean append) {
        // A folder or a missing source is refused before dest's folder is made, so bad input
        // creates nothing.
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            // append true opens dest at its end and false truncates it. Once copy runs it closes
            // both streams, so only a failure while opening dest leaves in to be closed below.
            return copy(in, new FileOutputStream(dest, append));
        } catch (IOException e) {
            close(in);
            return false;
        }
    }

    /**
     * Copies a packaged asset to destPath, making its folder; an existing file is replaced, and a
     * missing asset or an unwritable path gives false.
     */
    public static boolean copyAssets(Context context, String assetPath, String destPath) {
        InputStream in = null;
        try {
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = context.getAssets().open(assetPath);
            return copy(in, new FileOutputStream(dest));
        } catch (IOException e) {
            close(in);
            return false;
        }
    }

    /**
     * Reads to end of stream into memory. The caller keeps ownership of in and gets any
     * IOException, and an empty stream gives an empty array.
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The file's text, or null when it can't be read. */
    public static String readString(String path, String charset) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it also gives null.
            return new String(toByteArray(in), charset);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Encodes, then writes; a bad charset name throws here instead of returning false, and the
     * write itself follows writeBytesToFile.
     */
    public static boolean writeStringToFile(String path, String value, String charset) throws IOException {
        return writeBytesToFile(path, value.getBytes(charset));
    }

    /**
     * Replaces the whole file with bytes, making its folder first; any write failure gives false.
     */
    public static boolean writeBytesToFile(String path, byte[] bytes) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /** The size of a file, or of all the files under a folder. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // Folder case: sums the recursive sizes of its entries; the folder's own length is not
        // counted, and a folder that lists as null counts as 0.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Deletes a file, or a folder with all that it holds. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete removes only an empty folder; each result is
        // ignored, so a partial delete passes silently.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * A null path does nothing.
     */
    public static void delete(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    /**
     * Same as delete(path), so folders are removed with all their contents.
     */
    public static void deleteFile(String path) {
        delete(path);
    }
}
