// Stand-in for the push SDK (com.bytedance.push): no push service here; a(context, settings) keeps
// the push part of the app settings that arrived last, a(config) the client configuration and
// a(did, iid, udid) the device's ids.
package com.bytedance.push;

import android.content.Context;

import org.json.JSONObject;

public final class b_2 {
    private static final b_2 instance = new b_2();
    private volatile JSONObject settings;
    private volatile c_2 config;
    private volatile String[] ids;

    public static b_2 a() {
        return instance;
    }

    public void a(Context context, JSONObject appSettings) {
        settings = appSettings;
    }

    public void a(c_2 config) {
        this.config = config;
    }

    public void a(String deviceId, String installId, String clientUdid) {
        ids = new String[]{deviceId, installId, clientUdid};
    }

    /** Asks the system's push service for the notification permission: none here, so nothing is asked. */
    public boolean b() {
        return false;
    }

    public JSONObject settings() {
        return settings;
    }
}
