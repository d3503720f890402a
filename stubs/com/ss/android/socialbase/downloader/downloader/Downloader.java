// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader, not served): downloads a
// URL to dir/name on a background thread (the io executor that init gives, else a thread of its
// own) through the HTTP service that init gives, else over HttpURLConnection, telling the listener
// on the main thread, trying again retryCount times; cancel(id) stops the download of that URL and
// folder.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Downloader {
    private static final Downloader instance = new Downloader();
    private static final Map<Integer, Boolean> cancelled = new ConcurrentHashMap<>();

    private static volatile DownloaderBuilder config;

    private Downloader() {
    }

    public static void init(DownloaderBuilder builder) {
        config = builder;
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
            final DownloaderBuilder setUp = config;
            Runnable work = () -> {
                main.post(() -> { listener.onPrepare(info); listener.onStart(info); });
                for (int attempt = 0; ; attempt++) {
                i connection = null;
                try {
                    long total;
                    InputStream body;
                    if (setUp != null && setUp.httpService != null) {
                        connection = setUp.httpService.a(-1, url, new ArrayList<>());
                        if (connection == null) {
                            throw new IOException("no connection to " + url);
                        }
                        int code = connection.b();
                        if (code < 200 || code >= 300) {
                            throw new IOException("HTTP " + code + " for " + url);
                        }
                        String length = connection.a("Content-Length");
                        total = length == null ? -1 : Long.parseLong(length.trim());
                        body = connection.a();
                    } else {
                        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                        total = c.getContentLengthLong();
                        body = c.getInputStream();
                    }
                    File out = new File(dir, name);
                    out.getParentFile().mkdirs();
                    try (InputStream in = body; OutputStream o = new FileOutputStream(out)) {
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
                } finally {
                    if (connection != null) {
                        connection.c();
                    }
                }
                }
            };
            if (setUp != null && setUp.ioExecutor != null) {
                setUp.ioExecutor.execute(work);
            } else {
                new Thread(work, "downloader").start();
            }
            return id;
        }
    }
}
