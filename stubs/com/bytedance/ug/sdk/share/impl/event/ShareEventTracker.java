// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share's result log: when the
// share started, and its result (1 done, 3 failed) and time, written to the log.
package com.bytedance.ug.sdk.share.impl.event;

import android.util.Log;

public final class ShareEventTracker {
    public static long startTime;

    public static void reportResult(int result, long duration) {
        Log.d("ShareSdk", "share result " + result + " after " + duration + " ms");
    }
}
