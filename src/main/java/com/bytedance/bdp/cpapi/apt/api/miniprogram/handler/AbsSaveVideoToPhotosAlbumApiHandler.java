/*
 * Checks the single filePath argument before a subclass acts on it, and offers fixed failure
 * callbacks. The final handleApi(ApiInvokeInfo) builds a ParamParser. If the parser set
 * errorCallbackData, it sends that through callbackData and stops. Otherwise it hands the parsed
 * values to the abstract handleApi(ParamParser, ApiInvokeInfo) that subclasses implement. The
 * three callback helpers let that implementation report file failures, each with its own code.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import java.io.IOException;

public abstract class AbsSaveVideoToPhotosAlbumApiHandler extends AbsAsyncApiHandler {
    public AbsSaveVideoToPhotosAlbumApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Called only after ParamParser reported no error, so params.filePath is a non-empty String
     * here.
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo) throws IOException;

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) throws IOException {
        ParamParser params = new ParamParser(apiInvokeInfo);
        // The return is needed; without it a rejected call would both report the error and reach
        // the subclass.
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final String filePath;

        public ApiCallbackData errorCallbackData;

        /**
         * A String value is kept. A null from getParam sets a required-parameter error, and any
         * other type sets a type error; both leave filePath null.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();
            Object filePathObject = apiInvokeInfo.getParam("filePath", String.class);
            if (filePathObject instanceof String) {
                this.filePath = (String) filePathObject;
            } else if (filePathObject == null) {
                this.filePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
            } else {
                this.filePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
            }
            // Runs after the type checks so that an empty string, which passed as a String, is
            // still rejected. For example, filePath "" keeps filePath as "" but sets a
            // param-invalid error.
            if (this.filePath != null && (this.filePath).equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
            }
        }
    }

    /**
     * Each helper sends a failure with a fixed code through callbackData. Because the message
     * embeds filePath with %s, a null path prints as "null".
     */
    public final void callbackNoSuchFile(String filePath) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory %s", filePath), 21101).build());
    }

    /**
     * Same pattern as callbackNoSuchFile, with code 21102; message is appended after the path.
     */
    public final void callbackNoFilePermission(String filePath, String message) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s %s", filePath, message), 21102).build());
    }

    public final void callbackFormatNotSupport() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "Can't support this format.", 21103).build());
    }
}
