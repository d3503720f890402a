// Stand-in for the APM SDK's launch-trace helper (com.bytedance.apm.agent.tracing): the APM
// plug-in that records the launcher activity's name is not here, so the name stays unset.
package com.bytedance.apm.agent.tracing;

public final class AutoLaunchTraceHelper {
    public static String sLauncherActivityName;

    private AutoLaunchTraceHelper() {
    }
}
