/*
 * Tells the caller of a modal which of its two buttons was tapped.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

public interface BdpShowModalCallback {
    void onConfirmClick();

    void onCancelClick();
}
