// Stand-in for the RTC SDK's logger (com.ss.video.rtc.base, the maker's RTC engine, not served):
// Android's log. a: an error with its cause; b: an info line, or a warning with its cause.
package com.ss.video.rtc.base.utils;

import android.util.Log;

public class LogUtil {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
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
}
