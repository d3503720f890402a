/*
 * Checks the audioId argument of an asynchronous destroy-audio call and forwards valid calls to a
 * subclass. handleApi builds a ParamParser. If audioId is missing or not an Integer, the stored
 * error is sent through callbackData and the subclass is skipped. Otherwise the subclass overload
 * receives the parsed id and can call callbackAudioNotExist to report that the audio does not
 * exist.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsDestroyAudioInstanceApiHandler extends AbsAsyncApiHandler {
    public AbsDestroyAudioInstanceApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    /**
     * Final entry point: the subclass overload only sees invocations with a non-null Integer
     * audioId.
     */
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final void callbackAudioNotExist() {
        ApiCallbackData.Builder builder;
        String apiName = getApiName();
        // Builds a failure result with a fixed message and sends it through callbackData; nothing
        // is returned to the caller.
        builder = ApiCallbackData.Builder.createFail(apiName, "audio not exist", 21102);
        callbackData(builder.build());
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer audioId;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // getParam is asked for an Integer, but the instanceof check still decides: null gives
            // a "required" error, any other type gives a type error naming "Integer", and audioId
            // stays null.
            Object audioIdObj = apiInvokeInfo.getParam("audioId", Integer.class);
            if (audioIdObj instanceof Integer) {
                this.audioId = (Integer) audioIdObj;
            } else {
                String paramName = "audioId";
                if (audioIdObj == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, paramName);
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, paramName, "Integer");
                }
                this.audioId = null;
            }
        }
    }
}
