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

    /**
     * No account SDK signs a user in here, so there is no user id ("").
     */
    public static String getUserId() {
        return "";
    }

    public static void setServerDeviceId(String id) {
        serverDeviceId = id == null ? "" : id;
    }
}
