/*
 * Validates the eventName argument of a request to stop listening to a host event, then hands
 * control to a subclass. The final handleApi(ApiInvokeInfo) builds a ParamParser first. A recorded
 * error is sent back through callbackData and ends the call; otherwise the abstract
 * handleApi(ParamParser, ApiInvokeInfo) runs with a non-null eventName. No success payload builder
 * or custom failures are declared.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of removeHostEventListener: requires the String eventName of the host event to stop watching.
 */
public abstract class AbsRemoveHostEventListenerApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveHostEventListenerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        /**
         * Final, so each branch below assigns it exactly once. It is null whenever
         * errorCallbackData is set.
         */
        public final String eventName;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object eventNameObj = apiInvokeInfo.getParam("eventName", String.class);
            // For example, eventName "onShow" passes, a missing key yields the required-param
            // error, and a non-String value yields the type-invalid error naming String.
            if (eventNameObj instanceof String) {
                eventName = (String) eventNameObj;
            } else if (eventNameObj == null) {
                eventName = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "eventName");
            } else {
                eventName = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "eventName", "String");
            }
        }
    }
}
