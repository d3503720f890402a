/*
 * Base for a synchronous storage-read handler whose result is a returned value, not a callback.
 * handleApi(ApiInvokeInfo) validates a required, non-empty string "key" through ParamParser. It
 * returns the parser's error when one exists; otherwise it returns the subclass's own result.
 * Success payloads come from CallbackParamBuilder ("data", "dataType"), and a key with no stored
 * value is reported by buildDataNotFound.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetStorageSyncApiHandler extends AbsTwinApiHandler {

    public AbsGetStorageSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            // The early return guarantees the two-argument handleApi never receives a null or ""
            // key.
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Returns, rather than sends, a failure with code 21101. For example, k "a" gives the message
     * "data not found, key == a", with params carried along as the response data.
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
         * Traced cases: no key gives the required error with key null; a value that is not a
         * String gives a type error naming "String"; "" leaves key as "" and sets the
         * invalid-param error; "x" passes with no error.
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
            // Guarded by param != null, so it only applies to a String key and never hides an
            // earlier error.
            if (param != null && param.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "key");
            }

        }
    }
}
