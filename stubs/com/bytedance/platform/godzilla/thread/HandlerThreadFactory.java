// Stand-in for the godzilla thread library's HandlerThreadFactory (outside SDK, not served):
// makes a plain HandlerThread; the stack size and flags it would tune are not applied here.
package com.bytedance.platform.godzilla.thread;

import android.os.HandlerThread;

public final class HandlerThreadFactory {
    private HandlerThreadFactory() {
    }

    public static HandlerThread create(String name, int priority, long stackSizeOrFlags) {
        return new HandlerThread(name, priority);
    }

    public static HandlerThread createHandlerThread(String name, int priority, long config) {
        return new HandlerThread(name, priority);
    }
}
