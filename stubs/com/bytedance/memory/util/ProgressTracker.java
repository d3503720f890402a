// Stand-in for the memory widget's step timer (com.bytedance.memory, the maker's SDK, not served): logs each step of an analysis with the time since the one before.
package com.bytedance.memory.util;

import android.os.SystemClock;

public final class ProgressTracker {
    private long last = SystemClock.elapsedRealtime();

    public void track(String step) {
        long now = SystemClock.elapsedRealtime();
        HeapAnalyzer.log("step %s after %d ms", step, now - last);
        last = now;
    }
}
