/*
 * Provides a deprecated BdpStarkService whose four methods ignore their arguments and return
 * without effect.
 */
package com.bytedance.bdp.bdpplatform.service;

import com.bytedance.bdp.serviceapi.defaults.BdpStarkService;

@Deprecated
public class BdpStarkServiceDefaultImpl implements BdpStarkService {
    @Override
    public void handleAction(String action, Object... params) {
        // default no op
    }

    @Override
    public void cleanScStorage(final int type) {
        // default no op
    }

    @Override
    public void triggerScGameManage(String scgameData, String appId) {
        // default no op
    }

    @Override
    public void initProcess(Object... params) {
        // Returns at once, like the other methods here.
        return;
    }
}
