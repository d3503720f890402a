package com.bytedance.bdp.serviceapi.hostimpl.account.listener;

/**
 * The outcome of asking the host's user to bind a phone number.
 */
public interface BdpBindPhoneNumberCallback {
    void onSuccess();

    void onFail();
}
