package com.bytedance.bdp.bdpplatform.service.ui;

import android.app.Activity;
import android.app.AlertDialog;

/** The mini-app's action sheet: a list of items; a tap tells its index, closing it tells a cancel. */
public final class AlertDialogHelper {
    private AlertDialogHelper() {
    }

    public interface ActionSheetClickListener {
        void onActionSheetClick(int position);

        void onCancel();
    }

    public static void showActionSheet(Activity activity, String[] items, final ActionSheetClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> listener.onActionSheetClick(which))
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}
