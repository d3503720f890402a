// Stand-in for the crash monitor's exception report (com.bytedance.article.common.monitor.stack):
// no crash server here, so the exception is written to logcat.
package com.bytedance.article.common.monitor.stack;

import android.util.Log;

public final class ExceptionMonitor {
    private ExceptionMonitor() {
    }

    public static void ensureNotReachHere(Throwable t, String message) {
        Log.w("ExceptionMonitor", message, t);
    }

    public static void ensureNotReachHere(Throwable t, String message, java.util.Map<String, String> extra) {
        Log.w("ExceptionMonitor", message + " " + extra, t);
    }

    public static void ensureNotReachHere(Throwable t) {
        Log.w("ExceptionMonitor", t);
    }

    public static void ensureNotReachHere(String message) {
        Log.w("ExceptionMonitor", message);
    }

    public static void ensureNotReachHere(String message, java.util.Map<String, String> extra) {
        Log.w("ExceptionMonitor", message + " " + extra);
    }
}
