/*
 * Base for the handler that removes a saved file. The final entry point parses and checks the
 * filePath argument. On a parse failure it sends the error through the async callback and stops;
 * otherwise it passes the parsed values to the subclass's two-argument handleApi. The callback
 * helpers let the subclass end a call with a fixed failure text followed by the caller's prefix
 * and suffix, each with its own code.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsRemoveSavedFileApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveSavedFileApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    // 删除已保存的文件
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The constructor does all of the parsing, so errorCallbackData is settled before this
        // check; when it is set, the subclass handler is never reached.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    /**
     * Sends a failure with code 21101. The message is "permission denied, " followed by prefix and
     * suffix with no separator, e.g. prefix "x" and suffix "y" give "permission denied, xy".
     */
    public final void callbackPermissionDenied(String prefix, String suffix) {
        ApiCallbackData callbackData =
                ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", prefix, suffix), 21101).build();
        callbackData(callbackData);
    }

    /**
     * Same pattern as above, with code 21102 and the "no such file or directory" text.
     */
    public final void callbackNoSuchFile(String prefix, String suffix) {
        ApiCallbackData callbackData =
                ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", prefix, suffix), 21102).build();
        callbackData(callbackData);
    }

    /**
     * Sends a failure with code 21103, formatted the same way as the helpers above.
     */
    public final void callbackRemoveFail(String prefix, String suffix) {
        ApiCallbackData callbackData =
                ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", prefix, suffix), 21103).build();
        callbackData(callbackData);
    }

    /**
     * Code 21104 with the "operation not permitted" text, again prefix and suffix joined directly.
     */
    public final void callbackInvalidPathType(String prefix, String suffix) {
        ApiCallbackData callbackData =
                ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, %s%s", prefix, suffix), 21104).build();
        callbackData(callbackData);
    }

    /**
     * implement the handleApi method
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Non-null only when the argument was a String; it may still be empty, in which case
         * errorCallbackData is also set.
         */
        public final String filePath;

        /**
         * Stays null when every check passes; handleApi tests this field to decide whether to stop
         * the call.
         */
        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // The lookup can yield null or a value of another type, so the branches below tell a
            // missing argument apart from a wrongly typed one.
            Object filePathObj = apiInvokeInfo.getParam("filePath", String.class);
            if (filePathObj instanceof String) {
                filePath = (String) filePathObj;
            } else {
                if (filePathObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
                }
                // The final field has to be assigned on every path, so it is set to null here
                // after the error is recorded.
                filePath = null;
            }

            // An empty string passes the type check but is rejected here, e.g. filePath "" gives a
            // param-invalid error while the field keeps "".
            if (filePath != null && filePath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
            }

        }
    }
}
