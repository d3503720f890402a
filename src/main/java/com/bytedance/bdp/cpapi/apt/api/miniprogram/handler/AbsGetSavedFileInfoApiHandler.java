/*
 * Base for an asynchronous handler that requires a non-empty string "filePath" before a subclass
 * runs. handleApi(ApiInvokeInfo) builds a ParamParser. If the parser recorded an error, that error
 * goes out through callbackData and the subclass is skipped; otherwise the two-argument handleApi
 * runs with the parsed path. Subclasses report failures through the three helpers, each with its
 * own code, or build a success payload with CallbackParamBuilder ("size", "createTime").
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetSavedFileInfoApiHandler extends AbsAsyncApiHandler {

    public AbsGetSavedFileInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Parsing happens in the parser's constructor, so a non-null errorCallbackData here means
        // filePath was missing, not a String, or "".
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            // Returning here keeps the subclass from ever seeing a parser whose filePath is null
            // or "".
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Each helper joins desc and msg with no separator. For example, desc "path " and msg "/a"
     * give "permission denied, path /a". The codes are 21101 here, 21102 in callbackNotFile and
     * 21103 in callbackNoSuchFile.
     */
    public final void callbackPermissionDenied(String desc, String msg) {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            String.format("permission denied, %s%s", desc, msg), 21101).build();
        callbackData(data);
    }

    public final void callbackNotFile(String desc, String msg) {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            String.format("operation not permitted, %s%s", desc, msg), 21102).build();
        callbackData(data);
    }

    public final void callbackNoSuchFile(String desc, String msg) {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            String.format("no such file or directory, %s%s", desc, msg), 21103).build();
        callbackData(data);
    }

    /**
     * Reached only after parsing succeeded, so paramParser.filePath is a non-empty String.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * build returns this same object, not a copy, so setters called after build still change
         * the returned payload.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }


        public CallbackParamBuilder size(Long size) {
            params.put("size", size);
            return this;
        }


        public CallbackParamBuilder createTime(Long createTime) {
            params.put("createTime", createTime);
            return this;
        }

    }

    public final class ParamParser {

        /**
         * Null when parsing succeeded; otherwise it holds the failure that is sent in place of
         * running the subclass.
         */
        public ApiCallbackData errorCallbackData;


        public final String filePath;


        /**
         * Traced cases: filePath missing gives the required error with filePath null; a value that
         * is not a String gives a type error naming "String"; "" leaves filePath as "" but sets
         * the invalid-param error; "a.txt" sets no error.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String param = null;
            String apiName = apiInvokeInfo.getApiName();

            Object paramObj;

            // 参数处理：filePath
            paramObj = apiInvokeInfo.getParam("filePath", String.class);
            if (paramObj instanceof String) {
                filePath = (String) paramObj;
            } else if (paramObj == null) {
                filePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
            } else {
                filePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
            }
            if (filePath != null) {
                param = filePath;
            }
            // This check runs only when a String was found, so it never overwrites the required or
            // type error set above.
            if (param != null && param.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
            }

        }
    }
}
