/*
 * Builds, once in the constructor, a dialog showing an indeterminate spinner above the given text,
 * stacked and centred; showing and closing it go through Dialog's own methods.
 */
package com.bytedance.bdp.bdpplatform.service.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The mini-app's loading dialog: a spinner with its text. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity, String content) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(content);
        root.addView(text);
        setContentView(root);
        // Back and outside taps leave it open, so only a dismiss call closes it.
        setCancelable(false);
    }
}
