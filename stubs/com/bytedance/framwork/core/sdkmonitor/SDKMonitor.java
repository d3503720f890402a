// Stand-in for the SDK monitor library (com.bytedance.framwork.core.sdkmonitor): no monitoring
// server here, so each event is written to logcat with the app id it was sent for.
package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class SDKMonitor {
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    private final String appId;

    SDKMonitor(String appId) {
        this.appId = appId;
    }

    public void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i("SDKMonitor", appId + " " + service + " category=" + category + " metric=" + metric + " extra=" + extra);
    }
}
