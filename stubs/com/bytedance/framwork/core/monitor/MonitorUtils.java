// Stand-in for the monitor library (com.bytedance.framwork.core.monitor): no monitoring server
// here, so each record is written to logcat.
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class MonitorUtils {
    private MonitorUtils() {
    }

    public static void monitorStatusAndDuration(String service, int status, JSONObject duration, JSONObject extra) {
        Log.i("MonitorUtils", service + " status=" + status + " duration=" + duration + " extra=" + extra);
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i("MonitorUtils", service + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    public static void monitorCommonLog(String logType, JSONObject logExtr) {
        Log.i("MonitorUtils", logType + " log=" + logExtr);
    }

    public static void monitorDuration(String service, JSONObject duration, JSONObject extra) {
        Log.i("MonitorUtils", service + " duration=" + duration + " extra=" + extra);
    }
}
