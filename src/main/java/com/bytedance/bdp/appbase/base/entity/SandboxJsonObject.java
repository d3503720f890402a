package com.bytedance.bdp.appbase.base.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON object that API parameters and callback data travel in. put never throws and returns
 * this object, so builders can chain; toJson hands out the object itself as a plain JSONObject.
 */
public class SandboxJsonObject extends JSONObject {

    public SandboxJsonObject() {
    }

    public SandboxJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            java.util.Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, jsonObject.opt(key));
            }
        }
    }

    public SandboxJsonObject(String json) throws JSONException {
        this(new JSONObject(json));
    }

    @Override
    public SandboxJsonObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public SandboxJsonObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public SandboxJsonObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public SandboxJsonObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public SandboxJsonObject put(String name, double value) {
        return put(name, (Object) value);
    }

    /** The boolean under name, or fallback when there is none. */
    public boolean getBoolean(String name, boolean fallback) {
        return optBoolean(name, fallback);
    }

    public JSONObject toJson() {
        return this;
    }
}
