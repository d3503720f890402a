/*
 * Checks the arguments of a file-save call and returns a result directly. The ParamParser requires
 * a non-empty tempFilePath and accepts an optional filePath. handleApi returns the parser's error
 * if one was recorded; otherwise it returns the subclass overload's result and lets any
 * IOException propagate. CallbackParamBuilder assembles the success payload, and the build helpers
 * give the subclass fixed failure results.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import java.io.IOException;

public abstract class AbsSaveFileApiHandler extends AbsTwinApiHandler {

    /**
     * The constructor is private, so create() is the only way to get an instance. Each instance
     * owns one payload object.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();
        private CallbackParamBuilder() {

        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Returns the builder's own payload object rather than a new one, so any later chained
         * call also changes what was returned.
         */
        public SandboxJsonObject build() {
            return params;
        }

        /**
         * Writes under the key savedFilePath and returns the builder so calls can be chained.
         */
        public CallbackParamBuilder savedFilePath(String path) {
            params.put("savedFilePath", path);
            return this;
        }

    }

    public final class ParamParser {
        public final String tempFilePath;
        public final String filePath;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object tempFilePathValue = apiInvokeInfo.getParam("tempFilePath", String.class);
            if (tempFilePathValue instanceof String) {
                this.tempFilePath = (String) tempFilePathValue;
            } else {
                this.tempFilePath = null;
                if (tempFilePathValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "tempFilePath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "tempFilePath", "String");
                }
            }
            // An empty tempFilePath passes the type check but is rejected as invalid.
            if (tempFilePath != null && tempFilePath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "tempFilePath");
            }
            // filePath is optional: an absent or non-String value becomes null without an error,
            // so the subclass decides what to do then.
            Object filePathValue = apiInvokeInfo.getParam("filePath", String.class);
            if (filePathValue instanceof String) {
                this.filePath = (String) filePathValue;
            } else {
                this.filePath = null;
            }

        }

    }

    public AbsSaveFileApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * IOException is not caught here; it passes from the subclass overload to the caller.
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) throws IOException {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) throws IOException;

    /**
     * fileDir and filePath are joined with no separator, so ("a/", "b") gives "permission denied,
     * a/b". buildNoSuchFile and buildInvalidPathType follow the same rule.
     */
    public final ApiCallbackData buildPermissionDenied(String fileDir, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", fileDir,
                filePath), 21101).build();
    }

    public final ApiCallbackData buildNoSuchFile(String fileDir, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s",
                fileDir, filePath), 21102).build();
    }

    /**
     * Code 21103 marks the saved-file size limit; this message takes no path.
     */
    public final ApiCallbackData buildOverSize() {
        return ApiCallbackData.Builder.createFail(getApiName(), "user dir saved file size limit exceeded", 21103).build();
    }

    public final ApiCallbackData buildInvalidPathType(String fileDir, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, " +
                "%s%s", fileDir, filePath), 21105).build();
    }

}
