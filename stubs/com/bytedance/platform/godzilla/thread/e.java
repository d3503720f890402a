// Stand-in for the maker's HandlerThread factory (godzilla): makes a plain HandlerThread.
package com.bytedance.platform.godzilla.thread;

import android.os.HandlerThread;

public class e {
    public static HandlerThread a(String name, int priority, long stackSize) {
        return new HandlerThread(name, priority);
    }
}
