package com.tt.miniapp.ad.service;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * No ad SDK is part of this app (ads are not rebuilt, see the README): nothing to set up.
 */
public class BdpAdDependServiceImpl implements BdpAdDependService {
    @Override
    public void initAdDepend() {
        BdpLogger.i("BdpAdDependService", "no ad sdk");
    }
}
