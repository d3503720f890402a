/*
 * Checks the relaunch target url and hands it to a subclass that performs the navigation. The
 * final handleApi sends a parse error through callbackData and stops; otherwise it calls the
 * subclass's handleApi. The subclass reports the result itself. For the top-view-is-null failure
 * it uses callbackPageStackEmpty, whose payload it can build with CallbackParamBuilder's code
 * field.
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
 * Closes all pages and opens the given one; url is a required, non-empty String.
 */
public abstract class AbsReLaunchApiHandler extends AbsAsyncApiHandler {
    public AbsReLaunchApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // A call that reaches the subclass always carries a non-empty String url.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final static class CallbackParamBuilder {
        /**
         * build returns this map itself, and each setter returns the builder for chaining.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder code(Integer code) {
            params.put("code", code);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }

    public final void callbackPageStackEmpty(SandboxJsonObject responseData) {
        // Code 21101, with the caller's responseData attached to the failure.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "top view is null", 21101)
                .responseData(responseData).build());
    }

    public final class ParamParser {
        public final String url;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object urlObj = apiInvokeInfo.getParam("url", String.class);
            // A String is kept, null means absent, and any other value is the wrong type.
            if (urlObj instanceof String) {
                url = (String) urlObj;
            } else if (urlObj == null) {
                url = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "url");
            } else {
                url = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "url", "String");
            }
            // Runs only when url is a String, so it never hides a missing or mistyped url. An
            // empty "" is reported as invalid rather than as missing.
            if (url != null && url.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "url");
            }
        }
    }
}
