package com.bytedance.bdp.appbase.base.thread;

import android.os.HandlerThread;

/**
 * The mini-app framework's looper threads: one shared background thread, started on first use
 * and kept for the process, and new ones for callers that keep their own.
 */
public class HandlerThreadUtil {
    private static volatile HandlerThread sBackgroundHandlerThread;

    public static HandlerThread getBackgroundHandlerThread() {
        if (sBackgroundHandlerThread == null) {
            synchronized (HandlerThreadUtil.class) {
                if (sBackgroundHandlerThread == null) {
                    HandlerThread thread = new HandlerThread("BdpBackgroundHandlerThread");
                    thread.start();
                    sBackgroundHandlerThread = thread;
                }
            }
        }
        return sBackgroundHandlerThread;
    }

    /** A looper thread of its own, started, under the given name; the caller quits it. */
    public static HandlerThread getNewHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
