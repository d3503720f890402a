/*
 * Base of the clear-storage handler on the twin base, which serves both the async and the sync
 * form; it adds only a prebuilt failure.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * Base for the clear-storage API (clearStorage and clearStorageSync); it takes no parameters.
 */
public abstract class AbsClearStorageApiHandler extends AbsTwinApiHandler {

    public AbsClearStorageApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    /**
     * Returns the failure (code 21104) rather than sending it, so the caller decides how to
     * deliver it.
     */
    public final ApiCallbackData buildClearFail() {
        return ApiCallbackData.Builder.createFail(getApiName(), "clear storage fail", 21104).build();
    }
}
