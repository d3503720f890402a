// Stand-in for the Lynx engine's logger (com.zenlafen.tasm.base, not rebuilt): to logcat.
package com.zenlafen.tasm.base;

import android.util.Log;

public final class LLog {
    private LLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
