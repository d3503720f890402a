// Stand-in for the video-shop player framework's per-screen context (com.ss.android.videoshop,
// the maker's player framework, not rebuilt): one per Context, it holds the player listeners that
// the players of that screen tell of their state; a(lifecycle, listener) holds one while the
// screen's lifecycle lasts.
package com.ss.android.videoshop.context;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import com.ss.android.videoshop.a.f;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoContext {
    private static final Map<Context, VideoContext> CONTEXTS = new WeakHashMap<>();
    private final List<f> listeners = new CopyOnWriteArrayList<>();

    public static synchronized VideoContext a(Context context) {
        VideoContext videoContext = CONTEXTS.get(context);
        if (videoContext == null) {
            videoContext = new VideoContext();
            CONTEXTS.put(context, videoContext);
        }
        return videoContext;
    }

    public void a(f listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void a(Lifecycle lifecycle, f listener) {
        a(listener);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                b(listener);
            }
        });
    }

    public void b(f listener) {
        listeners.remove(listener);
    }

    public List<f> getListeners() {
        return listeners;
    }
}
