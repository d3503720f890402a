package com.bytedance.bdp.serviceapi.defaults.network;

/**
 * Gets the response of a request that the network service runs off the caller's thread.
 */
public interface BdpResponseListener {
    void onResponse(BdpResponse response);
}
