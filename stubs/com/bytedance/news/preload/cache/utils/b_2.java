// Stand-in for the preload-cache SDK's performance tracer switch (com.bytedance.news.preload.cache.utils).
package com.bytedance.news.preload.cache.utils;

public final class b_2 {
    private static volatile boolean enabled;

    private b_2() {
    }

    public static void a(boolean enable) {
        enabled = enable;
    }

    public static boolean a() {
        return enabled;
    }
}
