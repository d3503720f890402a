/*
 * Drives an asynchronous live-streaming operation. ParamParser requires a "type" of start, stop or
 * query, and the final handleApi rejects anything else through callbackData before subclass code
 * runs. The subclass then reports its outcome with either the isLiving builder or one of five
 * failure helpers coded 21101 to 21105. Three of those helpers insert an action word into their
 * message.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateGameLiveApiHandler extends AbsAsyncApiHandler {

    public AbsOperateGameLiveApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }
    // ================ ERROR API =========================

    public final void callbackUnsupported() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "current app not support this feature", 21101)
                .build());
    }

    public final void callbackNonManual() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "not trigger by gesture", 21102)
                .build());
    }

    /**
     * Message is "live is already " followed by action and " now"; with action "started" it reads
     * "live is already started now".
     */
    public final void callbackUseless(String action) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("live is already %s now", action), 21103)
                .build());
    }

    /**
     * With action "start" the message becomes "user refused to start live".
     */
    public final void callbackDenied(String action) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("user refused to %s live", action), 21104)
                .build());
    }

    /**
     * Both arguments are inserted as text, so callbackFailed("stop", "-1") yields "stop live
     * failed(code:-1)"; the numeric error code stays 21105 whatever code string is passed.
     */
    public final void callbackFailed(String action, String code) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("%s live failed(code:%s)", action, code), 21105)
                .build());
    }

    /**
     * Called only after type passed validation, so it is one of "start", "stop" or "query".
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String type;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object object;
            object = apiInvokeInfo.getParam("type", String.class);
            if(object instanceof String) {
                type = (String) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
            // Skipped when type was missing or not a String, which leaves that earlier error in
            // place; an unlisted value such as "pause" sets a param-invalid error instead.
            if(type != null && !(
                    type.equals("start")
                    || type.equals("stop")
                    || type.equals("query")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }
        }
    }

    // ================ BUILDER =========================

    public static final class CallbackParamBuilder {
        /**
         * build returns this object itself, so a payload already passed on still changes if
         * isLiving is called again on the same builder.
         */
        private final SandboxJsonObject params;

        private CallbackParamBuilder() {
            params = new SandboxJsonObject();
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder isLiving(Boolean liveState) {
            params.put("isLiving", liveState);
            return this;
        }

    }

}
