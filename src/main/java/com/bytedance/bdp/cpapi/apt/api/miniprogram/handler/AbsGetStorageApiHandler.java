/*
 * Base for a storage-read handler that returns its result directly instead of sending it through a
 * callback. handleApi(ApiInvokeInfo) parses a required, non-empty string "key". On failure it
 * returns the parser's error data; otherwise it returns whatever the subclass's two-argument
 * handleApi produces. Subclasses build success payloads with CallbackParamBuilder ("data",
 * "dataType") and report an absent entry with buildDataNotFound.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetStorageApiHandler extends AbsTwinApiHandler {

    public AbsGetStorageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            // Returning the error here means the subclass is only reached with a key that is a
            // non-empty String.
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Builds and returns the failure rather than sending it. The message embeds k, so k "token"
     * gives "data not found, key == token" with code 21101, and params is attached as response
     * data.
     */
    public final ApiCallbackData buildDataNotFound(String k, SandboxJsonObject params) {
        return ApiCallbackData.Builder
            .createFail(getApiName(), String.format("data not found, key == %s", k), 21101)
            .responseData(params)
            .build();
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }


        public CallbackParamBuilder data(String data) {
            params.put("data", data);
            return this;
        }


        public CallbackParamBuilder dataType(String dataType) {
            params.put("dataType", dataType);
            return this;
        }

    }

    public final class ParamParser {

        public ApiCallbackData errorCallbackData;


        public final String key;


        /**
         * Traced cases: key missing gives the required error; a value that is not a String gives a
         * type error naming "String"; "" keeps key as "" but sets the invalid-param error; any
         * other string passes.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String param = null;
            String apiName = apiInvokeInfo.getApiName();

            Object paramObj;

            // 参数处理：key
            paramObj = apiInvokeInfo.getParam("key", String.class);
            if (paramObj instanceof String) {
                key = (String) paramObj;
            } else if (paramObj == null) {
                key = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "key");
            } else {
                key = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "key", "String");
            }
            if (key != null) {
                param = key;
            }
            // This only runs when a String was found, so the empty-key error cannot replace a
            // required or type error.
            if (param != null && param.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "key");
            }

        }
    }
}
