// Stand-in for the JS bridge SDK's authenticator (com.bytedance.sdk.bridge, not served): whether a
// page may call a bridge method of the given privilege ("public", "protected", "private").
package com.bytedance.sdk.bridge;

public interface IBridgeAuthenticator {
    boolean auth(String pageUrl, String privilege);
}
