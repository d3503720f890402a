/*
 * Base for the rename handler, which returns its result instead of using a callback. The final
 * entry point parses two required, non-empty paths, oldPath and newPath. It returns the parser's
 * error if there is one; otherwise it returns the subclass's two-argument handleApi result. Four
 * builder helpers produce failure results with codes 21101 to 21104 for the subclass to return.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsRenameApiHandler extends AbsTwinApiHandler {

    public AbsRenameApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Only one error can be held, so a caller with several bad arguments learns about one of
        // them per call.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            return params.errorCallbackData;
        }
        return handleApi(params, apiInvokeInfo);
    }

    /**
     * The message puts a space after prefix and an arrow between the paths, e.g. prefix "p",
     * oldPath "/a" and newPath "/b" give "permission denied, p /a ->/b", with code 21101.
     */
    public final ApiCallbackData buildPermissionDenied(String prefix, String oldPath, String newPath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s %s ->%s", prefix, oldPath,
                newPath), 21101).build();
    }

    /**
     * Same layout as buildPermissionDenied, with the "no such file or directory" text and code
     * 21102.
     */
    public final ApiCallbackData buildNoSuchFile(String prefix, String oldPath, String newPath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s %s ->%s", prefix, oldPath,
                newPath), 21102).build();
    }

    /**
     * Takes a prefix and suffix instead of both paths, joined with no separator, with code 21103.
     */
    public final ApiCallbackData buildInvalidPathType(String prefix, String suffix) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, %s%s", prefix, suffix),
                21103).build();
    }

    /**
     * Fixed message with code 21104; it takes no arguments.
     */
    public final ApiCallbackData buildOversize() {
        return ApiCallbackData.Builder.createFail(getApiName(), "user dir saved file size limit exceeded", 21104).build();
    }

    /**
     * implement the handleApi method
     */
    public abstract ApiCallbackData handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Non-null when the subclass runs; the empty string is rejected below.
         */
        public final String oldPath;

        public final String newPath;

        /**
         * Each failing check overwrites this field, so when both paths are bad, the newPath error
         * is the one reported.
         */
        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // oldPath is checked first: missing gives required, a non-String gives type-invalid,
            // and "" gives param-invalid.
            Object oldPathObj = apiInvokeInfo.getParam("oldPath", String.class);
            if (oldPathObj instanceof String) {
                oldPath = (String) oldPathObj;
            } else {
                if (oldPathObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "oldPath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "oldPath", "String");
                }
                oldPath = null;
            }
            if (oldPath != null && oldPath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "oldPath");
            }

            // newPath is checked even after oldPath failed, so any error here replaces the oldPath
            // error.
            Object newPathObj = apiInvokeInfo.getParam("newPath", String.class);
            if (newPathObj instanceof String) {
                newPath = (String) newPathObj;
            } else {
                if (newPathObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "newPath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "newPath", "String");
                }
                newPath = null;
            }
            // Empty is rejected as for oldPath, e.g. newPath "" with a valid oldPath gives a
            // param-invalid error for newPath.
            if (newPath != null && newPath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "newPath");
            }

        }
    }
}
