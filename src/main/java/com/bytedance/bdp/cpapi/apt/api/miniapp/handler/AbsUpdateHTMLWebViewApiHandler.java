/*
 * Parses the parameters of an asynchronous webview update, two required Integer ids and an
 * optional src string. It passes them to the subclass only when both ids are present and of the
 * right type. On failure the final handleApi sends the parser's error through callbackData and
 * stops.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for updating an HTML webview. Both webViewId and htmlId are required Integers; src, the
 * address to show, is optional.
 */
public abstract class AbsUpdateHTMLWebViewApiHandler extends AbsAsyncApiHandler {

    public AbsUpdateHTMLWebViewApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        // Reached only when both ids are non-null Integers; src may still be null.
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer webViewId;
        public final Integer htmlId;
        public final String src;

        /**
         * Holds at most one error. When both ids fail, the htmlId check runs second and overwrites
         * the webViewId error. For example, with webViewId missing and htmlId given as a
         * non-Integer value, the caller gets only the type-invalid error for htmlId.
         */
        public ApiCallbackData errorCallbackData;

        /**
         * Each id branch assigns null on failure because the fields are final and must be set on
         * every path. Parsing goes on after a webViewId error, so htmlId and src are still
         * assigned.
         */
        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // webViewId
            Object webViewIdObj = invokeInfo.getParam("webViewId", Integer.class);
            if (webViewIdObj instanceof Integer) {
                webViewId = (Integer) webViewIdObj;
            } else {
                if (webViewIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "webViewId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "webViewId", "Integer");
                }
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
            // src is optional: a missing or non-String value becomes null without an error.
            Object srcObj = invokeInfo.getParam("src", String.class);
            src = srcObj instanceof String ? (String) srcObj : null;
        }
    }
}
