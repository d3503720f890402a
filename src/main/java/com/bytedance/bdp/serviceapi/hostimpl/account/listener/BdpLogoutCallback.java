package com.bytedance.bdp.serviceapi.hostimpl.account.listener;

/**
 * Told when the host's user logs out.
 */
public interface BdpLogoutCallback {
    void onLogout();
}
