/*
 * Base for the asynchronous launchAppDirectly API: handleApi builds a ParamParser, returns its
 * error through callbackData when scheme is missing or not a String, and otherwise hands the
 * parsed scheme and packageName to the subclass overload. The two failure helpers add the scheme
 * to the response data under the key scheme.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of launchAppDirectly: a required String scheme that opens the other app, and an
 * optional String packageName of that app. Each failure carries the scheme.
 */
public abstract class AbsLaunchAppDirectlyApiHandler extends AbsAsyncApiHandler {
    public AbsLaunchAppDirectlyApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String scheme;

        public final String packageName;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // scheme is required: absence gives the params-is-required error, any other non-String
            // gives the type error, and the field is left null in both cases.
            Object schemeObj = apiInvokeInfo.getParam("scheme", String.class);
            if (schemeObj instanceof String) {
                this.scheme = (String) schemeObj;
            } else if (schemeObj == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "scheme");
                this.scheme = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "scheme", "String");
                this.scheme = null;
            }
            Object packageNameObj = apiInvokeInfo.getParam("packageName", String.class);
            // packageName is optional and never fails; a value of another type is dropped to null.
            this.packageName = packageNameObj instanceof String ? (String) packageNameObj : null;
        }
    }

    /**
     * Code 21100 with message "no such app"; the scheme passed in as an argument, not the parsed
     * field, is what goes into the response.
     */
    public final void callbackNoSuchApp(String scheme) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no such app", 21100)
                .appendResponseData("scheme", scheme).build());
    }

    /**
     * Code 21101; like callbackNoSuchApp it appends the given scheme under the key scheme.
     */
    public final void callbackLaunchAppFail(String scheme) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "launch app fail", 21101)
                .appendResponseData("scheme", scheme).build());
    }
}
