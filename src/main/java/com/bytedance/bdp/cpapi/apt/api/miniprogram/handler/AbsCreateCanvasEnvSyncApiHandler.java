/*
 * Base for a synchronous canvas-environment handler that only forwards its runtime and API info to
 * AbsSyncApiHandler, adding no parameter parsing or helpers.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsCreateCanvasEnvSyncApiHandler extends AbsSyncApiHandler {

    public AbsCreateCanvasEnvSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }
}
