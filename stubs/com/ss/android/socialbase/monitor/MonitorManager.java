// Stand-in for the download monitor (com.ss.android.socialbase.monitor.MonitorManager): no monitor
// server here (the config's hosts are not called), so each event goes to the Android log with the
// app that the config names.
package com.ss.android.socialbase.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class MonitorManager {
    private static final MonitorManager INSTANCE = new MonitorManager();
    private volatile MonitorConfig config;

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(MonitorConfig monitorConfig) {
        config = monitorConfig;
    }

    public void monitorEvent(String eventName, JSONObject logType, JSONObject metric, JSONObject category) {
        MonitorConfig c = config;
        Log.i("MonitorManager", (c == null ? "" : c.getAppId() + " ") + eventName + " " + logType + " " + metric + " " + category);
    }
}
