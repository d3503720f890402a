// Stand-in for the Lynx bridge's map made on the Java side (com.zenlafen.react.bridge, not rebuilt):
// the values a component writes into a method's answer, read back by name.
package com.zenlafen.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap implements ReadableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    public void putString(String name, String value) {
        values.put(name, value);
    }

    @Override
    public Dynamic getDynamic(String name) {
        return null;
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        Object value = values.get(name);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
