/*
 * Base for a synchronous API that takes no parameters: it only passes the runtime and API info to
 * AbsSyncApiHandler and adds no parsing step, so the subclass implements the sync handling itself.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * Base for loadPOIAppServiceSync: a sync API with no parameters.
 */
public abstract class AbsLoadPOIAppServiceSyncApiHandler extends AbsSyncApiHandler {

    public AbsLoadPOIAppServiceSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }
}
