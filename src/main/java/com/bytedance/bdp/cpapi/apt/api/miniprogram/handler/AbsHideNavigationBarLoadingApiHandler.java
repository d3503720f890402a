/*
 * Base for an asynchronous handler that hides the navigation bar loading indicator. Its one
 * helper, callbackNotSupport, sends through callbackData a fixed failure with code 21100 for a
 * custom navigation bar.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsHideNavigationBarLoadingApiHandler extends AbsAsyncApiHandler {

    public AbsHideNavigationBarLoadingApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackNotSupport() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "Can't use with custom navigation bar.", 21100).build();
        callbackData(data);
    }
}
