package com.bytedance.flutter.vessel.utils;

import android.os.Process;

/** Speeds up a page's start: the calling thread runs at display priority. */
public final class CpuBoostUtils {
    private CpuBoostUtils() {
    }

    public static void tryBoost() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
        } catch (RuntimeException ignored) {
        }
    }
}
