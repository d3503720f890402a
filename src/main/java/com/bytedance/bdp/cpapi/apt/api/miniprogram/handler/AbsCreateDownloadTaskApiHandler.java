/*
 * Synchronous base for creating a download task. The final handleApi builds a ParamParser and
 * returns its error at once; otherwise it returns whatever the subclass's two-argument handleApi
 * returns, typically a payload holding downloadTaskId from CallbackParamBuilder.
 * buildInvalidDomain gives the subclass a ready failure for a url it refuses.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

/**
 * Synchronous base for creating a download task: the task id comes back at once, the download's
 * progress and end come later as onDownloadTaskStateChange events. url is required; header and
 * filePath are optional.
 */
public abstract class AbsCreateDownloadTaskApiHandler extends AbsSyncApiHandler {
    public AbsCreateDownloadTaskApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    /**
     * Unlike the asynchronous handlers, the result is returned, not sent, so an error leaves this
     * method as the return value.
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            // Only a missing or wrongly typed url sets an error; header and filePath never do.
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Fails with code 21100, as the socket task does.
     */
    public final ApiCallbackData buildInvalidDomain(String url) {
        // Concatenates the url as given, so url abc gives "url is not valid domain, url == abc",
        // and a null url prints as null.
        return ApiCallbackData.Builder.createFail(getApiName(), "url is not valid domain, url == " + url, 21100).build();
    }

    /**
     * Implemented by a subclass; it is reached only with a String url and must return the call's
     * result.
     */
    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Writes the task id under downloadTaskId and returns the builder.
         */
        public final CallbackParamBuilder downloadTaskId(Integer downloadTaskId) {
            params.put("downloadTaskId", downloadTaskId);
            return this;
        }

        /**
         * Returns the builder's own object, not a copy.
         */
        public final SandboxJsonObject build() {
            return params;
        }
    }

    public final class ParamParser {
        // 下载地址
        public final String url;
        // 请求头
        public final JSONObject header;
        // 下载后保存的路径
        public final String filePath;
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // getParam is asked for a String; the result is tested below.
            Object urlObj = apiInvokeInfo.getParam("url", String.class);
            if (urlObj instanceof String) {
                url = (String) urlObj;
            } else {
                if (urlObj == null) {
                    // Null means url is absent and gives the required-parameter error; any other
                    // type gives the type error naming String.
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "url");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "url", "String");
                }
                // Assigned on the failing path because the field is final.
                url = null;
            }
            Object headerObj = apiInvokeInfo.getParam("header", JSONObject.class);
            // header is null when absent or not a JSONObject; its entries are passed on unchecked.
            header = headerObj instanceof JSONObject ? (JSONObject) headerObj : null;
            Object filePathObj = apiInvokeInfo.getParam("filePath", String.class);
            // filePath is null when absent or not a String, so the subclass must choose where to
            // save in that case.
            filePath = filePathObj instanceof String ? (String) filePathObj : null;
        }
    }
}
