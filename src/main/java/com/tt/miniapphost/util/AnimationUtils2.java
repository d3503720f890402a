package com.tt.miniapphost.util;

import android.content.Context;

/**
 * The mini-app host's view-size helpers (the members its callers in the build use).
 */
public class AnimationUtils2 {
    /** The animation that a framework screen leaves with: it slides out to the right. */
    public static int getExitAnimation() {
        return android.R.anim.slide_out_right;
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
