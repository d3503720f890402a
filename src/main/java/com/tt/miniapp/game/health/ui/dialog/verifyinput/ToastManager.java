package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.view.View;
import android.widget.TextView;

import com.tt.miniapp.thread.MainThreadRunner;
import com.welsato.android.h.parent.R;

/**
 * The dialog's own toast: a message over the inputs for a while; the dialog takes no clicks while
 * it shows.
 */
class ToastManager {
    private static final long SHOW_DURATION = 1500;

    private final TextView mToast;
    private final Runnable mHide;

    ToastManager(View root) {
        mToast = root.findViewById(R.id.tv_toast);
        mHide = () -> mToast.setVisibility(View.GONE);
    }

    boolean isShowing() {
        return mToast.getVisibility() == View.VISIBLE;
    }

    long getShowDuration() {
        return SHOW_DURATION;
    }

    void show(String text) {
        mToast.setText(text);
        mToast.setVisibility(View.VISIBLE);
        mToast.removeCallbacks(mHide);
        mToast.postDelayed(mHide, SHOW_DURATION);
    }
}
