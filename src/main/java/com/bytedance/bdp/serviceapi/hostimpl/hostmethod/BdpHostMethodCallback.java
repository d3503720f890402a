package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

/**
 * Gets the answer of a host method called asynchronously.
 */
public interface BdpHostMethodCallback {
    void onResponse(BdpHostMethodResult result);
}
