// Stand-in for the APM SDK's event API (com.bytedance.apm.ApmAgent): no monitoring server here,
// so each event is written to logcat.
package com.bytedance.apm;

import android.util.Log;

import org.json.JSONObject;

/**
 * Each call writes one info-level logcat line; monitorApiError and monitorSLA leave timeStamp and
 * reqFlags out of it, so those arguments have no effect here.
 */
public final class ApmAgent {
    private static final String TAG = "ApmAgent";

    private ApmAgent() {
    }

    public static void monitorEvent(String name, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i(TAG, name + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    public static void monitorImageSample(String uri, int httpStatus, String serverIp, long duration, JSONObject info) {
        Log.i(TAG, "image " + uri + " status=" + httpStatus + " ip=" + serverIp + " in " + duration + " ms " + info);
    }

    public static void monitorApiError(long timeStamp, long reqFlags, String url, String ip, String monitorName,
                                       int status, JSONObject extra) {
        Log.i(TAG, "api error " + url + " status=" + status + " ip=" + ip + " " + monitorName + " " + extra);
    }

    public static void monitorSLA(long timeStamp, long reqFlags, String url, String ip, String monitorName,
                                  int status, JSONObject extra) {
        Log.i(TAG, "api " + url + " status=" + status + " ip=" + ip + " " + monitorName + " " + extra);
    }

    public static void monitorStatusRate(String serviceName, int status, JSONObject extra) {
        Log.i(TAG, serviceName + " status=" + status + " " + extra);
    }

    public static void monitorCommonLog(String type, JSONObject log) {
        Log.i(TAG, type + " " + log);
    }
}
