// Stand-in for the news-media base's screen transitions (com.ss.android.newmedia.app, not in the tree): type 0
// keeps the system's transition; any other type (the SDK's own animations, not here) shows none.
package com.ss.android.newmedia.app;

import android.app.Activity;

public final class ActivityTransitionHelper {
    private ActivityTransitionHelper() {
    }

    public static void enterTransition(Activity activity, int type) {
        if (type != 0) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void exitTransition(Activity activity, int type) {
        if (type != 0) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
