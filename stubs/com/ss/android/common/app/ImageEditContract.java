// Stand-in for the article base app's activity-key registry (com.ss.android.common.app, not in the
// tree; the tree names it ImageEditContract): each screen gets a key of its own, kept while it is
// registered (from creation to destruction).
package com.ss.android.common.app;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageEditContract {
    /** A screen that carries a key. */
    public interface ImageEditEffect {
        String getActivityKey();
    }

    private static final AtomicInteger count = new AtomicInteger();
    private static final Map<String, ImageEditEffect> registered = new ConcurrentHashMap<>();

    private ImageEditContract() {
    }

    public static String createActivityKey(Activity activity) {
        return activity.getClass().getName() + "@" + count.incrementAndGet();
    }

    public static void register(ImageEditEffect screen) {
        String key = screen.getActivityKey();
        if (key != null) {
            registered.put(key, screen);
        }
    }

    public static void unregister(ImageEditEffect screen) {
        String key = screen.getActivityKey();
        if (key != null) {
            registered.remove(key);
        }
    }
}
