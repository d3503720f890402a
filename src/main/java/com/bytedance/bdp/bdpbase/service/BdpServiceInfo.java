package com.bytedance.bdp.bdpbase.service;

/**
 * A service interface that the platform has looked up, with the implementation it found (null when
 * the host registers none).
 */
public final class BdpServiceInfo {
    private final Class<? extends IBdpService> mService;
    private final IBdpService mImpl;

    public BdpServiceInfo(Class<? extends IBdpService> service, IBdpService impl) {
        mService = service;
        mImpl = impl;
    }

    public Class<? extends IBdpService> getService() {
        return mService;
    }

    public IBdpService getImpl() {
        return mImpl;
    }
}
