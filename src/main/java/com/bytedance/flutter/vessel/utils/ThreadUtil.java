package com.bytedance.flutter.vessel.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The vessel's main-thread handler.
 */
public class ThreadUtil {
    public static final Handler sHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread after what is already queued there. */
    public static void asyncMain(Runnable runnable) {
        sHandler.post(runnable);
    }
}
