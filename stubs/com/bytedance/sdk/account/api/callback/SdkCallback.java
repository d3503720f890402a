// Stand-in for the sign-in SDK's callback of a public call (com.bytedance.sdk.account, not
// rebuilt): onSuccess gets the answer of a call that succeeded.
package com.bytedance.sdk.account.api.callback;

public interface SdkCallback<T> {
    void onSuccess(T response);
}
