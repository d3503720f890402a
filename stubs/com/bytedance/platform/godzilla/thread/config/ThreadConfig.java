// Stand-in for the maker's thread optimiser configuration (godzilla): never enabled here, so
// threads keep their default stack size.
package com.bytedance.platform.godzilla.thread.config;

public final class ThreadConfig {
    /** Stack size for new threads when the optimiser is enabled. */
    public static long stackSize = 0L;

    private ThreadConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isStackSizeEnabled() {
        return false;
    }
}
