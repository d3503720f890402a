package com.bytedance.lego.init;

/**
 * The thread pool of the tasks that run off the main thread: core and maximum threads, whether
 * idle core threads end, and the idle time in seconds.
 */
public final class d_2 {
    final int coreSize;
    final int maxSize;
    final boolean allowCoreTimeOut;
    final long keepAliveSeconds;

    public d_2(int coreSize, int maxSize, boolean allowCoreTimeOut, long keepAliveSeconds) {
        this.coreSize = coreSize;
        this.maxSize = maxSize;
        this.allowCoreTimeOut = allowCoreTimeOut;
        this.keepAliveSeconds = keepAliveSeconds;
    }
}
