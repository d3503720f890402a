/*
 * Base for the asynchronous navigateBack API: handleApi parses delta into a ParamParser, reports a
 * type error through callbackData, and otherwise hands the value to the subclass overload.
 * CallbackParamBuilder builds a payload holding a code, whose result fits the responseData
 * argument of the two failure helpers for an empty page stack and for a stack at its first page.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Goes back delta pages (an Integer, 1 when not given).
 */
public abstract class AbsNavigateBackApiHandler extends AbsAsyncApiHandler {
    public AbsNavigateBackApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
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

    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        /**
         * Private, so create() is the only entry point.
         */
        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder code(Integer code) {
            params.put("code", code);
            return this;
        }

        /**
         * Returns the builder's own object, not a copy.
         */
        public SandboxJsonObject build() {
            return params;
        }
    }

    /**
     * Code 21101; the responseData, for example from
     * CallbackParamBuilder.create().code(1).build(), is attached as the response data.
     */
    public final void callbackPageStackEmpty(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "top view is null", 21101)
                .responseData(responseData).build());
    }

    /**
     * Code 21102 with message "cannot navigate back at first page"; responseData is attached in
     * the same way.
     */
    public final void callbackLastPageInStack(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "cannot navigate back at first page", 21102)
                .responseData(responseData).build());
    }

    public final class ParamParser {
        public final Integer delta;

        public ApiCallbackData errorCallbackData;

        /** delta is the number of pages to go back, 1 when not given. */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // Only a wrong type fails; no range check is made, so 0 or a negative Integer reaches
            // the subclass as given.
            Object deltaObj = apiInvokeInfo.getParam("delta", Integer.class);
            if (deltaObj instanceof Integer) {
                delta = (Integer) deltaObj;
            } else if (deltaObj == null) {
                delta = 1;
            } else {
                delta = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "delta", "Integer");
            }
        }
    }
}
