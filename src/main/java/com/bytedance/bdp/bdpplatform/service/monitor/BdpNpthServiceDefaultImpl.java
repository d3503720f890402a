package com.bytedance.bdp.bdpplatform.service.monitor;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpNpthService;

import java.util.Map;

/**
 * Stand-in for the host's crash reporter, which this host does not have: the tags and user data
 * are logged.
 */
public class BdpNpthServiceDefaultImpl implements BdpNpthService {
    @Override
    public void addTags(Map<String, String> tags) {
        BdpLogger.i("BdpNpthService", "tags", tags);
    }

    @Override
    public void addAttachUserData(Map<String, String> data) {
        BdpLogger.i("BdpNpthService", "user data", data);
    }
}
