package com.tt.miniapphost.util;

import android.content.Context;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

/**
 * The mini-app host's view-size helpers (the members its callers in the build use).
 */
public class AnimationUtils2 {
    /** The animation that a framework screen opens with: it slides in from the right. */
    public static int getEnterAnimation() {
        return com.welsato.android.h.parent.R.anim.microapp_i_loading_slide_in_right;
    }

    /** The animation that a framework screen leaves with: it slides out to the right. */
    public static int getExitAnimation() {
        return android.R.anim.slide_out_right;
    }

    /** One of the app's strings, from the host application's resources. */
    public static String getString(int resId) {
        return BdpManager.getInst().getService(BdpContextService.class).getHostApplication().getString(resId);
    }

    /** Turns the app's screen as asked. */
    public static void setScreenOrientation(com.bytedance.bdp.appbase.context.BdpAppContext appContext,
                                            android.app.Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2Px(Context context, int dp) {
        return (int) dip2Px(context, (float) dp);
    }

    public static float dip2PxFloat(Context context, float dp) {
        return dip2Px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Dp to pixels (the name the record marks use). */
    public static float dpToPx(Context context, float dp) {
        return dip2Px(context, dp);
    }

    public static float dip2px(Context context, float dp) {
        return dip2Px(context, dp);
    }

    /** One of the app's strings (the name the record's pre-edit uses). */
    public static String getResString(int resId) {
        return getString(resId);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** How far below the top a float view may rest at the screen's edge: clear of the title bar. */
    public static float getAttachMargin(Context context, boolean landscape) {
        return dip2Px(context, landscape ? 48f : 88f);
    }

    /** How far above the bottom a float view's top may rest: its own height and a margin. */
    public static float getAttachBottomOffset(Context context) {
        return dip2Px(context, 88f + 32f);
    }

    /** The system's navigation bar height in pixels (the landscape one when asked), 0 when it names none. */
    public static int getNavigationBarHeight(Context context, boolean landscape) {
        int id = context.getResources().getIdentifier(landscape ? "navigation_bar_height_landscape" : "navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int px2dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
