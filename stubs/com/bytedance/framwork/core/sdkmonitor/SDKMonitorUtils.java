// Stand-in for the SDK monitor library (com.bytedance.framwork.core.sdkmonitor): the URLs are not
// used (no monitoring server here); an app id has a monitor once initMonitor was called for it.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static void setConfigUrl(String appId, List<String> urls) {
    }

    public static void setDefaultReportUrl(String appId, List<String> urls) {
    }

    public static void initMonitor(Context context, String appId, JSONObject commonParams,
                                   SDKMonitor.IGetExtendParams extendParams) {
        MONITORS.putIfAbsent(appId, new SDKMonitor(appId));
    }

    public static SDKMonitor getInstance(String appId) {
        return MONITORS.get(appId);
    }
}
