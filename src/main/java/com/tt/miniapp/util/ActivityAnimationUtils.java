package com.tt.miniapp.util;

import android.app.Activity;
import android.content.Intent;

import com.welsato.android.h.parent.R;

/**
 * The transitions of the mini-app's container screens.
 */
public class ActivityAnimationUtils {
    private ActivityAnimationUtils() {
    }

    /** Whether the intent brings an open screen back to the front rather than opening a new one. */
    public static boolean isMoveToFront(Intent intent) {
        return intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
    }

    /** The screen changes without a transition. */
    public static void disableTransition(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

    /** A finishing container slides down and out. */
    public static void applyFinishAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.microapp_i_slide_in_no, R.anim.microapp_i_slide_in_bottom);
    }
}
