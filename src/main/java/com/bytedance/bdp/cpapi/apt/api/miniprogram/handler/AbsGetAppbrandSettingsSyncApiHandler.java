/*
 * Synchronous handler base for reading settings. handleApi parses the call and either returns a
 * validation failure directly or returns whatever the subclass overload produces. Parsing requires
 * a fields array and accepts an optional priority of sdk or host. Two prebuilt failures cover
 * settings the client has not yet fetched and fields with no matching data. Results are returned
 * to the caller, not sent through a callback.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class AbsGetAppbrandSettingsSyncApiHandler extends AbsSyncApiHandler {
    public AbsGetAppbrandSettingsSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final JSONArray fields;
        public final String priority;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            // fields is required. A null from getParam gives a params-required error, and any
            // other non-JSONArray value gives a type-invalid error. In both cases fields is left
            // null.
            Object fieldsObj = apiInvokeInfo.getParam("fields", JSONArray.class);
            if (fieldsObj instanceof JSONArray) {
                fields = (JSONArray) fieldsObj;
            } else {
                if ((fieldsObj == null)) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "fields");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "fields", "JSONArray");
                }
                fields = null;
            }
            // priority is checked after fields. When both are bad, the priority error overwrites
            // the fields error, so only the priority error is returned.
            Object priorityObj = apiInvokeInfo.getParam("priority", String.class);
            if (priorityObj instanceof String) {
                priority = (String) priorityObj;
            } else {
                // A missing or non-String priority defaults to "sdk", so only an explicit unknown
                // string such as "server" fails.
                priority = "sdk";
            }
            if (priority != null && !(priority.equals("sdk") || priority.equals("host"))) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "priority");
            }
        }
    }

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params;

        public static CallbackParamBuilder create(){
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder(){
            params = new SandboxJsonObject();
        }

        public SandboxJsonObject build(){
            return params;
        }

        public CallbackParamBuilder data(Object data){
            params.put("data", data);
            return this;
        }
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramsParser, ApiInvokeInfo apiInvokeInfo) throws JSONException;

    /**
     * Code 21100 means the client has not fetched settings. The method below uses 21101 for when
     * none of the requested fields has data.
     */
    public final ApiCallbackData buildClientNotFetchSetting() {
        return ApiCallbackData.Builder.createFail(getApiName(), "client not fetch setting", 21100).build();
    }

    public final ApiCallbackData buildNoTargetFieldSettingData() {
        return ApiCallbackData.Builder.createFail(getApiName(), "no settings data in fields", 21101).build();
    }
}
