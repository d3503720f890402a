package com.bytedance.bdp.serviceapi.hostimpl.aweme;

/**
 * Told whether the host joined the user to the mini-app's chat group.
 */
public interface JoinChatGroupCallback {
    void onSucceed();

    void onFailed();
}
