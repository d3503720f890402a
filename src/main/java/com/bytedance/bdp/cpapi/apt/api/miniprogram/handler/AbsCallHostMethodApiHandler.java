/*
 * Parses an asynchronous host-method call in which the string "method" is required and the object
 * "extra" is optional. When method fails to parse, the error goes out through callbackData and the
 * subclass is skipped. Otherwise the subclass's two-argument handleApi runs and reports the result
 * itself, for example through callbackMethodError.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsCallHostMethodApiHandler extends AbsAsyncApiHandler {
    public AbsCallHostMethodApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String method;

        public final JSONObject extra;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String value;
            JSONObject extraValue;
            String apiName = apiInvokeInfo.getApiName();
            Object methodObj = apiInvokeInfo.getParam("method", String.class);
            if (methodObj instanceof String) {
                value = (String) methodObj;
            } else if (methodObj == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "method");
                value = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "method", "String");
                value = null;
            }
            this.method = value;
            // extra is read even when method has already failed, but it never sets an error. A
            // missing or non-object value just leaves extra null, so subclasses must null-check
            // it.
            Object extraObj = apiInvokeInfo.getParam("extra", JSONObject.class);
            if (extraObj instanceof JSONObject) {
                extraValue = (JSONObject) extraObj;
            } else {
                extraValue = null;
            }
            this.extra = extraValue;
        }
    }

    public final void callbackMethodError(String data, SandboxJsonObject response) {
        // The failure carries both a message and a response payload under code 21100. The message
        // is data unchanged, or "null" if data is null.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", new Object[]{data}), 21100).responseData(response).build());
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
