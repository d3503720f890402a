// Stand-in for the plugin framework's logger (com.bytedance.mira.log, not rebuilt): to logcat.
package com.bytedance.mira.log;

import android.util.Log;

public final class DeepLinkRouter {
    private DeepLinkRouter() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
