/*
 * Reads one Boolean keepScreenOn and passes it to an asynchronous subclass through the final
 * handleApi(ApiInvokeInfo). That method would report a parser error through callbackData, but this
 * parser never sets one.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetKeepScreenOnApiHandler extends AbsAsyncApiHandler {
    public AbsSetKeepScreenOnApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final Boolean keepScreenOn;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // Missing or non-Boolean input defaults to false rather than null, so the subclass can
            // unbox keepScreenOn without a null check. For example, a value getParam returns as a
            // String fails instanceof Boolean and yields false.
            Object keepScreenOnObject = apiInvokeInfo.getParam("keepScreenOn", Boolean.class);
            if (keepScreenOnObject instanceof Boolean) {
                this.keepScreenOn = (Boolean) keepScreenOnObject;
            } else {
                this.keepScreenOn = false;
            }
        }
    }
}
