/*
 * Base for an asynchronous audio-control API handler that checks an audio id, an operation name
 * and an optional time before a subclass acts on the audio. handleApi(ApiInvokeInfo) builds a
 * ParamParser and sends its error through callbackData if one was recorded. Otherwise it calls the
 * abstract handleApi with the parsed values. audioId and operationType are required, and
 * operationType must be play, pause, stop or seek. currentTime is optional. The three callback
 * helpers report failures the subclass meets later.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateAudioApiHandler extends AbsAsyncApiHandler {
    public AbsOperateAudioApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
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
        public final Integer audioId;
        public final String operationType;
        public final Integer currentTime;

        /**
         * Checks run in the order audioId, operationType, then operationType's allowed values, and
         * each failure overwrites the previous one, so only the last is reported. With no audioId
         * and operationType "jump", the caller sees the invalid operationType error.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            ApiCallbackData errorCallbackData = null;
            String apiName = apiInvokeInfo.getApiName();
            Object paramobjAudioId = apiInvokeInfo.getParam("audioId", Integer.class);
            Integer audioId = null;
            if (paramobjAudioId instanceof Integer) {
                audioId = (Integer) paramobjAudioId;
            } else {
                audioId = null;
                // A null from getParam counts as absent and gives a required-parameter error. A
                // value of another type gives a type error naming Integer.
                if (paramobjAudioId == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "audioId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "audioId", "Integer");
                }
            }
            this.audioId = audioId;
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
            // The list check runs only on a String value, so when operationType is absent the
            // required error already recorded is kept. Matching is exact, so "Play" fails.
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
            // currentTime is read for every operation, not only seek. It is null when absent or
            // not an Integer, and no range check is made, so a negative value reaches the
            // subclass.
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
     * Uses code 20000, unlike the 211xx codes of the other two helpers, and attaches no response
     * data.
     */
    public final void callbackUnknownCommand() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "Unknown command", 20000)
                        .build()
        );
    }

    public final void callbackAudioNotExist() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "audio not exist", 21102)
                        .build()
        );
    }

    public final void callbackOperationNotSuccess() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "operation not success", 21100)
                        .build()
        );
    }


    /**
     * Runs only when audioId is an Integer and operationType is one of the four names. currentTime
     * may be null.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
