package com.bytedance.bdp.serviceapi.hostimpl.account.listener;

/**
 * The masked phone number that the host's account service found, or why it found none.
 */
public interface BdpGetMaskedPhoneCallback {
    void onSuccess(String phoneMask);

    void onFail(String errMsg);
}
