// Stand-in for the network library's bandwidth sampler (CdnConnectionClassManager): no engine samples the
// bandwidth here, so its quality stays UNKNOWN.
package com.bytedance.frameworks.baselib.network.connectionclass;

public final class CdnConnectionClassManager {
    private static final CdnConnectionClassManager INSTANCE = new CdnConnectionClassManager();

    private CdnConnectionClassManager() {
    }

    public static CdnConnectionClassManager getInstance() {
        return INSTANCE;
    }

    public ConnectionQuality getCurrentBandwidthQuality() {
        return ConnectionQuality.UNKNOWN;
    }
}
