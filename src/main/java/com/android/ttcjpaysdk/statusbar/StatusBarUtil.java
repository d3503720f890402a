/*
 * The two calls pair up: one lays the window out beneath a transparent status bar, and the other
 * adds the bar's height to a view's top padding so that its content clears the bar.
 */
package com.android.ttcjpaysdk.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import com.android.ttcjpaysdk.base.ui.DensityUtils;

/**
 * Draws a screen under a transparent status bar and keeps its content below the bar.
 */
public class StatusBarUtil {
    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void fitStatusBar(Activity activity, View view) {
        if (view == null) return;
        // This adds to the existing top padding, so calling it twice on the same view pads it
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DensityUtils.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
