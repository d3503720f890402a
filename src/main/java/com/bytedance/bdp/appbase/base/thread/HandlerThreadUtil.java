package com.bytedance.bdp.appbase.base.thread;

import android.os.HandlerThread;

/**
 * The mini-app framework's shared looper threads: a background thread and a default one, each
 * started on first use and kept for the process.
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
}
