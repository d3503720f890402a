/*
 * Base for the handler that reports a JS runtime error. The final entry point reads four optional
 * text arguments and passes them to the subclass's two-argument handleApi, which sends any reply
 * through the async callback. The parser sets no error, so every call reaches the subclass
 * handler, and each field may be null.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsReportJsRuntimeErrorApiHandler extends AbsAsyncApiHandler {

    public AbsReportJsRuntimeErrorApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    // 上报js错误
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // This check mirrors the other handlers, but the parser here never sets errorCallbackData.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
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
         * Null when the argument is missing or not a String; the subclass must handle null in all
         * four fields.
         */
        public final String message;

        public final String stack;

        public final String errorType;

        public final String extend;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // Every field follows the same rule: a String is kept as it is, and anything else,
            // including a missing argument, becomes null without an error.
            Object messageObj = apiInvokeInfo.getParam("message", String.class);
            if (messageObj instanceof String) {
                message = (String) messageObj;
            } else {
                message = null;
            }

            Object stackObj = apiInvokeInfo.getParam("stack", String.class);
            if (stackObj instanceof String) {
                stack = (String) stackObj;
            } else {
                stack = null;
            }

            Object errorTypeObj = apiInvokeInfo.getParam("errorType", String.class);
            if (errorTypeObj instanceof String) {
                errorType = (String) errorTypeObj;
            } else {
                errorType = null;
            }

            Object extendObj = apiInvokeInfo.getParam("extend", String.class);
            if (extendObj instanceof String) {
                extend = (String) extendObj;
            } else {
                extend = null;
            }

        }
    }
}
