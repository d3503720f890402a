/*
 * Runs the shared dialog for every wheel picker. Subclasses supply makeColumns, which builds the
 * wheels, and onConfirm, which reads them. show() builds a fresh AlertDialog around the columns
 * each time, with OK calling onConfirm and both the cancel button and a cancel by back or outside
 * tap calling the cancel listener. The helpers fill NumberPickers from lists and lay them out with
 * equal widths.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.OnCancelListener;

import java.util.List;

/**
 * A picker's dialog: its columns side by side, a confirm and a cancel button. Cancelling (the
 * button, back or a tap outside) tells the cancel listener; closing in any way tells the dismiss
 * listener.
 */
public abstract class WheelDialog {
    protected final Activity activity;
    private OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    protected AlertDialog dialog;

    protected WheelDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        // A listener set while the dialog exists is applied to it at once; otherwise show()
        // applies it later.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    /** The columns. */
    protected abstract View makeColumns();

    protected abstract void onConfirm();

    public void show() {
        // The columns are rebuilt on every show, so each time the subclass state is read afresh.
        dialog = new AlertDialog.Builder(activity)
                .setView(makeColumns())
                .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancelled())
                .setOnCancelListener(d -> cancelled())
                .create();
        // Set after create, so a listener stored by setOnDismissListener before show reaches this
        // dialog.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void cancelled() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /** A column of the given items with one selected. */
    protected NumberPicker column(List<?> items, int selected) {
        NumberPicker picker = new NumberPicker(activity);
        fill(picker, items, selected);
        return picker;
    }

    protected static void fill(NumberPicker picker, List<?> items, int selected) {
        // At least one slot exists, so an empty list gives one blank entry and the max value never
        // drops below the min.
        String[] texts = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        // The old texts are dropped before the range changes, so the range and the texts never
        // disagree in size while being swapped.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        // Clamped into range. For example, with 3 items a selection of 7 gives 2 and -1 gives 0.
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        // The wheel stops at both ends instead of wrapping from last to first.
        picker.setWrapSelectorWheel(false);
    }

    protected LinearLayout row(View... columns) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View column : columns) {
            // Zero width with weight 1 gives every column an equal share of the row.
            row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    protected static String twoDigits(int value) {
        // Pads only one digit, so 5 gives "05" and 12 gives "12"; negative values are not padded.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
