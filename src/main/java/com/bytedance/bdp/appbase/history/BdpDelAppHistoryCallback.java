package com.bytedance.bdp.appbase.history;

/** Told whether a recent app was removed, with the reason when not. */
public interface BdpDelAppHistoryCallback {
    void result(boolean success, String errMsg);
}
