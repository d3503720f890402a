/*
 * Forwards blocking GET and plain requests to the BdpAppNetService that BdpManager returns, so
 * callers need not look the service up themselves.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse;

import java.util.Map;

/**
 * Short calls to the framework's {@link BdpAppNetService}, as the host registers it.
 */
public final class BdpAppNet {
    private BdpAppNet() {
    }

    /**
     * Looked up again on every call, not kept in a field, so each request goes to whatever service
     * is registered at that moment.
     */
    private static BdpAppNetService service() {
        return BdpManager.getInst().getService(BdpAppNetService.class);
    }

    public static BdpResponse get(Context context, String url, Map<String, String> headers) {
        return service().get(context, url, headers);
    }

    public static BdpResponse request(Context context, BdpRequest request) {
        return service().request(context, request);
    }
}
