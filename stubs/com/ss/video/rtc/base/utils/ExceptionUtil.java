// Stand-in for the RTC SDK's exception helper (com.ss.video.rtc.base, the maker's RTC engine, not
// served).
package com.ss.video.rtc.base.utils;

import android.util.Log;

public class ExceptionUtil {
    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
