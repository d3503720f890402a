package com.bytedance.bdp.serviceapi.hostimpl.info;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host program's description of itself.
 */
public interface BdpInfoService extends IBdpService {
    BdpHostInfo getHostInfo();

    boolean isDebugMode();
}
