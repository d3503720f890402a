package com.android.ttcjpaysdk.g;

import android.app.Activity;
import android.view.View;
import com.android.ttcjpaysdk.statusbar.StatusBarUtil;

/**
 * Status bar set-up of the payment flow's pages: translucent bar, content kept below it.
 */
public class StatusBarUtils2 {
    public static void setTranslucent(Activity activity) {
        StatusBarUtil.setTransparentStatusBar(activity);
    }

    public static void adjustRootPadding(Activity activity, View root) {
        StatusBarUtil.fitStatusBar(activity, root);
    }
}
