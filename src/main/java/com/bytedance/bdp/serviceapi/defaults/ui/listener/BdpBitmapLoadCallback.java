/*
 * Reports a bitmap load's success, or the exception it failed with.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

public interface BdpBitmapLoadCallback {
    void onSuccess();

    void onFail(Exception e);
}
