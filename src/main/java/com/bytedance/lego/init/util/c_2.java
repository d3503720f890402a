package com.bytedance.lego.init.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scheduler's context: named values that the application hands the start-up tasks
 * ("application", "base_context"; see com.welsato.parent.AppContextKt). One instance, b.
 */
public final class c_2 {
    public static final c_2 b = new c_2();

    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private static volatile boolean waitForPrivacy;

    private c_2() {
    }

    /** Stores a named value. */
    public static void a(String key, Object value) {
        values.put(key, value);
    }

    /** The named values. */
    public Map<String, Object> b() {
        return values;
    }

    /** Whether start-up tasks wait until the privacy agreement is accepted (the config's flag). */
    public static boolean a() {
        return waitForPrivacy;
    }

    public static void setWaitForPrivacy(boolean wait) {
        waitForPrivacy = wait;
    }
}
