/*
 * Implements the subscribe-message request. It checks the template-id array from the parsed
 * parameters, passes it to MiniAppSubscribeMessageService, and turns the asynchronous result into
 * a callback. Bad input is rejected before the service is called. A success copies the returned
 * string map into a JSON payload. Common errors and business errors both go through ErrCodeCompat,
 * which attaches a numeric errCode to the callback data.
 */
package com.bytedance.bdp.cpapi.impl.handler.subscribe;

import android.util.ArrayMap;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult;
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult;
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper;
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper;
import com.bytedance.bdp.appbase.service.protocol.subscribe.MiniAppSubscribeMessageService;
import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRequestSubscribeMessageApiHandler;

import java.util.Map;

import org.json.JSONArray;

public class SubscribeMessageApiHandler extends AbsRequestSubscribeMessageApiHandler {
    public SubscribeMessageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public void handleApi(AbsRequestSubscribeMessageApiHandler.ParamParser paramParser, final ApiInvokeInfo apiInvokeInfo) {
        // Declared final so the listener below can capture it, although the validation all happens
        // before the service call.
        final JSONArray tmplIds = paramParser.tmplIds;
        // Only the first element's type is checked, so ["a", 5] passes here. A null or empty
        // array, or a non-String first element, is answered with errCode 1002.
        if (tmplIds == null || tmplIds.length() <= 0 || !(tmplIds.opt(0) instanceof String)) {
            callbackInvalidParams(ErrCodeCompat.createCallbackData(1002));
        } else if (tmplIds.length() > 3) {
            callbackTemplateCountOverflowed(ErrCodeCompat.createCallbackData(1003));
        } else {
            // The wrapper is built with this handler. The service reports its result through one
            // of the three overrides below, and each of them answers through this handler or
            // through apiInvokeInfo.
            getContext().getService(MiniAppSubscribeMessageService.class).requestSubScribeMessage(tmplIds, new ExtendDataFetchListenerWrapper<ArrayMap<String, String>, SubscribeMsgError>(this) {
                @Override
                public void onSuccess(ArrayMap<String, String> arrayMap) {
                    // The object is created before the null and empty checks, so callbackOk gets
                    // an empty payload rather than null when the map is null or empty.
                    SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
                    if (arrayMap != null && !arrayMap.isEmpty()) {
                        for (Map.Entry<String, String> next : arrayMap.entrySet()) {
                            sandboxJsonObject.put(next.getKey(), next.getValue());
                        }
                    }
                    SubscribeMessageApiHandler.this.callbackOk(sandboxJsonObject);
                }

                @Override
                public void onCommonError(BaseOperateResult extendDataFetchResult) {
                    String message;
                    String errMsg = extendDataFetchResult.getErrMsg();
                    // A null message becomes "" so that createCallbackData never builds an
                    // internal-error message from null.
                    if (errMsg == null) {
                        message = "";
                    } else {
                        message = errMsg;
                    }
                    // Only ERROR_INTERNAL_ERROR and ERROR_FEATURE_NOT_SUPPORTED produce data here.
                    // Any other result type gives null and falls through to buildCommonError.
                    ApiCallbackData callbackData = ErrCodeCompat.createCallbackData(extendDataFetchResult.getResultType(), SubscribeMessageApiHandler.this.getApiName(), message);
                    if (callbackData != null) {
                        apiInvokeInfo.triggerAsyncApiCallback(callbackData);
                    } else {
                        apiInvokeInfo.triggerAsyncApiCallback(SubscribeMessageApiHandler.this.buildCommonError(extendDataFetchResult));
                    }
                }

                @Override
                public void onBusinessError(SubscribeMsgError subscribeMsgError, ExtendDataFetchResult<ArrayMap<String, String>, SubscribeMsgError> extendDataFetchResult) {
                    // Built before the switch so each named case can reuse it. For example,
                    // NETWORK_ERROR gives {"errCode": 2001}, and SERVER_ERROR gives {"errCode":
                    // 2002}.
                    SandboxJsonObject errorData = ErrCodeCompat.createCallbackData(subscribeMsgError);
                    switch (subscribeMsgError) {
                        case TEMPLATE_TYPE_MIXED:
                            SubscribeMessageApiHandler.this.callbackTemplateTypeMixed(errorData);
                            return;
                        case NETWORK_ERROR:
                            SubscribeMessageApiHandler.this.callbackNetworkError(errorData);
                            return;
                        case SERVER_ERROR:
                            SubscribeMessageApiHandler.this.callbackServerError(errorData);
                            return;
                        case TEMPLATE_INVALID:
                            SubscribeMessageApiHandler.this.callbackTemplateInvalid(errorData);
                            return;
                        case AUTH_DENY:
                            SubscribeMessageApiHandler.this.callbackAuthDenied(errorData);
                            return;
                        case LOGIN_DENY:
                            SubscribeMessageApiHandler.this.callbackLoginDenied(errorData);
                            return;
                        case COUNT_OUT_OF_LIMIT:
                            SubscribeMessageApiHandler.this.callbackAuthCountOverflowed(errorData);
                            return;
                        case MAIN_SWITCH_OFF:
                            SubscribeMessageApiHandler.this.callbackMainSwitchOff(errorData);
                            return;
                        case TEMPLATES_SWITCHES_ALL_OFF:
                            SubscribeMessageApiHandler.this.callbackTemplateSwitchOff(errorData);
                            return;
                        case UNSUPPORTED:
                            // UNSUPPORTED ignores errorData, which would hold -1, and takes the
                            // result-type path instead. That path builds a fail callback whose
                            // response data has errCode 4005.
                            ApiCallbackData unsupportedData = ErrCodeCompat.createCallbackData(ResultType.ERROR_FEATURE_NOT_SUPPORTED, SubscribeMessageApiHandler.this.getApiName(), "");
                            if (unsupportedData != null) {
                                apiInvokeInfo.triggerAsyncApiCallback(unsupportedData);
                                return;
                            } else {
                                SubscribeMessageApiHandler.this.callbackUnknownError("onBusinessError");
                                return;
                            }
                        case FORBIDDEN:
                            SubscribeMessageApiHandler.this.callbackTemplateForbidden(errorData);
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

    /**
     * Converts business errors, result types or raw codes into callback payloads that carry an
     * "errCode" field. The three createCallbackData overloads differ only in the type of their
     * argument.
     */
    static class ErrCodeCompat {
        ErrCodeCompat() {
        }

        /**
         * Each handled enum value maps to a fixed code, from 1004 up to 4004. Any value not
         * listed, such as UNSUPPORTED, keeps the initial -1.
         */
        static SandboxJsonObject createCallbackData(SubscribeMsgError subscribeMsgError) {
            SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
            int errCode = -1;
            switch (subscribeMsgError) {
                case TEMPLATE_TYPE_MIXED:
                    errCode = 1005;
                    break;
                case NETWORK_ERROR:
                    errCode = 2001;
                    break;
                case SERVER_ERROR:
                    errCode = 2002;
                    break;
                case TEMPLATE_INVALID:
                    errCode = 1004;
                    break;
                case AUTH_DENY:
                    errCode = 3001;
                    break;
                case LOGIN_DENY:
                    errCode = 3002;
                    break;
                case COUNT_OUT_OF_LIMIT:
                    errCode = 4001;
                    break;
                case MAIN_SWITCH_OFF:
                    errCode = 4002;
                    break;
                case TEMPLATES_SWITCHES_ALL_OFF:
                    errCode = 4003;
                    break;
                case FORBIDDEN:
                    errCode = 4004;
                    break;
            }
            sandboxJsonObject.put("errCode", errCode);
            return sandboxJsonObject;
        }

        /**
         * Unlike the other overloads, this one returns a complete ApiCallbackData. The builder
         * gets 10401 or 10301, while the response data gets errCode 5001 or 4005. Returning null
         * tells the caller to pick its own fallback.
         */
        static ApiCallbackData createCallbackData(ResultType resultType, String apiName, String errMsg) {
            if (resultType == ResultType.ERROR_INTERNAL_ERROR) {
                return ApiCallbackData.Builder.createFail(apiName, CallbackDataHelper.internalErrorExtraInfo(errMsg), 10401).appendResponseData("errCode", 5001).build();
            }
            if (resultType == ResultType.ERROR_FEATURE_NOT_SUPPORTED) {
                return ApiCallbackData.Builder.createFail(apiName, "feature is not supported in app", 10301).appendResponseData("errCode", 4005).build();
            }
            return null;
        }

        /**
         * Used for the validation failures in handleApi, which are 1002 for bad ids and 1003 for
         * too many ids.
         */
        static SandboxJsonObject createCallbackData(int errCode) {
            SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
            sandboxJsonObject.put("errCode", errCode);
            return sandboxJsonObject;
        }
    }
}
