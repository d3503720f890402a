package com.bytedance.bdp.serviceapi.defaults.monitor;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Map;

/**
 * The host's report of states that the code never expects to reach.
 */
public interface BdpEnsureService extends IBdpService {
    void ensureNotReachHere(Throwable throwable, String message, Map<String, Object> extra);

    void ensureNotReachHere(Throwable throwable, String message);

    void ensureNotReachHere(String message, Map<String, String> extra);
}
