package com.bytedance.bdp.serviceapi.defaults.network;

/**
 * Cancels a request in flight; the network service sets one on the request it runs.
 */
public interface BdpCancelExecutor {
    void doCancel();
}
