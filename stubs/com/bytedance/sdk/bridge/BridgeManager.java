// Stand-in for the JS bridge SDK's manager (com.bytedance.sdk.bridge, not served): keeps its configuration.
package com.bytedance.sdk.bridge;

public final class BridgeManager {
    public static final BridgeManager INSTANCE = new BridgeManager();
    private volatile BridgeConfig config;

    private BridgeManager() {
    }

    public void config(BridgeConfig c) {
        config = c;
    }

    public BridgeConfig getConfig() {
        return config;
    }
}
