// Stand-in for the RTC SDK's logger (com.ss.video.rtc.base, the maker's RTC engine, not served):
// Android's log. a: an error with its cause; b: an info line, or a warning with its cause;
// c: an error line; i, d, w: info, debug, warning. setLogFile keeps the file that the SDK would
// also write to; here the lines go to Android's log only. The SDK's own engine also hears its
// info, warning and error lines (at or above the filter's level) through its log callback.
package com.ss.video.rtc.base.utils;

import android.util.Log;

public class LogUtil {
    private static String sLogFile;
    private static String sLogDir;
    private static String sDeviceId;
    private static volatile LogCallback sCallback;
    private static volatile RtcLogLevel sFilter = RtcLogLevel.RTC_LOG_LEVEL_INFO;

    public enum RtcLogLevel {
        RTC_LOG_LEVEL_INFO,
        RTC_LOG_LEVEL_WARNING,
        RTC_LOG_LEVEL_ERROR
    }

    public interface LogCallback {
        void onLog(RtcLogLevel level, String message, Throwable throwable);
    }

    public static void setLogCallback(LogCallback callback) {
        sCallback = callback;
    }

    public static void setLogFilter(RtcLogLevel filter) {
        sFilter = filter;
    }

    public static void setDeviceId(String id) {
        sDeviceId = id;
    }

    public static void setLogFileDir(String dir) {
        sLogDir = dir;
    }

    /** The folder of the SDK's log files. */
    public static String getLogDir() {
        return sLogDir;
    }

    private static void tell(RtcLogLevel level, String message, Throwable t) {
        LogCallback callback = sCallback;
        if (callback != null && level.ordinal() >= sFilter.ordinal()) {
            callback.onLog(level, message, t);
        }
    }

    public static void logException(String tag, String message, Exception e) {
        error(tag, message, e);
    }

    public static void exception(String tag, String message, Throwable t) {
        error(tag, message, t);
    }

    public static void debug(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void setLogFile(String path) {
        sLogFile = path;
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
        tell(RtcLogLevel.RTC_LOG_LEVEL_INFO, message, null);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
        tell(RtcLogLevel.RTC_LOG_LEVEL_WARNING, message, null);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        tell(RtcLogLevel.RTC_LOG_LEVEL_ERROR, message, t);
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
        tell(RtcLogLevel.RTC_LOG_LEVEL_ERROR, message, null);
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
