package com.bytedance.bdp.appbase.base.thread;

import android.os.HandlerThread;

/**
 * The mini-app framework's looper threads: a shared background thread and a default one, each
 * started on first use and kept for the process, and new ones for callers that keep their own.
 */
public class HandlerThreadUtil {
    private static volatile HandlerThread sBackgroundHandlerThread;
    private static volatile HandlerThread sDefaultHandlerThread;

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

    public static HandlerThread getDefaultHandlerThread() {
        if (sDefaultHandlerThread == null) {
            synchronized (HandlerThreadUtil.class) {
                if (sDefaultHandlerThread == null) {
                    HandlerThread thread = new HandlerThread("BdpDefaultHandlerThread");
                    thread.start();
                    sDefaultHandlerThread = thread;
                }
            }
        }
        return sDefaultHandlerThread;
    }

    /** A looper thread of its own, started, under the given name; the caller quits it. */
    public static HandlerThread getNewHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
