/*
 * Parses a host-method call synchronously: the string "method" is required and the object "extra"
 * is optional. The final handleApi returns either the parse error or the subclass's result
 * directly, with no callback involved. buildMethodError builds a code 21100 failure with a
 * response payload attached, for the subclass to return.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsCallHostMethodSyncApiHandler extends AbsSyncApiHandler {
    public AbsCallHostMethodSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            // Returned at once, so the subclass runs only when method is a String.
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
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
            // extra cannot fail parsing. Anything other than a JSONObject, including absence,
            // leaves it null.
            Object extraObj = apiInvokeInfo.getParam("extra", JSONObject.class);
            if (extraObj instanceof JSONObject) {
                extraValue = (JSONObject) extraObj;
            } else {
                extraValue = null;
            }
            this.extra = extraValue;
        }
    }

    public final ApiCallbackData buildMethodError(String data, SandboxJsonObject response) {
        // Builds the result but does not send it; the subclass has to return it. For example, data
        // "timeout" gives the message "timeout" with code 21100 and the given response attached.
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", new Object[]{data}), 21100).responseData(response).build();
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
