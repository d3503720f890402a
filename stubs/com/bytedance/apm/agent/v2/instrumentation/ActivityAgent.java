// Stand-in for the APM SDK's activity instrumentation (com.bytedance.apm.agent.v2.instrumentation):
// no monitoring server here, so each traced lifecycle step is written to logcat.
package com.bytedance.apm.agent.v2.instrumentation;

import android.util.Log;

public final class ActivityAgent {
    private ActivityAgent() {
    }

    public static void onTrace(String activityName, String method, boolean isStart) {
        Log.v("ActivityAgent", activityName + "." + method + (isStart ? " start" : " end"));
    }
}
