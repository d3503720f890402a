package com.bytedance.bdp.serviceapi.defaults;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's hooks for actions that the framework hands on by name.
 */
public interface BdpStarkService extends IBdpService {
    void handleAction(String action, Object... params);

    void cleanScStorage(int type);

    void triggerScGameManage(String scgameData, String appId);

    void initProcess(Object... params);
}
