/*
 * Base for a handler that removes one stored entry by key and returns its result instead of
 * sending it through a callback. The final entry point parses the key argument and returns the
 * parser's error at once; otherwise it returns whatever the subclass's two-argument handleApi
 * produces. An empty key is accepted, since only a missing or non-String key is rejected.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsRemoveStorageApiHandler extends AbsTwinApiHandler {

    public AbsRemoveStorageApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    // 删除本地存储中指定key对应的数据
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        // When the parser recorded an error, that error is the result and the subclass handler is
        // never called.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            return params.errorCallbackData;
        }
        return handleApi(params, apiInvokeInfo);
    }

    /**
     * Builds a failure with code 21101 whose message ends in the key, e.g. key "k" gives "remove
     * storage fail,key == k"; a null key is printed as "null".
     */
    public final ApiCallbackData buildRemoveFail(String key) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("remove storage fail," + "key == %s", key), 21101).build();
    }

    /**
     * implement the handleApi method
     */
    public abstract ApiCallbackData handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Null only when errorCallbackData is also set, so the subclass handler always receives a
         * non-null key.
         */
        public final String key;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // A missing argument and one that is not a String produce different errors: required
            // versus type-invalid.
            Object keyObj = apiInvokeInfo.getParam("key", String.class);
            if (keyObj instanceof String) {
                key = (String) keyObj;
            } else {
                if (keyObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "key");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "key", "String");
                }
                key = null;
            }
        }
    }
}
