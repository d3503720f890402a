// Stand-in for the maker's thread stack-size setting (godzilla): never enabled here, so threads
// keep their default stack size.
package com.bytedance.platform.godzilla.thread.config;

public final class ThreadStackSettings {
    /** Stack size for new threads when the setting is enabled. */
    public static long stackSize = 0L;

    private ThreadStackSettings() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
