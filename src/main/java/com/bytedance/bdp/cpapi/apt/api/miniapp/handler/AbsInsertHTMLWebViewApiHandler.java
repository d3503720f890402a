/*
 * Checks the arguments of a call that inserts HTML into a web view before a subclass acts on them.
 * handleApi builds a ParamParser from the invocation. If the parser recorded an error, that error
 * becomes the callback and the subclass never runs; otherwise the parser and the original
 * invocation go to the abstract overload. CallbackParamBuilder lets the subclass assemble its
 * result payload carrying a web view id.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsInsertHTMLWebViewApiHandler extends AbsAsyncApiHandler {

    public AbsInsertHTMLWebViewApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Parsing is done entirely in the constructor, so every field and any error are settled
        // before the check below.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // A non-null error means a required value was missing or mistyped; returning here keeps
        // the subclass from receiving null ids.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Reached only when webViewId and htmlId are both non-null Integers; progressBarColor may
     * still be null.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Returns the same object the chained setters have been filling.
         */
        public SandboxJsonObject build() {
            return params;
        }

        /**
         * Stores the id under the "webViewId" key and returns this builder so calls can be chained
         * before build.
         */
        public CallbackParamBuilder webViewId(Integer webViewId) {
            params.put("webViewId", webViewId);
            return this;
        }
    }

    public final class ParamParser {
        public final Integer webViewId;
        public final Integer htmlId;
        public final String progressBarColor;

        /**
         * Stays null when every required value passes; each failing check overwrites it, so only
         * the last failure is reported. Example: webViewId absent and htmlId sent as a string
         * yields the htmlId type error, not the missing-webViewId one.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // webViewId
            Object webViewIdObj = invokeInfo.getParam("webViewId", Integer.class);
            if (webViewIdObj instanceof Integer) {
                webViewId = (Integer) webViewIdObj;
            } else {
                // A null result is reported as a missing parameter; any other non-Integer value is
                // reported as the wrong type.
                if (webViewIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "webViewId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "webViewId", "Integer");
                }
                // The final field must be assigned on every path, so a failed read leaves it null.
                webViewId = null;
            }
            // htmlId
            Object htmlIdObj = invokeInfo.getParam("htmlId", Integer.class);
            if (htmlIdObj instanceof Integer) {
                htmlId = (Integer) htmlIdObj;
            } else {
                if (htmlIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "htmlId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "htmlId", "Integer");
                }
                htmlId = null;
            }
            // progressBarColor
            Object progressBarColorObj = invokeInfo.getParam("progressBarColor", String.class);
            // progressBarColor is optional: a missing or non-string value becomes null and records
            // no error.
            if (progressBarColorObj instanceof String) {
                progressBarColor = (String) progressBarColorObj;
            } else {
                progressBarColor = null;
            }
        }
    }
}
