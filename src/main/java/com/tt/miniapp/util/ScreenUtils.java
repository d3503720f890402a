package com.tt.miniapp.util;

import android.util.DisplayMetrics;

import com.bytedance.bdp.appbase.context.BdpAppContext;

/**
 * The screen's size in pixels, width first.
 */
public class ScreenUtils {
    public static int[] getScreenSize(BdpAppContext context) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
