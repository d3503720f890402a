/*
 * Parses ten optional settings for a synchronous call and returns a result rather than calling
 * back. handleApi(ApiInvokeInfo) builds a ParamParser and returns its error if one is set.
 * Otherwise it returns the value of the abstract handleApi(ParamParser, ApiInvokeInfo). No field
 * is required and none gets a default: each holds either the typed value from getParam or null.
 * The subclass therefore tells "not given" from "given" by null. buildAudioNotExist and
 * buildSrcNotValid give subclasses ready failure results to return.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetAudioStateApiHandler extends AbsSyncApiHandler {
    public AbsSetAudioStateApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * An InterruptedException thrown here is passed by the wrapper to its caller unchanged.
     */
    public abstract ApiCallbackData handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo) throws InterruptedException;

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) throws InterruptedException {
        ParamParser params = new ParamParser(apiInvokeInfo);
        // No check in this ParamParser assigns errorCallbackData, so every call reaches the
        // subclass.
        if (params.errorCallbackData != null) {
            return params.errorCallbackData;
        }
        return handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        /**
         * Boxed types are used throughout so that null can mean absent; unboxing any field without
         * a check throws NullPointerException.
         */
        public final Integer audioId;

        public final String src;

        public final String encrypt_token;

        public final Long startTime;

        public final Boolean paused;

        public final Long duration;

        public final Boolean obeyMuteSwitch;

        public final Boolean autoplay;

        public final Boolean loop;

        public final Double volume;

        public ApiCallbackData errorCallbackData;

        /**
         * Each field follows one pattern: keep the value if it is an instance of the requested
         * wrapper type, else store null. A value of the wrong type is dropped rather than
         * reported. For example, if getParam yields an Integer for volume, the instanceof Double
         * test fails and volume is null.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object audioIdObject = apiInvokeInfo.getParam("audioId", Integer.class);
            if (audioIdObject instanceof Integer) {
                this.audioId = (Integer) audioIdObject;
            } else {
                this.audioId = null;
            }
            Object srcObject = apiInvokeInfo.getParam("src", String.class);
            if (srcObject instanceof String) {
                this.src = (String) srcObject;
            } else {
                this.src = null;
            }
            Object encrypt_tokenObject = apiInvokeInfo.getParam("encrypt_token", String.class);
            if (encrypt_tokenObject instanceof String) {
                this.encrypt_token = (String) encrypt_tokenObject;
            } else {
                this.encrypt_token = null;
            }
            Object startTimeObject = apiInvokeInfo.getParam("startTime", Long.class);
            if (startTimeObject instanceof Long) {
                this.startTime = (Long) startTimeObject;
            } else {
                this.startTime = null;
            }
            Object pausedObject = apiInvokeInfo.getParam("paused", Boolean.class);
            if (pausedObject instanceof Boolean) {
                this.paused = (Boolean) pausedObject;
            } else {
                this.paused = null;
            }
            Object durationObject = apiInvokeInfo.getParam("duration", Long.class);
            if (durationObject instanceof Long) {
                this.duration = (Long) durationObject;
            } else {
                this.duration = null;
            }
            Object obeyMuteSwitchObject = apiInvokeInfo.getParam("obeyMuteSwitch", Boolean.class);
            if (obeyMuteSwitchObject instanceof Boolean) {
                this.obeyMuteSwitch = (Boolean) obeyMuteSwitchObject;
            } else {
                this.obeyMuteSwitch = null;
            }
            Object autoplayObject = apiInvokeInfo.getParam("autoplay", Boolean.class);
            if (autoplayObject instanceof Boolean) {
                this.autoplay = (Boolean) autoplayObject;
            } else {
                this.autoplay = null;
            }
            Object loopObject = apiInvokeInfo.getParam("loop", Boolean.class);
            if (loopObject instanceof Boolean) {
                this.loop = (Boolean) loopObject;
            } else {
                this.loop = null;
            }
            Object volumeObject = apiInvokeInfo.getParam("volume", Double.class);
            if (volumeObject instanceof Double) {
                this.volume = (Double) volumeObject;
            } else {
                this.volume = null;
            }
        }
    }

    /**
     * Fixed failure with code 21102, returned rather than sent, as this handler is synchronous.
     */
    public final ApiCallbackData buildAudioNotExist() {
        return ApiCallbackData.Builder.createFail(getApiName(), "audio not exist", 21102).build();
    }

    /**
     * Uses src itself as the whole message under code 21100; String.format with %s turns a null
     * src into "null".
     */
    public final ApiCallbackData buildSrcNotValid(String src) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", src), 21100).build();
    }
}
