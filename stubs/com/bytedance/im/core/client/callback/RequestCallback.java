// Stand-in for the IM SDK's request callback (com.bytedance.im.core.client.callback.RequestCallback):
// told a request's result, or its error.
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.RequestError;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(RequestError error);
}
