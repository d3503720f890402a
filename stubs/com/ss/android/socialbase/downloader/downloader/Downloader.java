// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader, not served): downloads a
// URL to dir/name on a background thread (the io executor that init gives, else a thread of its
// own) through the HTTP service that init gives, else over HttpURLConnection, telling the listener
// on the main thread, trying again retryCount times; cancel(id) stops the download of that URL and
// folder. A task given a sub-thread listener is told on its own thread; an interceptor that
// answers true stops it before it starts; the tail-enqueued ones run one after another; the
// backup URLs are tried in turn on retries; only-Wi-Fi tasks fail off Wi-Fi; pause(id) stops a
// download and resume(id) starts it again; a task's download info is the last download of its URL. The speed-limit switch limits nothing here.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Downloader {
    private static final Downloader instance = new Downloader();
    private static final Map<Integer, Boolean> cancelled = new ConcurrentHashMap<>();

    private static final Map<Integer, Task> running = new ConcurrentHashMap<>();
    private static final Map<String, DownloadInfo> latestByUrl = new ConcurrentHashMap<>();
    private static final java.util.Set<Integer> paused = ConcurrentHashMap.newKeySet();
    private static final Executor queue = Executors.newSingleThreadExecutor();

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
        Task task = new Task();
        task.context = context;
        return task;
    }

    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> infos = new ArrayList<>();
        for (Task task : running.values()) {
            if (mimeType != null && mimeType.equals(task.mimeType)) {
                infos.add(task.info);
            }
        }
        return infos;
    }

    public void pause(int id) {
        paused.add(id);
        cancelled.put(id, true);
    }

    public void resume(int id) {
        Task task = running.get(id);
        if (task != null && Boolean.TRUE.equals(cancelled.get(id))) {
            task.download();
        }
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
        private Context context;
        private boolean onlyWifi;
        private String mimeType;
        private List<String> backUpUrls = new ArrayList<>();
        private boolean subThread;
        private IDownloadInterceptor interceptor;
        private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
        private DownloadInfo info;

        public Task url(String v) { url = v; return this; }
        public Task name(String v) { name = v; return this; }
        public Task savePath(String v) { dir = v; return this; }
        public Task mainThreadListener(IDownloadListener v) { listener = v; return this; }
        public Task monitorScene(String v) { scene = v; return this; }
        public Task retryCount(int v) { retryCount = v; return this; }
        public Task onlyWifi(boolean v) { onlyWifi = v; return this; }
        public Task mimeType(String v) { mimeType = v; return this; }
        public Task backUpUrls(List<String> v) { backUpUrls = v == null ? new ArrayList<>() : v; return this; }
        public Task subThreadListener(IDownloadListener v) { listener = v; subThread = true; return this; }
        public Task interceptor(IDownloadInterceptor v) { interceptor = v; return this; }
        public Task isOpenLimitSpeed(boolean v) { return this; }
        public Task enqueueType(EnqueueType v) { enqueueType = v; return this; }
        public DownloadInfo getDownloadInfo() { return url == null ? null : latestByUrl.get(url); }

        private boolean offWifi() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
            return active == null || active.getType() != ConnectivityManager.TYPE_WIFI;
        }

        public int download() {
            final int id = instance.getDownloadId(url, dir);
            // a task given no listener tells no one
            final IDownloadListener listener = this.listener != null ? this.listener
                    : new com.ss.android.socialbase.downloader.depend.AbsDownloadListener() { };
            if (interceptor != null && interceptor.intercepte()) {
                return id;
            }
            cancelled.remove(id);
            running.put(id, this);
            final Handler handler = new Handler(Looper.getMainLooper());
            final java.util.function.Consumer<Runnable> main = subThread ? Runnable::run : handler::post;
            final DownloadInfo info = new DownloadInfo();
            this.info = info;
            info.describe(id, name, dir);
            info.setUrl(url);
            info.setStatus(DownloadInfo.STATUS_RUNNING);
            latestByUrl.put(url, info);
            final long start = System.currentTimeMillis();
            final List<String> urls = new ArrayList<>();
            urls.add(url);
            urls.addAll(backUpUrls);
            final DownloaderBuilder setUp = config;
            Runnable work = () -> {
                main.accept(() -> { listener.onPrepare(info); listener.onStart(info); });
                for (int attempt = 0; ; attempt++) {
                i connection = null;
                String url = urls.get(attempt % urls.size());
                try {
                    if (onlyWifi && offWifi()) {
                        throw new IOException("not on Wi-Fi");
                    }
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
                                info.setStatus(DownloadInfo.STATUS_ENDED);
                                if (paused.remove(id)) {
                                    main.accept(() -> listener.onPause(info));
                                } else {
                                    main.accept(() -> listener.onCanceled(info));
                                }
                                return;
                            }
                            o.write(buf, 0, n);
                            cur += n;
                            info.setBytes(cur, Math.max(total, cur));
                            main.accept(() -> listener.onProgress(info));
                        }
                    }
                    info.setDownloadTime(System.currentTimeMillis() - start);
                    running.remove(id);
                    info.setStatus(DownloadInfo.STATUS_SUCCEEDED);
                    main.accept(() -> listener.onSuccessed(info));
                    return;
                } catch (Exception e) {
                    BaseException error = new BaseException(e.getMessage(), e);
                    if (attempt < retryCount) {
                        main.accept(() -> listener.onRetry(info, error));
                        continue;
                    }
                    running.remove(id);
                    info.setStatus(DownloadInfo.STATUS_ENDED);
                    main.accept(() -> listener.onFailed(info, error));
                    return;
                } finally {
                    if (connection != null) {
                        connection.c();
                    }
                }
                }
            };
            if (enqueueType == EnqueueType.ENQUEUE_TAIL) {
                queue.execute(work);
            } else if (setUp != null && setUp.ioExecutor != null) {
                setUp.ioExecutor.execute(work);
            } else {
                new Thread(work, "downloader").start();
            }
            return id;
        }
    }
}
