package com.bytedance.bdp.bdpbase.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers that never throw: a text that is no JSON object reads as an empty object, and a put
 * that fails leaves the object as it was.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject safeToJsonObj(String json) {
        if (json == null || json.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void safePutStr(JSONObject obj, String key, String value) {
        safePutObj(obj, key, value);
    }

    public static void safePutObj(JSONObject obj, String key, Object value) {
        if (obj == null || key == null) {
            return;
        }
        try {
            obj.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
