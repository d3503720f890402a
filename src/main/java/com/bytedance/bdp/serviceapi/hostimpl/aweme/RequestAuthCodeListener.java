package com.bytedance.bdp.serviceapi.hostimpl.aweme;

/**
 * The auth code, or why the host could not get one.
 */
public interface RequestAuthCodeListener {
    void onSuccess(String authCode);

    void onFail(String errorCode, String errorMsg);
}
