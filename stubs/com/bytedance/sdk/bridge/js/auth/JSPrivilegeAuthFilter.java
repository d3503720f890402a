// Stand-in for the JS bridge SDK's privilege filter (com.bytedance.sdk.bridge, not served): a public
// method may be called from any page; which pages may call protected and private methods comes from
// the SDK's permission server, which is not here, so those are refused.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.auth.BridgeAuthFilter;

public final class JSPrivilegeAuthFilter implements BridgeAuthFilter {
    private static final JSPrivilegeAuthFilter INSTANCE = new JSPrivilegeAuthFilter();

    public static JSPrivilegeAuthFilter inst() {
        return INSTANCE;
    }

    @Override
    public boolean auth(String pageUrl, String privilege) {
        return "public".equals(privilege);
    }
}
