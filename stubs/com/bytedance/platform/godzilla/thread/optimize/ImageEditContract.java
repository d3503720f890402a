// Stand-in for the platform library's thread stack-size optimizer under its short name
// (com.bytedance.platform.godzilla, not served): no optimizer is configured here, so threads keep
// their default stack.
package com.bytedance.platform.godzilla.thread.optimize;

public final class ImageEditContract {
    public static final long stackSize = 0L;

    private ImageEditContract() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
