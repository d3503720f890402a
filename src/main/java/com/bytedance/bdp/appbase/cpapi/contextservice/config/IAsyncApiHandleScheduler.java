package com.bytedance.bdp.appbase.cpapi.contextservice.config;

/**
 * Where an asynchronous API's handling runs; without one it runs on the caller's thread.
 */
public interface IAsyncApiHandleScheduler {
    void scheduleHandle(Runnable asyncApiHandleRunnable);
}
