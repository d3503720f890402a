package com.bytedance.bdp.appbase.base.log;

import android.util.Log;

/**
 * The framework's log: each message is its parts joined by spaces. logOrThrow only logs, as a
 * release build does.
 */
public final class BdpLogger {
    private BdpLogger() {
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

    public static void logOrThrow(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void printStacktrace(Throwable throwable) {
        Log.e("BdpLogger", Log.getStackTraceString(throwable));
    }

    /** Log writes go straight to logcat, so there is nothing buffered to flush. */
    public static void flush() {
    }
}
