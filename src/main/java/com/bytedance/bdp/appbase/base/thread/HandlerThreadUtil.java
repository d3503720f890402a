package com.bytedance.bdp.appbase.base.thread;

import android.os.HandlerThread;

/**
 * The mini-app framework's shared looper threads: one background thread, started on first use
 * and kept for the process.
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
}
