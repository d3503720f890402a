package com.bytedance.bdp.bdpbase.service.init;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Set-up that the platform runs once in each process that starts the mini-app framework.
 */
public interface BdpGlobalInitializerService extends IBdpService {
    void init();
}
