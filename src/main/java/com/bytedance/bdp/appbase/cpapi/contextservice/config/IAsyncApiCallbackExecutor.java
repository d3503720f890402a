package com.bytedance.bdp.appbase.cpapi.contextservice.config;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;

/**
 * Hands an asynchronous API's callback data back to the caller (the script host).
 */
public interface IAsyncApiCallbackExecutor {
    void executeCallback(ApiCallbackData apiCallbackData);
}
