package com.bytedance.bdp.serviceapi.defaults.monitor;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Map;

/**
 * The host's crash reporter: the tags and user data that its crash reports carry.
 */
public interface BdpNpthService extends IBdpService {
    void addTags(Map<String, String> tags);

    void addAttachUserData(Map<String, String> data);
}
