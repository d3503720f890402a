package com.bytedance.bdp.serviceapi.hostimpl.router.listener;

/**
 * The answer of the host's code scanner: the code read and its type, a failure, or whether the
 * host can scan at all.
 */
public interface BdpScanCodeCallback {
    void onSuccess(String result, String codeType);

    void onFail(String message);

    void isSupport(boolean support);
}
