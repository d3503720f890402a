// Stand-in for the statistics SDK's page tracker (com.ss.android.common.lib, not served; the statistics
// service is not rebuilt): told when a page comes to the front and leaves it; nothing is reported.
package com.ss.android.common.lib;

import android.app.Activity;

public final class PageStatsHelper {
    private PageStatsHelper() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
