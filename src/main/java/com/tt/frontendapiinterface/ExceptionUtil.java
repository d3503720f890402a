package com.tt.frontendapiinterface;

import android.util.Log;

/**
 * Exception helpers for the reports that the mini-app framework sends.
 */
public class ExceptionUtil {
    /** The throwable's stack trace as text (empty for null). */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
