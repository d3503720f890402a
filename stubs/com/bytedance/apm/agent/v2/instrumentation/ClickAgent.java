// Stand-in for the APM SDK's click instrumentation (com.bytedance.apm.agent.v2.instrumentation):
// no monitoring server here, so each click that the app's listeners report is written to logcat.
package com.bytedance.apm.agent.v2.instrumentation;

import android.util.Log;
import android.view.View;

public final class ClickAgent {
    private ClickAgent() {
    }

    public static void onClick(View view) {
        Log.d("ClickAgent", "click " + (view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId()));
    }
}
