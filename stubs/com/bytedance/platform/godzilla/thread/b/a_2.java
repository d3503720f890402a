// Stand-in for the maker's thread-pool optimiser switch (godzilla): never enabled here, so
// callers create their own HandlerThread.
package com.bytedance.platform.godzilla.thread.b;

public class a_2 {
    /** Thread priority handed to e.a when the optimiser is enabled. */
    public static int b = android.os.Process.THREAD_PRIORITY_DEFAULT;

    /** Whether the optimiser is enabled: never here. */
    public static boolean a() {
        return false;
    }
}
