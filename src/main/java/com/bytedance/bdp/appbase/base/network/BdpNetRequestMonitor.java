/*
 * Logs the framework's requests that failed; successful ones leave no trace.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse;

/**
 * Watches the results of the framework's requests: a failed one is logged with its address and
 * status.
 */
public final class BdpNetRequestMonitor {
    private static final String TAG = "BdpNetRequestMonitor";

    /**
     * The instance is created only when getInstance first touches Holder, by class initialisation,
     * without a lock.
     */
    private static final class Holder {
        static final BdpNetRequestMonitor INSTANCE = new BdpNetRequestMonitor();
    }

    private BdpNetRequestMonitor() {
    }

    public static BdpNetRequestMonitor getInstance() {
        return Holder.INSTANCE;
    }

    public void monitorRequestResult(Context context, BdpRequest request, BdpResponse response) {
        // No response at all is logged with the address alone.
        if (response == null) {
            BdpLogger.e(TAG, "no response", request.getUrl());
        } else if (!response.isSuccessful()) {
            BdpLogger.e(TAG, "request failed", request.getMethod(), request.getUrl(),
                    response.getCode(), response.getMessage());
        }
    }
}
