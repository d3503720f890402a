package com.bytedance.flutter.vessel.monitor.impl;

import com.bytedance.flutter.vessel.monitor.IMonitor;
import com.bytedance.flutter.vessel.utils.log.VesselLog;

import org.json.JSONObject;

/**
 * The monitor VesselMonitor uses when the host sets none: events go to the vessel log.
 */
public class MonitorImpl implements IMonitor {
    @Override
    public void monitorEvent(String serviceName, JSONObject categoryJson, JSONObject metricJson, JSONObject extraJson) {
        VesselLog.i("VesselMonitor", serviceName + " category=" + categoryJson + " metric=" + metricJson + " extra=" + extraJson);
    }
}
