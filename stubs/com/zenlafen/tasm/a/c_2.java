// Stand-in for the Lynx engine's custom event (com.zenlafen.tasm, not rebuilt): the event's name,
// the sign of the component that sends it and its detail.
package com.zenlafen.tasm.a;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final int sign;
    private final String name;
    private final Map<String, Object> detail = new HashMap<>();

    public c_2(int sign, String name) {
        this.sign = sign;
        this.name = name;
    }

    public void addDetail(String key, Object value) {
        detail.put(key, value);
    }

    public int getSign() {
        return sign;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getDetail() {
        return detail;
    }

    /** The event with its detail given at once. */
    public c_2(int sign, String name, Map<String, Object> detail) {
        this(sign, name);
        this.detail.putAll(detail);
    }
}
