/*
 * Base for an asynchronous handler that requires a "keyList" JSONArray. handleApi parses it with
 * ParamParser. If an error was recorded, the error is sent through callbackData and the handler
 * stops; otherwise the parser goes to the subclass's two-argument handleApi.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsGetUserCloudStorageApiHandler extends AbsAsyncApiHandler {

    public AbsGetUserCloudStorageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            // Without this return, the subclass would run with a null keyList after the error was
            // already sent.
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {

        public ApiCallbackData errorCallbackData;


        /**
         * Non-null whenever errorCallbackData is null. An empty array is accepted because no
         * length check is made.
         */
        public final JSONArray keyList;


        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object paramObj;

            // 参数处理：keyList
            paramObj = apiInvokeInfo.getParam("keyList", JSONArray.class);
            if (paramObj instanceof JSONArray) {
                keyList = (JSONArray) paramObj;
            } else if (paramObj == null) {
                keyList = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "keyList");
            } else {
                keyList = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "keyList", "JSONArray");
            }
        }
    }
}
