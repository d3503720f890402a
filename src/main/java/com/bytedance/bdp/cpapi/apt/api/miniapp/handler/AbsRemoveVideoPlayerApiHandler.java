/*
 * Checks the webViewId and videoPlayerId needed to remove a video player before a subclass removes
 * it. handleApi replies with the recorded error if either id is missing or not an Integer, and
 * otherwise hands both ids and the invocation to the abstract overload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsRemoveVideoPlayerApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveVideoPlayerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Construction does all reading and checking, so the error is known once this returns.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Reached only when webViewId and videoPlayerId are both non-null Integers.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer webViewId;
        public final Integer videoPlayerId;

        /**
         * Null when both ids pass; the videoPlayerId check runs second and overwrites any
         * webViewId error. Example: both missing reports only that videoPlayerId is required.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // webViewId
            Object webViewIdObj = invokeInfo.getParam("webViewId", Integer.class);
            if (webViewIdObj instanceof Integer) {
                webViewId = (Integer) webViewIdObj;
            } else {
                // A null result counts as missing; any other non-Integer value counts as the wrong
                // type.
                if (webViewIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "webViewId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "webViewId", "Integer");
                }
                // The final field needs a value on this path too, so null is stored.
                webViewId = null;
            }
            // videoPlayerId
            Object videoPlayerIdObj = invokeInfo.getParam("videoPlayerId", Integer.class);
            if (videoPlayerIdObj instanceof Integer) {
                videoPlayerId = (Integer) videoPlayerIdObj;
            } else {
                if (videoPlayerIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "videoPlayerId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "videoPlayerId", "Integer");
                }
                // As with webViewId, a failed read leaves null here after the error is recorded.
                videoPlayerId = null;
            }
        }
    }
}
