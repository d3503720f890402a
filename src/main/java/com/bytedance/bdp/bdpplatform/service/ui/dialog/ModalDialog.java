/*
 * Wraps an AlertDialog assembled by a builder. The caller sets the title, text, button labels,
 * whether a cancel button appears, whether back or an outside tap may close it, and two listeners;
 * build() turns these into the dialog, and show() displays it. The builder's fields are read only
 * inside build(), so setters called afterwards do not change a dialog already built. The negative
 * listener covers every way of declining: the cancel button, and a cancel by back or an outside
 * tap.
 */
package com.bytedance.bdp.bdpplatform.service.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** The mini-app's modal: a title and text with a confirm button and, where asked, a cancel button. */
public class ModalDialog {
    private final AlertDialog dialog;

    private ModalDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface OnNegativeBtnClickListener {
        void onClick();
    }

    public interface OnPositiveBtnClickListener {
        void onClick();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        /**
         * Defaults give two buttons and a dialog that back or an outside tap can close, until the
         * caller says otherwise.
         */
        private boolean showCancel = true;
        private boolean cancelable = true;
        private String negativeText;
        private String positiveText;
        private OnNegativeBtnClickListener onNegative;
        private OnPositiveBtnClickListener onPositive;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder builder(Activity activity) {
            return new Builder(activity);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder negativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder onNegativeBtnClickListener(OnNegativeBtnClickListener listener) {
            this.onNegative = listener;
            return this;
        }

        public Builder onPositiveBtnClickListener(OnPositiveBtnClickListener listener) {
            this.onPositive = listener;
            return this;
        }

        public ModalDialog build() {
            // A null label falls back to the platform's stock OK text; a null listener still
            // leaves a button that just closes the dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setCancelable(cancelable)
                    .setPositiveButton(positiveText != null ? positiveText : activity.getString(android.R.string.ok), (d, w) -> {
                        if (onPositive != null) {
                            onPositive.onClick();
                        }
                    });
            // With showCancel false, only the confirm button is added.
            if (showCancel) {
                b.setNegativeButton(negativeText != null ? negativeText : activity.getString(android.R.string.cancel), (d, w) -> {
                    if (onNegative != null) {
                        onNegative.onClick();
                    }
                });
            }
            // A cancel by back or an outside tap goes to the same listener as the cancel button. A
            // button press dismisses rather than cancels, so one decline reports once.
            b.setOnCancelListener(d -> {
                if (onNegative != null) {
                    onNegative.onClick();
                }
            });
            // Each build() creates a fresh AlertDialog from the builder's current values.
            return new ModalDialog(b.create());
        }
    }
}
