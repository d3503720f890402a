/*
 * Shows a single wheel of the given items and, on confirm, reports the chosen index with its item.
 * Both the list and the preselected index are read when the dialog is shown.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/** A picker of one column: the chosen item and its index. */
public class SinglePicker<T> extends WheelDialog {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    protected View makeColumns() {
        // An out-of-range selectedIndex is clamped to the list by fill.
        wheel = column(items, selectedIndex);
        return wheel;
    }

    @Override
    protected void onConfirm() {
        int index = wheel.getValue();
        // An empty list still shows one blank entry at index 0, so the size check keeps that entry
        // from being reported.
        if (listener != null && index < items.size()) {
            listener.onItemPicked(index, items.get(index));
        }
    }
}
