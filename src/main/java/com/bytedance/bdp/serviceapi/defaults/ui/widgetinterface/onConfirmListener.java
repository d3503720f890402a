package com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface;

/** A picker's choice confirmed: the index chosen in each column. */
public interface onConfirmListener {
    void onConfirm(int[] selectedIndex);
}
