/*
 * Wraps the title bar found in the current activity's content and wires its back arrow to the
 * activity's own back handling.
 */
package com.android.ttcjpaysdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import com.welsato.android.h.parent.R;

/**
 * The title bar of a screen's layout (tt_cj_pay_titlebar_layout): its back arrow goes back.
 */
public class TitleBar {
    private final View view;

    public TitleBar(final Activity activity) {
        view = activity.findViewById(R.id.tt_cj_pay_titlebar_layout);
        // On a screen without the bar, view stays null and every method then does nothing.
        if (view != null) {
            // This expects the bar to hold a back view; without one it throws
            // NullPointerException.
            view.findViewById(R.id.tt_cj_pay_back_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    public void setBackgroundColor(String color) {
        if (view != null) view.setBackgroundColor(Color.parseColor(color));
    }

    public void setVisible(boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
