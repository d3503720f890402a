package com.android.ttcjpaysdk.utils;

import android.app.Activity;
import android.view.View;
import com.android.ttcjpaysdk.statusbar.StatusBarUtil;

/**
 * Status bar set-up of the authorization pages: translucent bar, content kept below it.
 */
public class StatusBarUtils2 {
    public static void initStatusBar(Activity activity) {
        StatusBarUtil.setTransparentStatusBar(activity);
    }

    public static void adjustStatusBar(Activity activity, View root) {
        StatusBarUtil.fitStatusBar(activity, root);
    }
}
