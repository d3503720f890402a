// Stand-in for the RTC SDK's exception helper (com.ss.video.rtc.base, the maker's RTC engine, not
// served).
package com.ss.video.rtc.base.utils;

import android.util.Log;

public class ExceptionUtil {
    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String getStackTrace(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String describe(Throwable t) {
        return t.getClass().getName() + ": " + t.getMessage();
    }
}
