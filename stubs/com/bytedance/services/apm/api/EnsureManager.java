// Stand-in for the APM SDK's "should not happen" report (com.bytedance.services.apm.api): no
// monitoring server here, so the report is written to logcat.
package com.bytedance.services.apm.api;

import android.util.Log;

import java.util.Map;

public final class EnsureManager {
    private EnsureManager() {
    }

    /**
     * Only logs to logcat in this stub, whereas the APM SDK uploads such reports for monitoring.
     */
    public static void ensureNotReachHere(Throwable t) {
        Log.w("EnsureManager", "ensureNotReachHere", t);
    }

    public static void ensureNotReachHere(Throwable t, String message) {
        Log.w("EnsureManager", message, t);
    }

    public static boolean ensureTrue(boolean condition, String message) {
        if (!condition) {
            Log.w("EnsureManager", message);
        }
        return condition;
    }

    public static void ensureNotReachHere(String message) {
        Log.w("EnsureManager", message);
    }

    public static void ensureNotReachHere(String message, Map<String, String> params) {
        Log.w("EnsureManager", message + " " + params);
    }

    public static void ensureNotReachHere(Throwable t, String message, Map<String, String> params) {
        Log.w("EnsureManager", message + " " + params, t);
    }
}
