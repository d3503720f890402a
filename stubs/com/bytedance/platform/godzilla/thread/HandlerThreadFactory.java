// Stand-in for the maker's HandlerThread factory (godzilla): makes a plain HandlerThread.
package com.bytedance.platform.godzilla.thread;

import android.os.HandlerThread;

public class HandlerThreadFactory {
    public static HandlerThread create(String name, int flags, int priority) {
        return new HandlerThread(name, priority);
    }
}
