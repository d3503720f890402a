package com.bytedance.bdp.serviceapi.hostimpl.aweme;

/**
 * A ticket, or why the host could not get one.
 */
public interface RequestAuthTicketListener {
    void onSuccess(BdpAwemeService.AuthTickerRequestResult result);

    void onFail(String errorCode, String errorMsg);
}
