/*
 * Validates the arguments of a write-file call and passes them to a subclass that returns its
 * result synchronously. ParamParser requires a non-empty filePath and defaults encoding to
 * "utf-8". It leaves data and __nativeBuffers__ null when they are absent or of the wrong type.
 * The final handleApi returns the parse error if there is one, or else the subclass's result. The
 * build helpers give subclasses fixed failures: code 20000 for a bad parameter and 21101 to 21103
 * for file errors.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsWriteFileApiHandler extends AbsTwinApiHandler {
    public abstract ApiCallbackData handleApi(
        ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        /**
         * This is null unless the call passed a JSONArray under this key, and no error is recorded
         * either way.
         */
        public final JSONArray __nativeBuffers__;
        public final String data;
        public final String encoding;
        /**
         * This is null exactly when filePath was missing or not a String; an empty string is kept
         * but flagged as invalid.
         */
        public final String filePath;

        /**
         * Only the filePath checks write this field, so encoding, data and __nativeBuffers__ can
         * never cause a parse failure.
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
            if (this.filePath != null) {
                if (this.filePath.equals("")) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
                }
            }

            Object encodingObj = apiInvokeInfo.getParam("encoding", String.class);
            if (encodingObj instanceof String) {
                this.encoding = (String) encodingObj;
            } else {
                // Any non-String encoding, including a missing one, falls back to "utf-8" without
                // an error.
                this.encoding = "utf-8";
            }

            // Neither data nor __nativeBuffers__ is required, so both can reach the subclass as
            // null; buildParamError can report that case with code 20000.
            Object dataObj = apiInvokeInfo.getParam("data", String.class);
            if (dataObj instanceof String) {
                this.data = (String) dataObj;
            } else {
                this.data = null;
            }

            Object __nativeBuffers__Obj = apiInvokeInfo.getParam("__nativeBuffers__", JSONArray.class);
            if (__nativeBuffers__Obj instanceof JSONArray) {
                this.__nativeBuffers__ = (JSONArray) __nativeBuffers__Obj;
            } else {
                this.__nativeBuffers__ = null;
            }
        }
    }

    public AbsWriteFileApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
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

    public final ApiCallbackData buildParamError(String paramName) {
        // For paramName "data" the message is "data is invalid".
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("%s is invalid", paramName), 20000).build();
    }

    public final ApiCallbackData buildWritePermissionDenied(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", apiName, filePath), 21101).build();
    }

    public final ApiCallbackData buildNoSuchFile(String apiName, String filePath) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", apiName, filePath), 21102).build();
    }

    public final ApiCallbackData buildOverSize() {
        // Here code 21103 means the size limit was exceeded, whereas the unlink handler uses 21103
        // for a path that is not a file.
        return ApiCallbackData.Builder.createFail(getApiName(), "user dir saved file size limit exceeded", 21103).build();
    }
}
