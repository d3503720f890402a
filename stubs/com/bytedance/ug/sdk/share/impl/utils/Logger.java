// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the SDK's log.
package com.bytedance.ug.sdk.share.impl.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String msg) {
        Log.e("ShareSdk", msg);
    }
}
