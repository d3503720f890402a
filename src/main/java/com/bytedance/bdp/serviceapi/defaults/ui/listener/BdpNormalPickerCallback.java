package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/**
 * The outcome of a one-column picker: the item picked (with its index), a cancel or the dismissal.
 */
public interface BdpNormalPickerCallback<T> {
    void onItemPicked(int index, T item);

    void onCancel();

    void onDismiss();
}
