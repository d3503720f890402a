// Stand-in for the maker's thread settings (godzilla): no custom thread config is set, so callers
// make their threads the plain way.
package com.bytedance.platform.godzilla.thread;

import android.os.Process;

public class ThreadConfig {
    public static class Settings2 {
        public static int threadPriority = Process.THREAD_PRIORITY_DEFAULT;

        public static boolean isEnabled() {
            return false;
        }
    }
}
