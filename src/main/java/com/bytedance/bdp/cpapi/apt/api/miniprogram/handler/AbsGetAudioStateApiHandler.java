/*
 * Twin-handler base for querying one audio instance's state by id. handleApi parses a required
 * Integer audioId. It returns a params-required or type-invalid failure when that id is missing or
 * of the wrong type, and otherwise returns the subclass's result. The builder assembles the state
 * reply from source, start and current time, pause flag, duration, mute-switch, buffering,
 * autoplay, loop and volume. buildAudioNotExist supplies code 21102 with the message "audio not
 * exist".
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetAudioStateApiHandler extends AbsTwinApiHandler {
    public AbsGetAudioStateApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * audioId is the only parameter, and errorCallbackData is non-null exactly when audioId is
     * null.
     */
    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final Integer audioId;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            // getParam's result is accepted only if it is already an Integer. Any other non-null
            // value is reported as type-invalid, not converted.
            Object audioIdObj = apiInvokeInfo.getParam("audioId", Integer.class);
            if (audioIdObj instanceof Integer) {
                audioId = (Integer) audioIdObj;
            } else {
                if ((audioIdObj == null)) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "audioId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "audioId", "Integer");
                }
                audioId = null;
            }
        }
    }

    /**
     * Setters may be called in any subset and any order, and build returns the backing object, not
     * a copy. Time and duration values are Long, buffered is Integer and volume is Double, so
     * callers must pass these boxed types.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params;

        public static CallbackParamBuilder create(){
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder(){
            params = new SandboxJsonObject();
        }

        public SandboxJsonObject build(){
            return params;
        }

        public CallbackParamBuilder src(String src){
            params.put("src", src);
            return this;
        }

        public CallbackParamBuilder startTime(Long startTime){
            params.put("startTime", startTime);
            return this;
        }

        public CallbackParamBuilder currentTime(Long currentTime){
            params.put("currentTime", currentTime);
            return this;
        }

        public CallbackParamBuilder paused(Boolean paused){
            params.put("paused", paused);
            return this;
        }

        public CallbackParamBuilder duration(Long duration){
            params.put("duration", duration);
            return this;
        }

        public CallbackParamBuilder obeyMuteSwitch(Boolean obeyMuteSwitch){
            params.put("obeyMuteSwitch", obeyMuteSwitch);
            return this;
        }

        public CallbackParamBuilder buffered(Integer buffered){
            params.put("buffered", buffered);
            return this;
        }

        public CallbackParamBuilder autoplay(Boolean autoplay){
            params.put("autoplay", autoplay);
            return this;
        }

        public CallbackParamBuilder loop(Boolean loop){
            params.put("loop", loop);
            return this;
        }

        public CallbackParamBuilder volume(Double volume){
            params.put("volume", volume);
            return this;
        }
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramsParser, ApiInvokeInfo apiInvokeInfo);

    public final ApiCallbackData buildAudioNotExist() {
        return ApiCallbackData.Builder.createFail(getApiName(), "audio not exist", 21102).build();
    }
}
