// Stand-in for the keep-alive monitor SDK's settings (com.ss.alive.monitor): keeps the JSON
// settings that the app hands it.
package com.ss.alive.monitor;

import android.content.Context;

public final class MonitorLiveSetting {
    private static final MonitorLiveSetting instance = new MonitorLiveSetting();
    private volatile String settings;

    private MonitorLiveSetting() {
    }

    public static MonitorLiveSetting getInstance(Context context) {
        return instance;
    }

    /** Takes the settings as JSON. */
    public void a(String json) {
        settings = json;
    }
}
