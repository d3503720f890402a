package com.bytedance.bdp.appbase.service.protocol.host;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

/**
 * What a mini-app may know of the host: its user and the host app itself.
 */
public abstract class HostInfoService extends ContextService<BdpAppContext> {
    public HostInfoService(BdpAppContext context) {
        super(context);
    }

    public abstract HostAppUserInfo getHostAppUserInfo();

    public abstract RegularHostAppInfo getRegularHostAppInfo();
}
