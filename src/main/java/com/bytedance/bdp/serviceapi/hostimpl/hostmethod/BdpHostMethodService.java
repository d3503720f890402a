package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's rule for host methods: whether a mini-app's permission is checked before a call.
 */
public interface BdpHostMethodService extends IBdpService {
    boolean shouldCheckPermissionBeforeCallHostMethod();
}
