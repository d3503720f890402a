// Stand-in for the QQ open SDK (com.tencent.tauth, not served; QQ's sign-in and share service, not rebuilt): the answer of QQ to a request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
