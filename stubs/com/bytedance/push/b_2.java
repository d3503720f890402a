// Stand-in for the push SDK (com.bytedance.push): no push service here; a(context, settings) keeps
// the push part of the app settings that arrived last.
package com.bytedance.push;

import android.content.Context;

import org.json.JSONObject;

public final class b_2 {
    private static final b_2 instance = new b_2();
    private volatile JSONObject settings;

    public static b_2 a() {
        return instance;
    }

    public void a(Context context, JSONObject appSettings) {
        settings = appSettings;
    }

    public JSONObject settings() {
        return settings;
    }
}
