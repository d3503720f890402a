/*
 * Asynchronous base for reading cloud storage entries tied to a location. handleApi parses a
 * required keyList array and a required type string. If parsing fails, it sends the failure
 * through callbackData; otherwise it passes the parsed values to the subclass. Four failure
 * callbacks let the subclass report a bad precondition (20000), an empty response (21100), a
 * server error (21101) or a failed location lookup (21102).
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsGetCloudStorageByLocationApiHandler extends AbsAsyncApiHandler {
    public AbsGetCloudStorageByLocationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final JSONArray keyList;
        public final String type;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            // Both parameters are required and are checked in order. A problem with type replaces
            // any error already recorded for keyList, so a missing keyList together with a numeric
            // type yields only the type-invalid error.
            Object keyListObj = apiInvokeInfo.getParam("keyList", JSONArray.class);
            if (keyListObj instanceof JSONArray) {
                keyList = (JSONArray) keyListObj;
            } else {
                if ((keyListObj == null)) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "keyList");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "keyList", "JSONArray");
                }
                keyList = null;
            }
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                if ((typeObj == null)) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
        }
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Returning right after sending the error keeps the abstract overload from running with
        // null keyList or type.
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramsParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The message comes from the caller through String.format("%s"), so a null info becomes the
     * text "null". The same holds for the server-error and locate-fail callbacks below.
     */
    public final void callbackPreParameterIllegal(String info) {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", info), 20000).build();
        callbackData(apiCallbackData);
    }

    public final void callbackEmptyResponse() {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), "requestResult is null", 21100).build();
        callbackData(apiCallbackData);
    }

    public final void callbackServerError(String info) {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", info), 21101).build();
        callbackData(apiCallbackData);
    }

    public final void callbackLocateFail(String info) {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", info), 21102).build();
        callbackData(apiCallbackData);
    }
}
