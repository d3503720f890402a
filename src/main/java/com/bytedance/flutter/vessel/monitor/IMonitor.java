package com.bytedance.flutter.vessel.monitor;

import org.json.JSONObject;

/**
 * Receives the vessel's monitor events.
 */
public interface IMonitor {
    void monitorEvent(String serviceName, JSONObject categoryJson, JSONObject metricJson, JSONObject extraJson);
}
