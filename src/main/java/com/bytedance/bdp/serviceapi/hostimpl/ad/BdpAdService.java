package com.bytedance.bdp.serviceapi.hostimpl.ad;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's ad service, as the mini-app's ad-site pages use it: the manager of the ads' app
 * downloads and land pages, and the handler of ad track urls (null when the host has none).
 */
public interface BdpAdService extends IBdpService {
    AdSiteDxppManager createAdSiteDxppManager();

    AdTrackUrlsHandler createAdTrackUrlsHandler();
}
