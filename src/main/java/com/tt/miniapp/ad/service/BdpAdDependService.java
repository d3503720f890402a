/*
 * The ad SDK's service: initAdDepend sets it up, and the two factories give its download manager
 * and its track-url handler.
 */
package com.tt.miniapp.ad.service;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppManager;
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdTrackUrlsHandler;

/**
 * The ad SDK that mini-apps show ads through.
 */
public interface BdpAdDependService extends IBdpService {
    void initAdDepend();

    AdSiteDxppManager createAdSiteDxppManager();

    AdTrackUrlsHandler createAdTrackUrlsHandler();
}
