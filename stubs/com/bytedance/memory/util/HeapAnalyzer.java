// Stand-in for the memory widget's log (com.bytedance.memory, the maker's SDK, not served): the analysis's lines go to the system log while debugging is on.
package com.bytedance.memory.util;

import android.util.Log;

public final class HeapAnalyzer {
    private HeapAnalyzer() {
    }

    public static void log(String format, Object... args) {
        if (DebugConfig.enabled) {
            Log.d("HeapAnalyzer", args.length == 0 ? format : String.format(format, args));
        }
    }
}
