// Stand-in for the AppLog SDK's agent (com.ss.android.common.applog): the server's device id, as AppLog has it.
package com.ss.android.common.applog;

public final class TeaAgent {
    private TeaAgent() {
    }

    public static void setConfigUpdateListener(AppLog.ConfigUpdateListenerEnhanced listener) {
        AppLog.addConfigUpdateListener(listener);
    }

    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }
}
