// Stand-in for the Lynx engine's property reader (com.zenlafen.tasm.behavior, not rebuilt): a
// component's new properties, read by name with a default for what is missing.
package com.zenlafen.tasm.behavior;

import com.zenlafen.react.bridge.Dynamic;
import com.zenlafen.react.bridge.ReadableMap;

public class q {
    public final ReadableMap a;

    public q(ReadableMap map) {
        this.a = map;
    }

    private Dynamic value(String name) {
        Dynamic value = a == null ? null : a.getDynamic(name);
        return value == null || value.a() ? null : value;
    }

    public boolean a(String name, boolean defaultValue) {
        Dynamic value = value(name);
        return value == null ? defaultValue : value.asBoolean();
    }

    public int a(String name, int defaultValue) {
        Dynamic value = value(name);
        return value == null ? defaultValue : value.d();
    }

    public String c(String name) {
        Dynamic value = value(name);
        return value == null ? null : value.asString();
    }

    public ReadableMap e(String name) {
        Dynamic value = value(name);
        return value == null ? null : value.asMap();
    }

    public Dynamic f(String name) {
        return a == null ? null : a.getDynamic(name);
    }
}
