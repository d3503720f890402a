// Stand-in for the JS bridge SDK's web authenticator (com.bytedance.sdk.bridge, not served): a call
// passes when every filter added passes it.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.IBridgeAuthenticator;
import com.bytedance.sdk.bridge.auth.BridgeAuthFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JSBridgeAuthenticator implements IBridgeAuthenticator {
    private static final JSBridgeAuthenticator INSTANCE = new JSBridgeAuthenticator();
    private final List<BridgeAuthFilter> filters = new CopyOnWriteArrayList<>();

    public static JSBridgeAuthenticator inst() {
        return INSTANCE;
    }

    public void add(BridgeAuthFilter filter) {
        if (!filters.contains(filter)) {
            filters.add(filter);
        }
    }

    @Override
    public boolean auth(String pageUrl, String privilege) {
        for (BridgeAuthFilter filter : filters) {
            if (!filter.auth(pageUrl, privilege)) {
                return false;
            }
        }
        return true;
    }
}
