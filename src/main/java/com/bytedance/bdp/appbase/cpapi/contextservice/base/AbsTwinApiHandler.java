/*
 * handleApiInvoke runs handleApi on the caller's thread. Then, by the API info's syncCall flag, it
 * either returns the data inside the ApiInvokeResult or hands it to the invocation info's async
 * callback and returns ASYNC_HANDLE.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.base;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;

/**
 * A handler that serves both forms of an API (getStorage and getStorageSync): handleApi returns
 * the result, which the sync form returns at once and the async form sends through the
 * ApiInvokeInfo's callback.
 */
public abstract class AbsTwinApiHandler extends AbsApiHandler {
    private static final String TAG = "AbsTwinApiHandler";

    public AbsTwinApiHandler(IApiRuntime currentApiRuntime, ApiInfoEntity apiInfoEntity) {
        super(currentApiRuntime, apiInfoEntity);
    }

    @Override
    public ApiInvokeResult handleApiInvoke(ApiInvokeInfo apiInvokeInfo) {
        ApiCallbackData apiCallbackData;
        try {
            apiCallbackData = handleApi(apiInvokeInfo);
        } catch (Throwable e) {
            BdpLogger.logOrThrow(TAG, "handleApi exception api:", getApiName(), e);
            apiCallbackData = buildNativeException(e);
        }
        if (getApiInfoEntity().syncCall) {
            return new ApiInvokeResult(true, apiCallbackData);
        }
        // Unlike AbsAsyncApiHandler, this does not record the invocation info; the callback goes
        // straight to the argument.
        apiInvokeInfo.triggerAsyncApiCallback(apiCallbackData);
        return ApiInvokeResult.ASYNC_HANDLE;
    }

    public final ApiCallbackData buildOkResult() {
        return ApiCallbackData.Builder.createOk(getApiName()).build();
    }

    /**
     * Goes through the builder's responseData, which keeps null as no response fields.
     */
    public final ApiCallbackData buildOkResult(org.json.JSONObject responseData) {
        return ApiCallbackData.Builder.createOk(getApiName()).responseData(responseData).build();
    }

    public abstract ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) throws Throwable;
}
