/*
 * Shows a row of columns, one per item list, and keeps itself registered with MultiPickerManager
 * while it is up, so the script's updates can reach it through updateMultiPickerView. Each wheel
 * turn is reported with its column, index and item. Confirming reports every column's current
 * index. Item lists and column views are kept side by side: items may be replaced before the
 * columns exist, and makeColumns then builds from the latest lists.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.entity.MultiPickerManager;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IMultiPicker;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.OnWheelListener;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.onConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of several columns. Each turn of a column is told to the wheel listener; while it
 * shows it is the picker that updateMultiPickerView changes (a column's items, as the script
 * sends them); confirming tells the index chosen in each column.
 */
public class MultiPicker<T> extends WheelDialog implements IMultiPicker<T> {
    private final List<List<T>> items = new ArrayList<>();
    /**
     * One preselected index per column; columns beyond the array's length start at 0.
     */
    private int[] selected = new int[0];
    private onConfirmListener confirmListener;
    private OnWheelListener wheelListener;
    private final List<NumberPicker> columns = new ArrayList<>();

    public MultiPicker(Activity activity, List<List<T>> items) {
        super(activity);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setSelectedItem(int[] selected) {
        // Cloned, so later changes to the caller's array do not move the selection.
        this.selected = selected == null ? new int[0] : selected.clone();
    }

    public void setOnConfirmListener(onConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    @Override
    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
        // The wrapper clears the manager's slot only if it still holds this picker, so a newer
        // picker that registered meanwhile stays in place; the caller's listener runs afterwards.
        super.setOnDismissListener(d -> {
            if (MultiPickerManager.getInst().getMultiPicker() == this) {
                MultiPickerManager.getInst().setMultiPicker(null);
            }
            if (listener != null) {
                listener.onDismiss(d);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Registered after the dialog and its columns exist, so an update arriving through the
        // manager finds the columns to refill.
        MultiPickerManager.getInst().setMultiPicker(this);
    }

    @Override
    protected View makeColumns() {
        columns.clear();
        View[] views = new View[items.size()];
        for (int i = 0; i < items.size(); i++) {
            final int columnIndex = i;
            // Each column gets its own item list; an index past the list is clamped by fill.
            NumberPicker column = column(items.get(i), i < selected.length ? selected[i] : 0);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // An empty list is shown as one blank entry, so the size check keeps a turn onto
                // that blank from reading a missing item.
                if (wheelListener != null && newVal < items.get(columnIndex).size()) {
                    wheelListener.onWheeled(columnIndex, newVal, items.get(columnIndex).get(newVal));
                }
            });
            columns.add(column);
            views[i] = column;
        }
        return row(views);
    }

    /** A column gets new items, with one selected. */
    @SuppressWarnings("unchecked")
    public void updateMultiPickerView(int columnIndex, List newItems, int index) {
        if (columnIndex < 0 || columnIndex >= items.size() || newItems == null) {
            return;
        }
        // A copy is stored, so the caller's list can change without affecting this column.
        items.set(columnIndex, new ArrayList<T>(newItems));
        // Before show there are no columns yet; the new items are still kept and used when
        // makeColumns runs.
        if (columnIndex < columns.size()) {
            fill(columns.get(columnIndex), newItems, index);
        }
    }

    @Override
    protected void onConfirm() {
        // Holds one entry per shown column, each the index the wheel currently rests on.
        int[] chosen = new int[columns.size()];
        for (int i = 0; i < chosen.length; i++) {
            chosen[i] = columns.get(i).getValue();
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(chosen);
        }
    }
}
