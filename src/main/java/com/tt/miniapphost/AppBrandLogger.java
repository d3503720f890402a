package com.tt.miniapphost;

import android.util.Log;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * The mini-app host's log: the framework's log (BdpLogger) under the host's name.
 */
public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    public static void d(String tag, Object... msgs) {
        BdpLogger.d(tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        BdpLogger.i(tag, msgs);
    }

    public static void w(String tag, Object... msgs) {
        BdpLogger.w(tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        BdpLogger.e(tag, msgs);
    }

    public static void eWithThrowable(String tag, String msg, Throwable throwable) {
        BdpLogger.e(tag, msg, throwable);
    }

    public static void stacktrace(int priority, String tag, StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }
}
