// Stand-in for the JS bridge SDK's manager (com.bytedance.sdk.bridge, not served): keeps its
// configuration, and on the SDK's first use sets it up through the app's BridgeService (found by its
// META-INF/services registration): the service's configuration where the app set none, its lazy
// configuration, then its own set-up (plug-ins, authenticator). Errors go to the service's report.
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.api.BridgeService;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class BridgeManager {
    public static final BridgeManager INSTANCE = new BridgeManager();
    private volatile BridgeConfig config;
    private volatile BridgeLazyConfig lazyConfig;
    private BridgeService service;
    private boolean started;

    private BridgeManager() {
    }

    public void config(BridgeConfig c) {
        config = c;
    }

    public BridgeConfig getConfig() {
        return config;
    }

    /** Sets the SDK up through the app's service, once; the app's service, or null when none is registered. */
    public synchronized BridgeService start() {
        if (started) {
            return service;
        }
        started = true;
        Iterator<BridgeService> found = ServiceLoader.load(BridgeService.class, BridgeService.class.getClassLoader()).iterator();
        service = found.hasNext() ? found.next() : null;
        if (service != null) {
            if (config == null) {
                config = service.initBridgeConfig();
            }
            lazyConfig = service.initBridgeLazyConfig();
            service.initBridgeSDK();
        }
        return service;
    }

    public void reportError(String tag, String msg) {
        BridgeService s = start();
        if (s != null) {
            s.reportErrorInfo(tag, msg);
        }
    }
}
