package io.flutter.embedding.engine;

import android.system.Os;

import java.io.Closeable;
import java.io.File;

/**
 * The file helpers of SafelyLibraryLoader: a folder made with its parents, a file's mode set, a
 * stream closed quietly.
 */
public class IoUtil {
    public static boolean mkdir(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean setPermissions(String path, int mode) {
        try {
            Os.chmod(path, mode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
