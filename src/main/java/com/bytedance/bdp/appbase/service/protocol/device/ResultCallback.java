package com.bytedance.bdp.appbase.service.protocol.device;

/**
 * The outcome of a device operation that completes later (such as setting the screen brightness).
 */
public interface ResultCallback {
    void onSucceed();

    void onFailed(String extraMsg);
}
