/*
 * Validates that a setUserCloudStorage call carries its KVDataList as a JSONArray, and only then
 * runs subclass logic. The final handleApi(ApiInvokeInfo) builds a ParamParser. When the parser
 * recorded an error, that error is called back and nothing else happens; otherwise the abstract
 * overload receives the parser with a non-null array.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import org.json.JSONArray;

/**
 * Async handler of setUserCloudStorage: requires the JSONArray KVDataList of key-value pairs to store.
 */
public abstract class AbsSetUserCloudStorageApiHandler extends AbsAsyncApiHandler {

    public AbsSetUserCloudStorageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        /**
         * The array is passed through as received. No check is made here on its length or on the
         * shape of its entries, so an empty array is accepted.
         */
        public final JSONArray KVDataList;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object KVDataListObj = apiInvokeInfo.getParam("KVDataList", JSONArray.class);
            // A non-array value gives a type-invalid error naming JSONArray, and an absent one
            // gives a required-param error; either way KVDataList stays null.
            if (KVDataListObj instanceof JSONArray) {
                KVDataList = (JSONArray) KVDataListObj;
            } else if (KVDataListObj == null) {
                KVDataList = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "KVDataList");
            } else {
                KVDataList = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "KVDataList", "JSONArray");
            }
        }
    }
}
