// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): the configuration that the
// host's setting hands in.
package com.bytedance.praisedialoglib.c;

import org.json.JSONObject;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private JSONObject config = new JSONObject();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(JSONObject config) {
        this.config = config;
    }

    public JSONObject b() {
        return config;
    }
}
