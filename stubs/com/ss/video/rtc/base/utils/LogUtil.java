// Stand-in for the RTC SDK's logger (com.ss.video.rtc.base, the maker's RTC engine, not served):
// Android's log. a: an error with its cause; b: an info line, or a warning with its cause;
// c: an error line; i, d, w: info, debug, warning. setLogFile keeps the file that the SDK would
// also write to; here the lines go to Android's log only.
package com.ss.video.rtc.base.utils;

import android.util.Log;

public class LogUtil {
    private static String sLogFile;

    public static void setLogFile(String path) {
        sLogFile = path;
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void a(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void exception(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
