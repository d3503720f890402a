/*
 * Builds an overlay once per activity by adding a full-size frame to the activity's content view.
 * show toggles the overlay, and while it is visible it is clickable, so it takes touches meant for
 * the views below.
 */
package com.android.ttcjpaysdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-screen loading spinner laid over an activity's content; hidden until shown.
 */
public class LoadingView {
    private final FrameLayout layout;

    public LoadingView(Activity activity) {
        layout = new FrameLayout(activity);
        layout.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layout.setClickable(true);
        // Hidden at first, so nothing is covered until show(true).
        layout.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBgColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything else.
        layout.setBackgroundColor(Color.parseColor(color));
    }

    public void show(boolean isLoading) {
        layout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
