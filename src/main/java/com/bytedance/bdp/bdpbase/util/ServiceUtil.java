package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * Binds and unbinds a service without letting a refusal of the system reach the caller.
 */
public final class ServiceUtil {
    private static final String TAG = "ServiceUtil";

    private ServiceUtil() {
    }

    /**
     * Binds the service, creating it when needed; false when the system refuses.
     */
    public static boolean safeStartService(Context context, Intent intent, ServiceConnection connection) {
        try {
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            BdpLogger.e(TAG, "bindService", intent, e);
            return false;
        }
    }

    public static void safeStopService(Context context, Intent intent, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (Exception e) {
            BdpLogger.e(TAG, "unbindService", intent, e);
        }
    }
}
