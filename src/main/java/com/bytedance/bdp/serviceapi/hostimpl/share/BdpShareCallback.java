package com.bytedance.bdp.serviceapi.hostimpl.share;

/** A share's outcome: the channel shared to, or the failure's or the cancel's message. */
public interface BdpShareCallback {
    void onSuccess(String shareChannelType);

    void onFail(String message);

    void onCancel(String message);
}
