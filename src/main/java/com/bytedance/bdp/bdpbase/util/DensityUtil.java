package com.bytedance.bdp.bdpbase.util;

import android.content.Context;

/**
 * Turns density-independent sizes into pixels for the framework's views.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
