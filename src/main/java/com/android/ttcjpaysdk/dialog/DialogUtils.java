package com.android.ttcjpaysdk.dialog;

import android.app.Activity;

/**
 * Helpers of the authorization pages.
 */
public class DialogUtils {
    /** A closing page leaves without an exit animation. */
    public static void onActivityFinish(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
