// Stand-in for the AppLog SDK's short-named device-id reader (com.ss.android.common.applog.v, not
// served): a() gives the device id that AppLog holds.
package com.ss.android.common.applog;

public final class v {
    private v() {
    }

    public static String a() {
        return AppLog.getServerDeviceId();
    }
}
