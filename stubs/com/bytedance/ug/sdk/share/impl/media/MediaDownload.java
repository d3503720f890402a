// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): downloads a share's media into the app's cache on a worker thread and answers on the main thread.
package com.bytedance.ug.sdk.share.impl.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.share.impl.manager.ShareContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

final class MediaDownload {
    private MediaDownload() {
    }

    static void fetch(String url, String name, Consumer<String> onDone) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String path = null;
            Context context = ShareContext.getInstance().getContext();
            try {
                if (context != null) {
                    File out = new File(context.getCacheDir(), name);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            os.write(buf, 0, n);
                        }
                        path = out.getPath();
                    } finally {
                        conn.disconnect();
                    }
                }
            } catch (Exception ignored) {
                path = null;
            }
            String result = path;
            main.post(() -> onDone.accept(result));
        }, "share-download").start();
    }
}
