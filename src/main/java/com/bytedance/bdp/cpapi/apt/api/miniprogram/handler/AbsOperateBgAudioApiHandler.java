/*
 * Base for an asynchronous background-audio control API handler that validates an operation name
 * and an optional time before a subclass carries out the operation. handleApi(ApiInvokeInfo)
 * builds a ParamParser and sends any recorded error through callbackData. Otherwise it calls the
 * abstract handleApi. operationType alone selects play, pause, stop or seek.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateBgAudioApiHandler extends AbsAsyncApiHandler {
    public AbsOperateBgAudioApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String operationType;
        public final Integer currentTime;

        /**
         * An absent operationType gives a required-parameter error, a non-String a type error, and
         * a String outside the four names an invalid-parameter error. The list check runs only on
         * a String, so at most one of these is ever recorded.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            ApiCallbackData errorCallbackData = null;
            String apiName = apiInvokeInfo.getApiName();
            Object paramobjOperationType = apiInvokeInfo.getParam("operationType", String.class);
            String operationType = null;
            if (paramobjOperationType instanceof String) {
                operationType = (String) paramobjOperationType;
            } else {
                operationType = null;
                if (paramobjOperationType == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "operationType");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "operationType", "String");
                }
            }
            this.operationType = operationType;
            boolean isValid = true;
            if (this.operationType != null) {
                isValid = (
                        operationType.equals("play") ||
                                operationType.equals("pause") ||
                                operationType.equals("stop") ||
                                operationType.equals("seek"));
            }
            if (!isValid) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "operationType");
            }
            // currentTime is optional for every operation: it is null when absent or not an
            // Integer, and it is not range-checked. It is read after validation, so it never
            // changes the error outcome.
            Object paramobjCurrentTime = apiInvokeInfo.getParam("currentTime", Integer.class);
            Integer currentTime = null;
            if (paramobjCurrentTime instanceof Integer) {
                currentTime = (Integer) paramobjCurrentTime;
            }
            this.currentTime = currentTime;
            this.errorCallbackData = errorCallbackData;
        }
    }

    /**
     * Sends a failure with code 20000 and no response data.
     */
    public final void callbackUnknownCommand() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "Unknown command", 20000)
                        .build()
        );
    }


    /**
     * Runs only when operationType is one of play, pause, stop or seek. currentTime may be null.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
