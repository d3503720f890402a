// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader, not served): downloads a
// URL to dir/name on a background thread over HttpURLConnection, telling the listener on the main
// thread, trying again retryCount times; cancel(id) stops the download of that URL and folder.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Downloader {
    private static final Downloader instance = new Downloader();
    private static final Map<Integer, Boolean> cancelled = new ConcurrentHashMap<>();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        return instance;
    }

    public static Task with(Context context) {
        return new Task();
    }

    public int getDownloadId(String url, String dir) {
        return (url + "|" + dir).hashCode();
    }

    public void cancel(int id) {
        cancelled.put(id, true);
    }

    public static final class Task {
        private String url;
        private String name;
        private String dir;
        private IDownloadListener listener;
        private String scene;
        private int retryCount;

        public Task url(String v) { url = v; return this; }
        public Task name(String v) { name = v; return this; }
        public Task savePath(String v) { dir = v; return this; }
        public Task mainThreadListener(IDownloadListener v) { listener = v; return this; }
        public Task monitorScene(String v) { scene = v; return this; }
        public Task retryCount(int v) { retryCount = v; return this; }

        public int download() {
            final int id = instance.getDownloadId(url, dir);
            cancelled.remove(id);
            final Handler main = new Handler(Looper.getMainLooper());
            final DownloadInfo info = new DownloadInfo();
            new Thread(() -> {
                main.post(() -> { listener.onPrepare(info); listener.onStart(info); });
                for (int attempt = 0; ; attempt++) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    long total = c.getContentLengthLong();
                    File out = new File(dir, name);
                    out.getParentFile().mkdirs();
                    try (InputStream in = c.getInputStream(); OutputStream o = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        long cur = 0;
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            if (Boolean.TRUE.equals(cancelled.get(id))) {
                                main.post(() -> listener.onCanceled(info));
                                return;
                            }
                            o.write(buf, 0, n);
                            cur += n;
                            info.setBytes(cur, Math.max(total, cur));
                            main.post(() -> listener.onProgress(info));
                        }
                    }
                    main.post(() -> listener.onSuccessed(info));
                    return;
                } catch (Exception e) {
                    BaseException error = new BaseException(e.getMessage(), e);
                    if (attempt < retryCount) {
                        main.post(() -> listener.onRetry(info, error));
                        continue;
                    }
                    main.post(() -> listener.onFailed(info, error));
                    return;
                }
                }
            }, "downloader").start();
            return id;
        }
    }
}
