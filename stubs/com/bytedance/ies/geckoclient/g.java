// Stand-in for the offline-package SDK's client (com.bytedance.ies.geckoclient, not served; its package
// server is the maker's and can't be had). An update reads the packages already unpacked under the root
// folder (root/accessKey/channel) and reports them; the server check fails, as no package server is
// here, so each asked channel's download fails and its files stay as they are. While a channel is being
// updated its files are not served (a(path) is true for them).
package com.bytedance.ies.geckoclient;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class g {
    private static volatile String rootDir;
    private static final Set<String> updating = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final a_2_builder settings;

    private g(a_2_builder settings) {
        this.settings = settings;
    }

    /** Global settings: the packages' root folder, the app version and the device id. */
    public static void a(Context context, String root, String appVersion, String deviceId) {
        rootDir = root;
    }

    public static a_2 a(Context context, String accessKey, String dirName) {
        return new a_2(accessKey);
    }

    /** True while the channel of a path (its first segment) is being updated: it is left to the network. */
    public static boolean a(String path) {
        if (path == null) {
            return false;
        }
        String p = path.startsWith("/") ? path.substring(1) : path;
        int slash = p.indexOf('/');
        return updating.contains(slash < 0 ? p : p.substring(0, slash));
    }

    /** Checks the channels for updates, on the client's own thread. */
    public void a(String[] channels) {
        for (String c : channels) {
            updating.add(c);
        }
        worker.execute(() -> {
            i listener = settings.listener;
            try {
                List<com.bytedance.ies.geckoclient.b.a_2> local = new ArrayList<>();
                File dir = rootDir == null ? null : new File(rootDir, settings.accessKey);
                for (String c : channels) {
                    if (dir != null && new File(dir, c).isDirectory()) {
                        local.add(new com.bytedance.ies.geckoclient.b.a_2(c));
                    }
                }
                if (listener != null) {
                    listener.a(local);
                    listener.a(new IllegalStateException("no package server"));
                    int id = 0;
                    for (String c : channels) {
                        listener.a(id++, new com.bytedance.ies.geckoclient.b.a_2(c), new IllegalStateException("no package server"));
                    }
                }
            } finally {
                for (String c : channels) {
                    updating.remove(c);
                }
            }
        });
    }

    private static class a_2_builder {
        final String accessKey;
        i listener;

        a_2_builder(String accessKey) {
            this.accessKey = accessKey;
        }
    }

    /** The client's builder. */
    public static final class a_2 extends a_2_builder {
        private final List<String> channels = new ArrayList<>();

        a_2(String accessKey) {
            super(accessKey);
        }

        public a_2 a(i listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(String channel) {
            if (channel != null && !channels.contains(channel)) {
                channels.add(channel);
            }
            return this;
        }

        public a_2 a(com.bytedance.ies.geckoclient.b.a_2 packageInfo) {
            return a(packageInfo.b());
        }

        /** The check interval. */
        public a_2 b(long duration, TimeUnit unit) {
            return this;
        }

        /** The request timeout. */
        public a_2 a(long duration, TimeUnit unit) {
            return this;
        }

        public a_2 a(com.bytedance.ies.geckoclient.c.b_2 downloader) {
            return this;
        }

        public g a() {
            return new g(this);
        }
    }
}
