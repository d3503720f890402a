// Stand-in for the news-media base's activity recorder (com.ss.android.newmedia.app, not in the
// tree): told when a screen is destroyed; it records nothing here.
package com.ss.android.newmedia.app;

import android.app.Activity;

public final class ActivityRecorder {
    private ActivityRecorder() {
    }

    public static void onActivityDestroyed(Activity activity) {
    }
}
