package com.tt.miniapphost;

import android.util.Log;

/**
 * The mini-app host's log: each message is its parts joined by spaces, written to logcat.
 */
public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
        return sb.toString();
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void eWithThrowable(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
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
