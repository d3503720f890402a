package com.bytedance.bdp.serviceapi.hostimpl.account.listener;

import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;

/**
 * The outcome of a login that the host's account service ran.
 */
public interface BdpLoginCallback {
    void onSuccess(BdpUserInfo userInfo);

    void onFail(String errorCode, String msg);

    void onCancel(String errorCode, String msg);
}
