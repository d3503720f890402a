package com.tt.miniapp.ad.service;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppManager;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdTrackUrlsHandler;

/**
 * No ad SDK is part of this app (ads are not rebuilt, see the README): nothing to set up; the ads'
 * app downloads go to the ad SDK's stand-in.
 */
public class BdpAdDependServiceImpl implements BdpAdDependService {
    @Override
    public void initAdDepend() {
        BdpLogger.i("BdpAdDependService", "no ad sdk");
    }

    /** The ad SDK's manager of the apps that ads offer. */
    @Override
    public AdSiteDxppManager createAdSiteDxppManager() {
        return new AdDownloadStandIn();
    }

    /** No ad SDK: no track urls are sent. */
    @Override
    public AdTrackUrlsHandler createAdTrackUrlsHandler() {
        return null;
    }
}
