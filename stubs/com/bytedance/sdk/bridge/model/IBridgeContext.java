// Stand-in for the JS bridge SDK's call context (not served): answers an asynchronous call.
package com.bytedance.sdk.bridge.model;

public interface IBridgeContext {
    void callback(BridgeResult result);
}
