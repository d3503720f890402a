package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

/**
 * What a runtime answers for one call: whether it handled it and, for a synchronous API, the
 * callback data at once. An asynchronous API answers later through ApiInvokeInfo's callback.
 */
public final class ApiInvokeResult {
    public static final ApiInvokeResult NOT_HANDLE = new ApiInvokeResult(false, null);
    public static final ApiInvokeResult ASYNC_HANDLE = new ApiInvokeResult(true, null);

    private final boolean handle;
    private final ApiCallbackData syncApiCallbackData;

    public ApiInvokeResult(boolean handle, ApiCallbackData syncApiCallbackData) {
        this.handle = handle;
        this.syncApiCallbackData = syncApiCallbackData;
    }

    public boolean isHandle() {
        return handle;
    }

    public ApiCallbackData getSyncApiCallbackData() {
        return syncApiCallbackData;
    }
}
