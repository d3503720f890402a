/*
 * Base of the asynchronous chooseVideo handler, which parses two optional limits and leaves the
 * choosing to a subclass. The final handleApi builds a ParamParser, sends its error if one was
 * set, and otherwise calls the two-argument handleApi. The subclass answers with a payload
 * describing the chosen file, or fails through callbackExceedMaxDuration.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * chooseVideo: sourceType (an array of "album", "camera") and maxDuration (Integer, seconds) are optional; answers the chosen video copied to the temp directory.
 */
public abstract class AbsChooseVideoApiHandler extends AbsAsyncApiHandler {
    public AbsChooseVideoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Final, so the parser always runs before the subclass.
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
     * Implemented by a subclass; it receives the parsed values and must send its own result.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final JSONArray sourceType;
        /**
         * maxDuration is kept exactly as given, with no range check, so 0 or a negative value
         * reaches the subclass.
         */
        public final Integer maxDuration;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object sourceTypeObj = apiInvokeInfo.getParam("sourceType", JSONArray.class);
            // sourceType is null when absent or not a JSONArray; its elements are not checked.
            sourceType = sourceTypeObj instanceof JSONArray ? (JSONArray) sourceTypeObj : null;
            Object maxDurationObj = apiInvokeInfo.getParam("maxDuration", Integer.class);
            // maxDuration is null when absent or not an Integer, so the subclass has to handle
            // null.
            maxDuration = maxDurationObj instanceof Integer ? (Integer) maxDurationObj : null;
        }
    }

    /**
     * Builds the success payload; each setter writes one key and returns the builder.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder tempFilePath(String tempFilePath) {
            params.put("tempFilePath", tempFilePath);
            return this;
        }

        /**
         * size is a Long while width, height and duration are Integers, so a byte count above the
         * int range still fits.
         */
        public CallbackParamBuilder size(Long size) {
            params.put("size", size);
            return this;
        }

        public CallbackParamBuilder width(Integer width) {
            params.put("width", width);
            return this;
        }

        public CallbackParamBuilder height(Integer height) {
            params.put("height", height);
            return this;
        }

        public CallbackParamBuilder duration(Integer duration) {
            params.put("duration", duration);
            return this;
        }

        /**
         * Returns the builder's own object, not a copy.
         */
        public SandboxJsonObject build() {
            return params;
        }
    }

    /**
     * Fails with code 21100 and no payload; the comparison against maxDuration is left to the
     * subclass.
     */
    public final void callbackExceedMaxDuration() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "the video exceeds maxDuration", 21100).build());
    }
}
