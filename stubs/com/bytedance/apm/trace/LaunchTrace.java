// Stand-in for the APM SDK's launch trace (com.bytedance.apm.trace): no monitoring server here, so
// the launch's type, screen and cost are written to logcat.
package com.bytedance.apm.trace;

import android.os.SystemClock;
import android.util.Log;

public final class LaunchTrace {
    private static volatile long start;

    private LaunchTrace() {
    }

    public static void startTrace() {
        start = SystemClock.uptimeMillis();
    }

    public static void endTrace(int launchType, String activityName, long maxTime, long cost) {
        Log.i("LaunchTrace", "launch type " + launchType + " to " + activityName + " in " + cost + " ms (traced "
                + (SystemClock.uptimeMillis() - start) + " ms)");
    }
}
