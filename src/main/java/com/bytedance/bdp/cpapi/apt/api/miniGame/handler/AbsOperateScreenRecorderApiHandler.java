/*
 * Base for a screen-recorder operation API handler. The final handleApi reads the invocation's
 * operationType into a ParamParser. If the parser's errorCallbackData is set, handleApi sends it
 * back through callbackData; otherwise it passes the parser and the original invocation to the
 * subclass's two-argument handleApi. Subclasses report failures through the final callback
 * helpers, each building a fail result tagged with this API's name, a fixed message and a code.
 * Success payloads are assembled with CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateScreenRecorderApiHandler extends AbsAsyncApiHandler {

    public AbsOperateScreenRecorderApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /**
     * Final, so every subclass goes through parsing first. The return after callbackData keeps the
     * subclass hook from running once a failure has already been delivered for this call.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Called only when errorCallbackData is null. Nothing in the base class delivers a result
     * after this call, so the implementation must answer through callbackData or the helpers
     * below.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * operationType is optional here: a missing or non-String value becomes null. Nothing in this
     * parser assigns errorCallbackData, so handleApi always forwards to the subclass, which must
     * check operationType itself and can reject it with callbackIllegalOperationTypeParam.
     */
    public final class ParamParser {
        public final String operationType;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            {
                // The instanceof test both checks the type and rejects null, so a value of another
                // type is dropped to null instead of causing a failed cast.
                Object paramValue = apiInvokeInfo.getParam("operationType", String.class);
                if (paramValue instanceof String) {
                    operationType = (String) paramValue;
                } else {
                    operationType = null;
                }
            }
        }
    }

    /**
     * The parameter-failure helpers from here through callbackIllegalRangeParam share code 20000
     * and differ only in the field named in the message. Of those fields, only operationType is
     * read by this parser.
     */
    public final void callbackIllegalOperationTypeParam() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "param:operationType illegal", 20000).build());
    }

    public final void callbackIllegalRecordableParam() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "param:recordable illegal", 20000).build());
    }

    public final void callbackIllegalTrimParam() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "param:trimParam illegal", 20000).build());
    }

    public final void callbackIllegalVideoPathParam() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "param:videoPath illegal", 20000).build());
    }

    public final void callbackIllegalRangeParam() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "param:range illegal", 20000).build());
    }

    /**
     * Permission and recording-state failures carry codes distinct from the 20000 parameter
     * errors: 10208 here and 21101 to 21104 in the helpers below.
     */
    public final void callbackNoRecordPermission() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no permission to record screen", 10208).build());
    }

    public final void callbackNotStartRecord() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "record is not start", 21101).build());
    }

    public final void callbackIllegalVideoPath() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "video file path illegal", 21102).build());
    }

    public final void callbackHasStartRecord() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "record is start", 21103).build());
    }

    public final void callbackNotReadyRecord() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "record not ready", 21104).build());
    }

    /**
     * Collects success fields into one SandboxJsonObject, and each setter returns the builder for
     * chaining. build returns the same object the setters filled, not a copy, so a setter called
     * after build still changes the returned payload.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder() {
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder videoPath(String videoPath) {
            params.put("videoPath", videoPath);
            return this;
        }

        public CallbackParamBuilder videoDuration(Integer videoDuration) {
            params.put("videoDuration", videoDuration);
            return this;
        }

        public CallbackParamBuilder elapseTime(Long elapseTime) {
            params.put("elapseTime", elapseTime);
            return this;
        }
    }
}
