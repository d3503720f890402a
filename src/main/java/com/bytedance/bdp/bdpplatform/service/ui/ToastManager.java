package com.bytedance.bdp.bdpplatform.service.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IToast;

/**
 * The mini-app's toast: its text for the time asked (long from 3 seconds on); one at a time, the
 * last shown is the one that hideToast takes away.
 */
public final class ToastManager {
    private static android.widget.Toast current;

    private ToastManager() {
    }

    public static void showToast(Context context, String content, long duration, String iconType) {
        hideToast();
        current = android.widget.Toast.makeText(context, content,
                duration >= 3000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
        current.show();
    }

    public static void hideToast() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    /** A toast made for a screen. */
    public static class Toast implements IToast {
        public final Activity activity;

        public Toast(Activity activity) {
            this.activity = activity;
        }
    }
}
