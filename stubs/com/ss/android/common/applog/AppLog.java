// Stand-in for the AppLog SDK (com.ss.android.common.applog): no device-registration server here,
// so the server's device id is the one that setServerDeviceId was given ("" before).
package com.ss.android.common.applog;

public final class AppLog {
    private static volatile String serverDeviceId = "";

    private AppLog() {
    }

    public static String getServerDeviceId() {
        return serverDeviceId;
    }

    public static void setServerDeviceId(String id) {
        serverDeviceId = id == null ? "" : id;
    }
}
