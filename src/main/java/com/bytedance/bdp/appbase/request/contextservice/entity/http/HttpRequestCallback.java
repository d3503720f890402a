package com.bytedance.bdp.appbase.request.contextservice.entity.http;

/**
 * The end of an asynchronous request: its result, or that it was aborted.
 */
public interface HttpRequestCallback {
    void onRequestFinish(HttpRequestResult requestResult);

    void onRequestAbort(HttpRequestTask requestTask);
}
