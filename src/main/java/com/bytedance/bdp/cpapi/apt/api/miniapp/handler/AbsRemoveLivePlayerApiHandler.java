/*
 * Checks the webViewId and livePlayerId needed to remove a live player before a subclass removes
 * it. handleApi returns the recorded error if either id is missing or not an Integer, and
 * otherwise calls the abstract overload. callbackLivePlayerIdInvalid lets a subclass report that
 * the given id matches no player.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsRemoveLivePlayerApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveLivePlayerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The ids are read and checked during construction, before the error is checked.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Called only with both ids present as Integers.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer webViewId;
        public final Integer livePlayerId;

        /**
         * Stays null if both ids pass; a failing livePlayerId overwrites a webViewId error.
         * Example: webViewId sent as text and livePlayerId absent reports only that livePlayerId
         * is required.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // webViewId
            Object webViewIdObj = invokeInfo.getParam("webViewId", Integer.class);
            if (webViewIdObj instanceof Integer) {
                webViewId = (Integer) webViewIdObj;
            } else {
                // Absence gives a required-parameter error, and any other non-Integer value gives
                // a type error.
                if (webViewIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "webViewId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "webViewId", "Integer");
                }
                // Null keeps the final field assigned on the failure path.
                webViewId = null;
            }
            // livePlayerId
            Object livePlayerIdObj = invokeInfo.getParam("livePlayerId", Integer.class);
            if (livePlayerIdObj instanceof Integer) {
                livePlayerId = (Integer) livePlayerIdObj;
            } else {
                if (livePlayerIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "livePlayerId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "livePlayerId", "Integer");
                }
                // Same rule as webViewId: the field is null and the error is recorded.
                livePlayerId = null;
            }
        }
    }

    public final void callbackLivePlayerIdInvalid() {
        // Sends a failure named for this API with the message "livePlayerId not found" and the
        // fixed code 21100.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "livePlayerId not found", 21100).build());
    }
}
