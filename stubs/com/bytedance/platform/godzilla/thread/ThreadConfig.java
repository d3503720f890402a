// Stand-in for the godzilla thread library's ThreadConfig (outside SDK, not served): no custom
// thread stack size is configured and its handler-thread tuning is off.
package com.bytedance.platform.godzilla.thread;

public final class ThreadConfig {
    private ThreadConfig() {
    }

    public static final class Settings2 {
        public static final long stackSize = 0;
        public static final long config = 0;
        public static final long threadPriority = 0;

        private Settings2() {
        }

        public static boolean useCustomStackSize() {
            return false;
        }

        public static boolean isEnabled() {
            return false;
        }
    }
}
