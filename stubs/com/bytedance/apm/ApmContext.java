// Stand-in for the APM SDK's context (com.bytedance.apm.ApmContext): the app's package name, as the
// running process has it.
package com.bytedance.apm;

public final class ApmContext {
    private ApmContext() {
    }

    public static String getPackageName() {
        return android.app.ActivityThread.currentPackageName();
    }
}
