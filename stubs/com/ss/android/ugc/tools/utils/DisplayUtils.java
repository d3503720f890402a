// Stand-in for the camera tools library's unit conversion (com.ss.android.ugc.tools).
package com.ss.android.ugc.tools.utils;

import android.content.Context;

public class DisplayUtils {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dipToPx(Context context, int dp) {
        return dp2px(context, dp);
    }
}
