// Stand-in for the thread factory of the maker's thread-optimizing library (godzilla, not served).
package com.bytedance.platform.godzilla.thread;

import android.os.HandlerThread;

public class e {
    public static HandlerThread a(String name, int priority, int type) {
        return new HandlerThread(name, priority);
    }

    public static HandlerThread a(String name, int priority, long stackSize) {
        return new HandlerThread(name, priority);
    }
}
