package com.bytedance.morpheus.mira.util;

import android.util.Log;

public class AndroidUtils {

    /**
     * The throwable's stack trace as text; empty for null.
     */
    public static String getThrowableStack(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
