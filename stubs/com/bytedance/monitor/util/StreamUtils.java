// Stand-in for the maker's monitor SDK utilities (com.bytedance.monitor.util): closing a stream quietly.
package com.bytedance.monitor.util;

import java.io.Closeable;

public class StreamUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
