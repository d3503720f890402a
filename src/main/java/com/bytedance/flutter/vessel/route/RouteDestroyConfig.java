package com.bytedance.flutter.vessel.route;

/**
 * How long an engine stays after its last page is gone: a negative time keeps it, zero destroys it at once.
 */
public class RouteDestroyConfig {
    public static final RouteDestroyConfig DEFAULT_CONFIG = new RouteDestroyConfig(0);

    private final long retainTimeMillis;

    public RouteDestroyConfig(long retainTimeMillis) {
        this.retainTimeMillis = retainTimeMillis;
    }

    public long getRetainTimeMillis() {
        return retainTimeMillis;
    }
}
