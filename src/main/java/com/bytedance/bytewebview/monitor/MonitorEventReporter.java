package com.bytedance.bytewebview.monitor;

import com.bytedance.apm.ApmAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the web view kit's monitor events to the app's performance monitor.
 */
public class MonitorEventReporter {
    public static void report(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        ApmAgent.monitorEvent(event, category, metric, extra);
    }

    /**
     * An event whose category is just its status.
     */
    public static void report(String event, int status, JSONObject extra) {
        JSONObject category = new JSONObject();
        try {
            category.put("status", status);
        } catch (JSONException ignored) {
        }
        report(event, category, null, extra);
    }
}
