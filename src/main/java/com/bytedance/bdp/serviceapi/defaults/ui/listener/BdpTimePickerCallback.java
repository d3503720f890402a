package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/**
 * The outcome of a time picker: the time picked, a cancel or the dismissal.
 */
public interface BdpTimePickerCallback<T> {
    void onTimePicked(T hour, T minute);

    void onCancel();

    void onDismiss();
}
