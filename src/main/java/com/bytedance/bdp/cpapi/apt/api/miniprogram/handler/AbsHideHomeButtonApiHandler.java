/*
 * Base for an asynchronous home-button hiding handler that adds one failure helper.
 * callbackNotSupport sends, through callbackData, a fixed message saying the call cannot be used
 * with a custom navigation bar, with code 21100.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsHideHomeButtonApiHandler extends AbsAsyncApiHandler {

    public AbsHideHomeButtonApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackNotSupport() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "Can't use with custom navigation bar.", 21100).build();
        callbackData(data);
    }
}
