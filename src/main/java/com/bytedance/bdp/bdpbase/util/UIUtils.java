package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * Small view helpers of the mini-app base.
 */
public class UIUtils {
    /** The mini-app's title bar with the status bar above it (BdpTitleBarHelper's). */
    public static int getTitleBarHeight(Context context, boolean isLandscape) {
        return com.bytedance.bdp.appbase.titlebar.BdpTitleBarHelper.INSTANCE.getTitleBarHeight(context, isLandscape);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /** The colour that the string names, or the default's when it names none. */
    public static int parseColor(String color, String defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // falls back to the default below
            }
        }
        return Color.parseColor(defaultColor);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** The activity's display width in pixels, the navigation bar included. */
    public static int getScreenWidthWithNavBar(android.app.Activity activity) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeightWithNavBar(android.app.Activity activity) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
    }

    /** The activity that the view's context is or wraps, null for none. */
    public static android.app.Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
