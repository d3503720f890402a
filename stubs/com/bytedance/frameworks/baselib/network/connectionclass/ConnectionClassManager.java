// Stand-in for the network library's bandwidth sampler (ConnectionClassManager): no engine samples the
// bandwidth here, so its quality stays UNKNOWN.
package com.bytedance.frameworks.baselib.network.connectionclass;

public final class ConnectionClassManager {
    private static final ConnectionClassManager INSTANCE = new ConnectionClassManager();

    private ConnectionClassManager() {
    }

    public static ConnectionClassManager getInstance() {
        return INSTANCE;
    }

    public ConnectionQuality getCurrentBandwidthQuality() {
        return ConnectionQuality.UNKNOWN;
    }
}
