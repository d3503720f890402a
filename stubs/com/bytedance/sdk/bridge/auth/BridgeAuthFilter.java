// Stand-in for the JS bridge SDK's authentication filter (com.bytedance.sdk.bridge, not served): one
// rule of an authenticator: whether a page may call a method of the given privilege.
package com.bytedance.sdk.bridge.auth;

public interface BridgeAuthFilter {
    boolean auth(String pageUrl, String privilege);
}
