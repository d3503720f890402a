/*
 * put catches JSONException (for example from a null key), so a chain of puts never stops partway.
 */
package com.tt.miniapphost.util;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSONObject by chained puts; a key that can't be put is logged and skipped.
 */
public class JsonBuilder {
    private final JSONObject mJson;

    public JsonBuilder() {
        mJson = new JSONObject();
    }

    /**
     * Text that does not parse is logged, and the builder starts from an empty object.
     */
    public JsonBuilder(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            AppBrandLogger.e("JsonBuilder", e);
            parsed = new JSONObject();
        }
        mJson = parsed;
    }

    /**
     * A non-null object is written into directly, so puts change the caller's own object.
     */
    public JsonBuilder(JSONObject json) {
        mJson = json != null ? json : new JSONObject();
    }

    public JsonBuilder put(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            AppBrandLogger.e("JsonBuilder", e);
        }
        return this;
    }

    /**
     * This is the same object the builder holds, so later puts still change it.
     */
    public JSONObject build() {
        return mJson;
    }
}
