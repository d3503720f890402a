package com.bytedance.flutter.vessel.utils;

import android.os.Trace;

/**
 * Marks engine start-up steps in the system trace.
 */
public class TraceUtils {
    public static void traceBegin(String section) {
        Trace.beginSection(section);
    }

    public static void traceEnd(String section) {
        Trace.endSection();
    }

    public static void flushTrace() {
    }
}
