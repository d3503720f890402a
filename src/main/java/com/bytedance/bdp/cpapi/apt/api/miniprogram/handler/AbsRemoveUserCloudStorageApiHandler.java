/*
 * Base for the handler that removes entries from user cloud storage. The final entry point parses
 * a required keyList array; if parsing fails it sends the error through the async callback and
 * returns, and otherwise it passes the parsed values to the subclass's two-argument handleApi. No
 * result helpers are defined here, so the subclass builds its own replies.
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
 * Base Class for ApiHandler
 */
public abstract class AbsRemoveUserCloudStorageApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveUserCloudStorageApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The error check must follow construction, because the parser records problems instead of
        // throwing.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    /**
     * implement the handleApi method
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Non-null whenever the subclass handler runs. An empty array passes, since neither its
         * length nor its element types are checked here.
         */
        public final JSONArray keyList;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // Only a JSONArray is accepted. Null gives a required-param error, and any other type
            // gives a type-invalid error naming "JSONArray".
            Object keyListObj = apiInvokeInfo.getParam("keyList", JSONArray.class);
            if (keyListObj instanceof JSONArray) {
                keyList = (JSONArray) keyListObj;
            } else {
                if (keyListObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "keyList");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "keyList", "JSONArray");
                }
                keyList = null;
            }
        }
    }
}
