/*
 * Checks the arguments of a recorder-control call and fills in defaults before a subclass acts on
 * them. The final handleApi builds a ParamParser, sends its errorCallbackData if one was set, and
 * otherwise calls the abstract two-argument handleApi. Only operationType can cause an error: it
 * is required and must be start, pause, resume or stop. Every other argument is optional and falls
 * back to a fixed value when it is absent or of another type, so it never rejects a call.
 * callbackUnknownCommand gives subclasses a fixed failure reply.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateRecorderApiHandler extends AbsAsyncApiHandler {
    public AbsOperateRecorderApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * The subclass hook runs only when errorCallbackData is null, which here means operationType
     * is one of the four accepted strings.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        // 操作类型
        public final String operationType;
        // 录音时长 默认60s 1min
        public final Integer duration;
        // 采样率 默认8000Hz 8kHz
        public final Integer sampleRate;
        // 编码码率 默认48000bps 48kbps
        public final Integer encodeBitRate;
        // 录音通道数, 1-单声道 2-双声道 默认2
        public final Integer numberOfChannels;
        // 音频格式
        public final String format;
        // 指定帧大小
        public final Integer frameSize;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // An absent operationType gives a "required" error and one of another type gives a
            // type error naming String. The final field is still set to null so that it is
            // definitely assigned.
            final Object operationTypeObj = apiInvokeInfo.getParam("operationType", String.class);
            if (operationTypeObj instanceof String) {
                operationType = (String) operationTypeObj;
            } else {
                if (operationTypeObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "operationType");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "operationType", "String");
                }
                operationType = null;
            }
            // This check runs only on a real String, so a missing value keeps its "required"
            // error; equals is case-sensitive, so "Start" is rejected with a param-invalid error.
            if (operationType != null &&
                    !operationType.equals("start") &&
                    !operationType.equals("pause") &&
                    !operationType.equals("resume") &&
                    !operationType.equals("stop")
            ) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "operationType");
            }

            // Anything that is not an Integer, including null, becomes 60000. That matches the 60
            // s default in the field comment if the value is read as milliseconds. The value is
            // not range-checked, so zero or a negative duration passes through unchanged.
            final Object durationObj = apiInvokeInfo.getParam("duration", Integer.class);
            if (durationObj instanceof Integer) {
                duration = (Integer) durationObj;
            } else {
                duration = 60000;
            }

            // sampleRate (8000), encodeBitRate (48000), numberOfChannels (2) and frameSize (8000)
            // use the same silent fallback. None of them is range-checked, so for example
            // numberOfChannels 5 is kept as given.
            final Object sampleRateObj = apiInvokeInfo.getParam("sampleRate", Integer.class);
            if (sampleRateObj instanceof Integer) {
                sampleRate = (Integer) sampleRateObj;
            } else {
                sampleRate = 8000;
            }

            final Object encodeBitRateObj = apiInvokeInfo.getParam("encodeBitRate", Integer.class);
            if (encodeBitRateObj instanceof Integer) {
                encodeBitRate = (Integer) encodeBitRateObj;
            } else {
                encodeBitRate = 48000;
            }

            final Object numberOfChannelsObj = apiInvokeInfo.getParam("numberOfChannels", Integer.class);
            if (numberOfChannelsObj instanceof Integer) {
                numberOfChannels = (Integer) numberOfChannelsObj;
            } else {
                numberOfChannels = 2;
            }

            // format has no default and stays null when it is absent or not a String, so
            // subclasses must handle null.
            final Object formatObj = apiInvokeInfo.getParam("format", String.class);
            if (formatObj instanceof String) {
                format = (String) formatObj;
            } else {
                format = null;
            }
            final Object frameSizeObj = apiInvokeInfo.getParam("frameSize", Integer.class);
            if (frameSizeObj instanceof Integer) {
                frameSize = (Integer) frameSizeObj;
            } else {
                frameSize = 8000;
            }
        }
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;
    }

    /**
     * Sends a failure with code 20000 and the message "Unknown command" under this handler's API
     * name, without touching any parsed values.
     */
    public final void callbackUnknownCommand() {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "Unknown command", 20000)
                .build());
    }
}
