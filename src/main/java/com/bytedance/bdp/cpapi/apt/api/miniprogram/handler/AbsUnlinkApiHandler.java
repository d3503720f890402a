/*
 * Validates the filePath argument of an unlink-style call and only then hands it to a subclass,
 * returning every result synchronously. The final handleApi builds a ParamParser and returns its
 * error if one was recorded; otherwise it calls the abstract two-argument handleApi with the
 * parsed path. The build helpers give subclasses fixed failure results with codes 21101 to 21103,
 * each naming the API through getApiName().
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsUnlinkApiHandler extends AbsTwinApiHandler {
    public abstract ApiCallbackData handleApi(
        ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Does all its parsing in the constructor, and filePath is null whenever a missing or
     * non-String value set errorCallbackData.
     */
    public final class ParamParser {
        public final String filePath;

        /**
         * Stays null only when filePath is a non-empty string; otherwise it holds the failure that
         * handleApi returns instead of calling the subclass.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object filePathObj = apiInvokeInfo.getParam("filePath", String.class);
            if (filePathObj instanceof String) {
                this.filePath = (String) filePathObj;
            } else if (filePathObj == null) {
                this.filePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
            } else {
                this.filePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
            }
            // An empty string passes the type checks, so it is rejected here as an invalid value
            // rather than as a missing one.
            if (this.filePath != null) {
                if (this.filePath.equals("")) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
                }
            }
        }
    }

    public AbsUnlinkApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public final ApiCallbackData buildWritePermissionDenied(String apiName, String filePath) {
        // The API name and path are joined with no separator, so apiName "unlink" and filePath
        // "/a" give "permission denied, unlink/a".
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", apiName, filePath), 21101).build();
    }

    public final ApiCallbackData buildNoSuchFile(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", apiName, filePath), 21102).build();
    }

    public final ApiCallbackData buildNotFile(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, %s%s", apiName, filePath), 21103).build();
    }
}
