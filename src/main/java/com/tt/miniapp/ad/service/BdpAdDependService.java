package com.tt.miniapp.ad.service;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The ad SDK that mini-apps show ads through.
 */
public interface BdpAdDependService extends IBdpService {
    void initAdDepend();
}
