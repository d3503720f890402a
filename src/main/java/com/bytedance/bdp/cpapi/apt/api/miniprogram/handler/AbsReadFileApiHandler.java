/*
 * Checks the readFile parameters and returns the subclass's result directly as the API's answer.
 * The final handleApi returns a parse error without calling the subclass. Otherwise the subclass
 * reads the file and returns a success built with CallbackParamBuilder, which can carry text in
 * data or buffers in __nativeBuffers__. It may instead return one of the three build* failures,
 * with codes 21101 to 21103.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

/**
 * Base for the readFile API: filePath is a required, non-empty String; encoding an optional String
 * (without one the content comes back as bytes).
 */
public abstract class AbsReadFileApiHandler extends AbsTwinApiHandler {
    public AbsReadFileApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // A returned error skips the subclass, so the subclass always sees a non-empty filePath.
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String filePath;
        public final String encoding;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object filePathValue = apiInvokeInfo.getParam("filePath", String.class);
            if (filePathValue instanceof String) {
                this.filePath = (String) filePathValue;
            } else {
                this.filePath = null;
                // Null means the path was absent; any other non-String value is the wrong type.
                if (filePathValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
                }
            }
            // An empty path gets the param-invalid error. It can fire only when filePath is a
            // String, so it never hides a missing or wrong-type error.
            if (filePath != null && filePath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
            }
            Object encodingValue = apiInvokeInfo.getParam("encoding", String.class);
            // encoding never fails parsing: an absent value and a non-String value both give null.
            this.encoding = encodingValue instanceof String ? (String) encodingValue : null;
        }
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this map itself, and each setter returns the builder for chaining.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder data(String data) {
            params.put("data", data);
            return this;
        }

        public CallbackParamBuilder __nativeBuffers__(JSONArray nativeBuffers) {
            params.put("__nativeBuffers__", nativeBuffers);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }

    public final ApiCallbackData buildReadPermissionDenied(String apiName, String filePath) {
        // The message appends apiName and filePath back to back, so "x" and "/y" give "permission
        // denied, x/y". The apiName argument only shapes the text; the failure itself is reported
        // under getApiName().
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", apiName, filePath), 21101).build();
    }

    public final ApiCallbackData buildNoSuchFile(String apiName, String filePath) {
        // Same message layout as the permission failure, with code 21102.
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", apiName, filePath), 21102).build();
    }

    public final ApiCallbackData buildInvalidPathType(String apiName, String filePath) {
        // Same message layout again, with code 21103.
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, %s%s", apiName, filePath), 21103).build();
    }
}
