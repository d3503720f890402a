// Stand-in for the maker's thread-pool optimiser switch (godzilla): never enabled here, so
// callers create their own HandlerThread.
package com.bytedance.platform.godzilla.thread.b;

public class a_2 {
    /** Stack size of the threads that the optimiser makes; 0 is the platform's default. */
    public static long b = 0L;

    /** Whether the optimiser is enabled: never here. */
    public static boolean a() {
        return false;
    }
}
