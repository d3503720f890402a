package com.tt.miniapp.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The framework's base dialog: a themed dialog whose subclasses handle its touches.
 */
public class TouchDialog extends Dialog {
    public TouchDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
