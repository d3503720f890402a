// Stand-in for the router's intent wrapper (com.bytedance.router, a maker's library, not served):
// a copy of an activity's intent, marked as wrapped.
package com.bytedance.router;

import android.content.Intent;

public class IntentWrapper extends Intent {
    private IntentWrapper(Intent intent) {
        super(intent);
    }

    public static boolean isWrapped(Intent intent) {
        return intent instanceof IntentWrapper;
    }

    public static Intent wrap(Intent intent) {
        return intent == null ? null : new IntentWrapper(intent);
    }
}
