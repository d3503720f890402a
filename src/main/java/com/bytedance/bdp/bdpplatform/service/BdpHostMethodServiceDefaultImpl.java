package com.bytedance.bdp.bdpplatform.service;

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodService;

/**
 * Default host-method rule, for a host that registers none: a mini-app's permission (its meta's
 * host-method list) is checked before each call.
 */
public class BdpHostMethodServiceDefaultImpl implements BdpHostMethodService {
    @Override
    public boolean shouldCheckPermissionBeforeCallHostMethod() {
        return true;
    }
}
