package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/**
 * The outcome of a picker of several columns: the index chosen in each column, a column turned to
 * an index (with its item), or a cancel.
 */
public interface BdpMultiPickerCallback {
    void onConfirm(int[] selectedIndex);

    void onWheeled(int columnIndex, int index, Object item);

    void onCancel();
}
