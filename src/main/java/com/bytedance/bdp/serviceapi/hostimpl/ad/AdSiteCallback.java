package com.bytedance.bdp.serviceapi.hostimpl.ad;

/** The outcome of one ad-app operation: its result, or a failure code, message and cause. */
public interface AdSiteCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message, Throwable t);

    /** A failure with no cause. */
    default void onFailure(int code, String message) {
        onFailure(code, message, null);
    }
}
