// Stand-in for the godzilla thread library's config.Settings2 (outside SDK, not served): its
// handler-thread tuning is off.
package com.bytedance.platform.godzilla.thread.config;

public final class Settings2 {
    public static final long flags = 0;

    private Settings2() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
