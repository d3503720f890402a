/*
 * Base of the asynchronous chooseImage handler, which splits each call into parsing and work. The
 * final handleApi builds a ParamParser from the invocation, stops with its error if one was set,
 * and otherwise hands the parsed values to the subclass's two-argument handleApi. The subclass
 * answers through the payload from CallbackParamBuilder.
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
 * chooseImage: sourceType (an array of "album", "camera") and count (Integer, 9 when not given) are optional; answers the chosen pictures copied to the temp directory.
 */
public abstract class AbsChooseImageApiHandler extends AbsAsyncApiHandler {
    public AbsChooseImageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Final, so every subclass goes through the parser before its own code runs.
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
     * Overload the subclass implements; it receives the parsed values and must report its result
     * itself, because the final handleApi returns nothing after delegating.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Reads the optional parameters once per call; as an inner class, each instance belongs to one
     * handler instance.
     */
    public final class ParamParser {
        public final JSONArray sourceType;
        public final Integer count;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object sourceTypeObj = apiInvokeInfo.getParam("sourceType", JSONArray.class);
            // sourceType is null when absent or when getParam gives something other than a
            // JSONArray; its elements are not checked, so any values pass through.
            sourceType = sourceTypeObj instanceof JSONArray ? (JSONArray) sourceTypeObj : null;
            Object countObj = apiInvokeInfo.getParam("count", Integer.class);
            // count is null, not a number, when absent or not an Integer, so the subclass has to
            // handle null; no range is checked here, so 0 or a negative count reaches it
            // unchanged.
            count = countObj instanceof Integer ? (Integer) countObj : null;
        }
    }

    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder tempFilePaths(JSONArray tempFilePaths) {
            params.put("tempFilePaths", tempFilePaths);
            return this;
        }

        /**
         * tempFiles is a separate key from tempFilePaths; both can be set on the same payload, and
         * nothing keeps the two arrays in step.
         */
        public CallbackParamBuilder tempFiles(JSONArray tempFiles) {
            params.put("tempFiles", tempFiles);
            return this;
        }

        /**
         * Returns the builder's own object, so later setter calls still change it.
         */
        public SandboxJsonObject build() {
            return params;
        }
    }
}
