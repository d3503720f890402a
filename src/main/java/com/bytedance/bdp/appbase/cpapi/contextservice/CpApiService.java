package com.bytedance.bdp.appbase.cpapi.contextservice;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;

/**
 * The context service that holds a mini-app's API runtime, through which every API call goes.
 */
public abstract class CpApiService extends ContextService<BdpAppContext> {
    public CpApiService(BdpAppContext context) {
        super(context);
    }

    public abstract IApiRuntime getApiRuntime();
}
