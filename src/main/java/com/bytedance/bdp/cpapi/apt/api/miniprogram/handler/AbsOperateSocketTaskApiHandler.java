/*
 * Checks the arguments of a WebSocket task operation before a subclass sends or closes. The final
 * handleApi builds a ParamParser, sends its errorCallbackData if one was set, and otherwise calls
 * the abstract two-argument handleApi. socketTaskId (Integer) and operationType ("send" or
 * "close") are required. data, the native buffer array, code and reason are optional and become
 * null when absent or of the wrong type. Each failed check overwrites the previous error, so the
 * last one wins. The callback helpers give subclasses fixed failure replies for a missing payload
 * and for send or close errors.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsOperateSocketTaskApiHandler extends AbsAsyncApiHandler {
    public AbsOperateSocketTaskApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * The subclass hook runs only when errorCallbackData is null, so socketTaskId is non-null and
     * operationType is "send" or "close"; the optional fields may still be null.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        // WebSocket id
        public final Integer socketTaskId;
        // 操作类型
        public final String operationType;
        // 信息内容
        public final String data;
        // 信息内容buffer对应的数组
        public final JSONArray __nativeBuffers__;
        // 关闭 WebSocket 连接的状态码
        public final Integer code;
        // 关闭 WebSocket 连接的原因
        public final String reason;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // An absent id gives a "required" error and a value of another type gives a type error
            // naming Integer. The field is still set to null so that it is definitely assigned.
            final Object socketTaskIdObj = apiInvokeInfo.getParam("socketTaskId", Integer.class);
            if (socketTaskIdObj instanceof Integer) {
                socketTaskId = (Integer) socketTaskIdObj;
            } else {
                if (socketTaskIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "socketTaskId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "socketTaskId", "Integer");
                }
                socketTaskId = null;
            }

            final Object operationTypeObj = apiInvokeInfo.getParam("operationType", String.class);
            if (operationTypeObj instanceof String) {
                operationType = (String) operationTypeObj;
            } else {
                if (operationTypeObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "operationType");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "operationType", "String");
                }
                operationType = null;
            }
            // Runs only on a real String, so a missing operationType keeps its "required" error;
            // equals is case-sensitive, so "Send" fails.
            if (operationType != null &&
                    !operationType.equals("send") &&
                    !operationType.equals("close")
            ) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "operationType");
            }

            // The optional fields are not tied to operationType. A "send" with no data, or a
            // "close" with no code, passes the parser, and any such check falls to the subclass,
            // which can reply with callbackDataIsRequiredWhenSend.
            final Object dataObj = apiInvokeInfo.getParam("data", String.class);
            if (dataObj instanceof String) {
                data = (String) dataObj;
            } else {
                data = null;
            }

            // The buffer array is kept only if the parameter comes back as a JSONArray; any other
            // shape yields null with no error.
            final Object nativeBuffersObj = apiInvokeInfo.getParam("__nativeBuffers__", JSONArray.class);
            if (nativeBuffersObj instanceof JSONArray) {
                __nativeBuffers__ = (JSONArray) nativeBuffersObj;
            } else {
                __nativeBuffers__ = null;
            }

            final Object codeObj = apiInvokeInfo.getParam("code", Integer.class);
            if (codeObj instanceof Integer) {
                code = (Integer) codeObj;
            } else {
                code = null;
            }

            final Object reasonObj = apiInvokeInfo.getParam("reason", String.class);
            if (reasonObj instanceof String) {
                reason = (String) reasonObj;
            } else {
                reason = null;
            }
        }
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;
    }

    /**
     * Fails with code 20000 and the message "params data is required".
     */
    public final void callbackDataIsRequiredWhenSend() {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "params data is required", 20000)
                .build());
    }

    /**
     * Prefixes the message, so callbackSendFail("timeout") reports "send fail:timeout" with code
     * 21100; a null errMsg is formatted as "send fail:null".
     */
    public final void callbackSendFail(String errMsg) {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("send fail:%s", errMsg), 21100)
                .build());
    }

    /**
     * Same as the send reply but with the "close fail:" prefix and code 21101.
     */
    public final void callbackCloseFail(String errMsg) {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("close fail:%s", errMsg), 21101)
                .build());
    }

}
