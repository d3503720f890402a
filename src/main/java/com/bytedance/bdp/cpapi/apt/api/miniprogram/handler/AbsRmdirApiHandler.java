/*
 * Checks the arguments of a directory-removal call and returns a result directly instead of
 * calling back. handleApi returns the parser's error when there is one; otherwise it returns
 * whatever the subclass overload produces. The build helpers give that overload ready failure
 * results with fixed codes.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsRmdirApiHandler extends AbsTwinApiHandler {

    public final class ParamParser {
        public final Boolean recursive;
        public final String dirPath;

        public ApiCallbackData errorCallbackData;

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
            // An empty dirPath passes the type check but is still rejected as invalid.
            if (dirPath != null && dirPath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "dirPath");
            }
            // recursive is optional and stays null when absent or not a Boolean, so subclasses
            // must handle three states: true, false and null.
            Object recursiveValue = apiInvokeInfo.getParam("recursive", Boolean.class);
            if (recursiveValue instanceof Boolean) {
                this.recursive = (Boolean) recursiveValue;
            } else {
                this.recursive = null;
            }

        }

    }

    public AbsRmdirApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Errors are returned as the result here, not sent through callbackData.
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The failure is built under getApiName(), while the apiName argument only appears in the
     * message. The two values are joined with no separator: ("x/", "y") gives "permission denied,
     * x/y".
     */
    public final ApiCallbackData buildWritePermissionDenied(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", apiName,
                filePath), 21101).build();
    }

    public final ApiCallbackData buildNoSuchFile(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s",
                apiName, filePath), 21102).build();
    }

    /**
     * This message takes no path, unlike the other helpers.
     */
    public final ApiCallbackData buildDirNotEmpty() {
        return ApiCallbackData.Builder.createFail(getApiName(), "directory not empty", 21103).build();
    }

    /**
     * 21104 is not used by any helper in this class; the code jumps from 21103 to 21105.
     */
    public final ApiCallbackData buildInvalidPathType(String fileDir, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, " +
                "%s%s", fileDir, filePath), 21105).build();
    }

}
