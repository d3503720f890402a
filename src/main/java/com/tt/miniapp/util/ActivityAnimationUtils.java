package com.tt.miniapp.util;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;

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

    /** A float container moves its own view in and out: the screen changes without a transition. */
    public static void overrideFloatStyleAnimation(Activity activity) {
        disableTransition(activity);
    }

    /** How a schema opens from a mini-app: type 0 as a new screen over it. */
    public static class OpenOptions {
        public int type;
    }

    /** Opens the schema from the app's screen through the host's router; false without one. */
    public static boolean openSchema(BdpAppContext appContext, Activity activity, String schema, OpenOptions options) {
        BdpRouterService router = BdpManager.getInst().getService(BdpRouterService.class);
        return router != null && router.openSchema(activity, schema);
    }
}
