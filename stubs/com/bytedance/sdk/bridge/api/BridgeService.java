// Stand-in for the JS bridge SDK's service hook (com.bytedance.sdk.bridge, not served): what the app
// gives the SDK: its configuration, its lazy configuration, its own set-up of the SDK (plug-ins and
// authenticator) and where errors are reported. The SDK finds the app's implementation through the
// META-INF/services registration that the app ships.
package com.bytedance.sdk.bridge.api;

import com.bytedance.sdk.bridge.BridgeConfig;
import com.bytedance.sdk.bridge.BridgeLazyConfig;

public interface BridgeService {
    BridgeConfig initBridgeConfig();

    BridgeLazyConfig initBridgeLazyConfig();

    void initBridgeSDK();

    void reportErrorInfo(String tag, String msg);
}
