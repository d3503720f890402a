// Stand-in for the device-register SDK's short-named reset (com.ss.android.deviceregister, the
// maker's, not served): c(context, reason) drops the device id that the AppLog stand-in keeps, so
// that the next start registers the device again.
package com.ss.android.deviceregister;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

public final class d {
    private d() {
    }

    public static void c(Context context, String reason) {
        AppLog.setServerDeviceId("");
    }
}
