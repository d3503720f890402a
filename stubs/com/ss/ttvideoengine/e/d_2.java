// Stand-in for the video engine SDK's media downloader (com.ss.ttvideoengine, the maker's engine,
// not served). It keeps one task per key, downloads URL tasks over HTTP into the cache folder
// "video_downloads" (resuming a partial file with a Range request) and reports each step to its
// listener. a(long) sets how many tasks run at once, b(long) the bytes that the cache may hold.
package com.ss.ttvideoengine.e;

import android.content.Context;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tasks live only in memory. State changes from g, h and i are reported on the caller's thread,
 * while progress and the end of a task come from pool threads, of which there are at most eight
 * whatever a(long) asks.
 */
public class d_2 {
    public static final String DOMAIN = "downloader";
    private static final d_2 INSTANCE = new d_2();

    private final Map<String, a_2> tasks = new LinkedHashMap<>();
    private volatile f listener;
    private Context context;
    private long concurrent = 1;
    private long cacheLimit = Long.MAX_VALUE;
    private ExecutorService executor;

    public static d_2 a() {
        return INSTANCE;
    }

    public f b() {
        return listener;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    public synchronized void a(long concurrent) {
        this.concurrent = Math.max(1, concurrent);
        executor = null;
    }

    public void b(long cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    /** Takes the context for the cache folder and reports the tasks held. */
    public void a(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        List<a_2> all;
        synchronized (this) {
            all = new ArrayList<>(tasks.values());
        }
        f l = listener;
        if (l != null) {
            l.a(this, all, null);
        }
    }

    public synchronized c_2 a(VideoModel videoModel, Resolution resolution) {
        String vid = videoModel.getVideoRef() == null ? null : videoModel.getVideoRef().mVideoId;
        return (c_2) held(new c_2(this, vid, videoModel, resolution));
    }

    public synchronized c_2 a(String vid, Resolution resolution, boolean bytevc1, boolean dash, boolean https) {
        return (c_2) held(new c_2(this, vid, null, resolution));
    }

    public synchronized b_2 a(String[] urls, String urlsKey, String mediaKey) {
        return (b_2) held(new b_2(this, urls, urlsKey, mediaKey));
    }

    /**
     * Asking again for a key held by the same kind of task returns that task, so its state and
     * progress carry over. A task of the other kind under that key replaces it.
     */
    private a_2 held(a_2 task) {
        a_2 old = tasks.get(task.key);
        if (old != null && old.getClass() == task.getClass()) {
            return old;
        }
        tasks.put(task.key, task);
        return task;
    }

    File fileOf(a_2 task) {
        File dir = new File(context.getCacheDir(), "video_downloads");
        dir.mkdirs();
        return new File(dir, task.key);
    }

    void resume(a_2 task) {
        synchronized (task) {
            if (task.state == a_2.RUNNING || task.state == a_2.COMPLETED) {
                return;
            }
            task.error = null;
            task.state = a_2.RUNNING;
        }
        stateChanged(task);
        executor().submit(() -> run(task));
    }

    void suspend(a_2 task) {
        synchronized (task) {
            if (task.state != a_2.RUNNING && task.state != a_2.WAITING) {
                return;
            }
            task.state = a_2.SUSPENDED;
        }
        stateChanged(task);
    }

    void cancel(a_2 task) {
        synchronized (task) {
            if (task.state == a_2.CANCELLED) {
                return;
            }
            task.state = a_2.CANCELLED;
        }
        synchronized (this) {
            tasks.remove(task.key);
        }
        if (context != null) {
            fileOf(task).delete();
        }
        task.localFilePath = null;
        stateChanged(task);
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool((int) Math.min(concurrent, 8));
        }
        return executor;
    }

    private void run(a_2 task) {
        Error error;
        if (!(task instanceof b_2)) {
            error = new Error(DOMAIN, -1, "only URL tasks can be downloaded here");
        } else {
            error = download((b_2) task);
        }
        synchronized (task) {
            if (task.state != a_2.RUNNING) {
                return; // suspended or cancelled meanwhile: already reported
            }
            task.error = error;
            task.state = error == null ? a_2.COMPLETED : a_2.FAILED;
        }
        stateChanged(task);
        f l = listener;
        if (l != null) {
            l.a(this, task, error);
        }
    }

    private Error download(b_2 task) {
        File file = fileOf(task);
        task.localFilePath = file.getAbsolutePath();
        Error error = new Error(DOMAIN, -2, "no URL");
        for (String url : task.urls) {
            try {
                error = download(task, url, file);
            } catch (IOException e) {
                error = new Error(DOMAIN, -3, e.toString());
            }
            if (error == null || task.state != a_2.RUNNING) {
                break;
            }
        }
        return error;
    }

    private Error download(b_2 task, String url, File file) throws IOException {
        long offset = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                return new Error(DOMAIN, code, "HTTP " + code + " for " + url);
            }
            // Example: a 1000-byte partial file and a 206 reply of length 500 give expected 1500
            // and received 1000. A 200 reply instead rewrites the file from byte 0.
            boolean append = offset > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            task.expected = length < 0 ? -1 : offset + length;
            task.received = offset;
            if (task.expected > cacheLimit) {
                return new Error(DOMAIN, -4, "larger than the cache limit");
            }
            f l = listener;
            if (append && l != null) {
                l.b(this, task, offset, task.expected);
            }
            long start = System.currentTimeMillis();
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (task.state != a_2.RUNNING) {
                        return null;
                    }
                    out.write(buffer, 0, n);
                    task.received += n;
                    l = listener;
                    if (l != null) {
                        l.a(this, task, n, System.currentTimeMillis() - start);
                    }
                }
            }
            if (task.expected >= 0 && task.received != task.expected) {
                return new Error(DOMAIN, -5, "connection closed at " + task.received + " of " + task.expected);
            }
            task.expected = task.received;
            return null;
        } finally {
            connection.disconnect();
        }
    }

    private void stateChanged(a_2 task) {
        f l = listener;
        if (l != null) {
            l.a(this, task, task.state);
        }
    }
}
