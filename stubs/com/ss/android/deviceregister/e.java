// Stand-in for the device-register SDK's short-named entry (com.ss.android.deviceregister, the
// maker's, not served): g() gives the device id that the server registered, which the AppLog
// stand-in keeps.
package com.ss.android.deviceregister;

import com.ss.android.common.applog.AppLog;

public final class e {
    private e() {
    }

    public static String g() {
        return AppLog.getServerDeviceId();
    }
}
