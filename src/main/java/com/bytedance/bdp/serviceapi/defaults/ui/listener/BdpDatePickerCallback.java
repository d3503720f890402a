package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/**
 * The outcome of a date picker: the date picked (null for the fields that its mode does not show),
 * or a cancel.
 */
public interface BdpDatePickerCallback<T> {
    void onDatePicked(T year, T month, T day);

    void onCancel();
}
