// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the deep-link timing: when the panel
// was clicked, and the durations it reports (to the log).
package com.bytedance.ug.sdk.share.impl.event;

import android.util.Log;

public final class DeepLinkRouter {
    public static long panelClickTime;

    public static void reportDuration(int type, long duration) {
        Log.d("ShareSdk", "duration " + type + ": " + duration + " ms");
    }
}
