package com.bytedance.bdp.serviceapi.hostimpl.account.listener;

/**
 * The token that verifies the masked phone number (and where it came from), or why there is none.
 */
public interface BdpGetMaskedPhoneAuthTokenCallback {
    void onSuccess(String verifyToken, String from);

    void onFail(String errMsg);
}
