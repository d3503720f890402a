package com.bytedance.bdp.serviceapi.defaults.ui.listener;

public interface BdpShowActionSheetCallback {
    /** The index of the item tapped, or -1 when the sheet was cancelled. */
    void onItemClick(int tapIndex);
}
