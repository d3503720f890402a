package com.bytedance.bdp.serviceapi.hostimpl.router.listener;

import com.bytedance.bdp.serviceapi.hostimpl.router.model.BdpAddress;

/**
 * The host's address picker: whether the host has one, then the chosen address, a cancel or a
 * failure.
 */
public interface BdpGetAddressCallback {
    void isSupport(boolean isSupported);

    void onCancel();

    void onFail(String msg);

    void onSuccess(BdpAddress address);
}
