/*
 * Base for the mkdir API on the twin handler base, whose handleApi returns its result: it parses
 * dirPath and recursive into a ParamParser, returns the parser's error if one is set, and
 * otherwise returns the subclass overload's result. Three final builders give the subclass ready
 * failure results for denied write permission, an existing path and a missing path, with codes
 * 21101 to 21103.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for the mkdir API: dirPath is a required, non-empty String; recursive an optional Boolean.
 */
public abstract class AbsMkdirApiHandler extends AbsTwinApiHandler {
    public AbsMkdirApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String dirPath;
        public final Boolean recursive;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object dirPathValue = apiInvokeInfo.getParam("dirPath", String.class);
            if (dirPathValue instanceof String) {
                this.dirPath = (String) dirPathValue;
            } else {
                this.dirPath = null;
                if (dirPathValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "dirPath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "dirPath", "String");
                }
            }
            // Runs after the type checks so an empty string, which passed as a String, is still
            // rejected with the param-invalid error; it overwrites nothing, since a String dirPath
            // set no earlier error.
            if (dirPath != null && dirPath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "dirPath");
            }
            Object recursiveValue = apiInvokeInfo.getParam("recursive", Boolean.class);
            // recursive has no default here: absence or a wrong type leaves it null, so the
            // subclass sees null rather than false.
            this.recursive = recursiveValue instanceof Boolean ? (Boolean) recursiveValue : null;
        }
    }

    /**
     * apiName and filePath are joined with nothing between them, so "mkdir" and "/a" give
     * "permission denied, mkdir/a"; the result is tagged with getApiName(), not with the apiName
     * argument.
     */
    public final ApiCallbackData buildWritePermissionDenied(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", apiName, filePath), 21101).build();
    }

    public final ApiCallbackData buildAlreadyExists(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("file already exists, %s%s", apiName, filePath), 21102).build();
    }

    public final ApiCallbackData buildNoSuchFile(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", apiName, filePath), 21103).build();
    }
}
