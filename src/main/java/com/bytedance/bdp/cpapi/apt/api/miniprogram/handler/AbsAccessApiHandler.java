/*
 * Checks the required string parameter "path" and, only when it is valid, passes the parsed value
 * to the subclass's two-argument handleApi, whose result is returned synchronously. The
 * one-argument handleApi is final, so every subclass goes through ParamParser first. A parse error
 * short-circuits the call and becomes the returned result. buildPermissionDenied and
 * buildNoSuchFile give subclasses ready-made failure results with codes 21101 and 21102.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsAccessApiHandler extends AbsTwinApiHandler {
    public AbsAccessApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The parser runs all its checks in its constructor, so errorCallbackData is either set or
        // null by the time construction returns.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String path;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String value;
            String apiName = apiInvokeInfo.getApiName();
            // getParam is asked for a String, but the result is still tested with instanceof
            // because the code treats a non-String value as a type error rather than casting it.
            Object param = apiInvokeInfo.getParam("path", String.class);
            if (param instanceof String) {
                value = (String) param;
            } else if (param == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "path");
                value = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "path", "String");
                value = null;
            }
            this.path = value;
            String currentPath = this.path;
            // An empty path is a String, so it passes the type check. This step then sets a
            // param-invalid error while path keeps the value "". A null path skips this step and
            // keeps its required or type error.
            if (currentPath != null && currentPath.equals("")) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "path");
            }
        }
    }

    public final ApiCallbackData buildPermissionDenied(String reason, String path) {
        // The reason and path are joined with no separator. For example, reason "read " and path
        // "/a" give "permission denied, read /a".
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", reason, path), 21101).build();
    }

    public final ApiCallbackData buildNoSuchFile(String reason, String path) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", reason, path), 21102).build();
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
