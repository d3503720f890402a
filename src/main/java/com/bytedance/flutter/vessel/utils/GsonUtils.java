package com.bytedance.flutter.vessel.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Turns bridge values into JSON trees for the vessel's codec.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static JsonElement toJsonElement(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    /** The text under key of a JSON object; defaultValue when it has none. */
    public static String getString(JsonObject object, String key, String defaultValue) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? defaultValue : value.getAsString();
    }
}
