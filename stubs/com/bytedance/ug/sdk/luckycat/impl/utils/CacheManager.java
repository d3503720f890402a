// Stand-in for the luck-cat growth SDK's key-value cache (not served): kept in memory for the
// process.
package com.bytedance.ug.sdk.luckycat.impl.utils;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        String value = values.get(key);
        return value == null ? defValue : value;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
