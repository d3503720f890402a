/*
 * Maps QQ SDK callbacks for Qzone shares to share results tagged QZONE: completion gives 10000,
 * error gives 10002 with the SDK's code and text, and cancel gives 10001. QqShareSender passes the
 * static listener to both publishToQzone and shareToQzone. onActivityResult feeds returned intents
 * to that same listener through Tencent.onActivityResultData. Each result goes to the callback
 * ShareEventManager currently holds, which is then reset, so one callback receives only one
 * outcome.
 */
package com.bytedance.ug.sdk.share.channel.qqchannels;

import android.content.Intent;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.manager.ShareEventManager;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannelHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QzoneResultHandler  implements ShareChannelHandler {
    /**
     * Public and static, so QqShareSender can hand it to the SDK without creating a handler.
     */
    public static IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ShareResult shareResult = new ShareResult(10000, ShareChannelType.QZONE);
            // On success the payload's string form is kept in errorMsg.
            shareResult.errorMsg = o.toString();

            ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
            if (callback != null) {
                callback.onShareResultEvent(shareResult);
                // Clearing the callback here keeps a later SDK outcome from reaching this share's
                // callback a second time.
                ShareEventManager.getInstance().resetShareEventCallback();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ShareResult shareResult = new ShareResult(10002, ShareChannelType.QZONE);
            shareResult.detailErrorCode = uiError.errorCode;
            // Joined without a separator; a null part becomes the text null.
            shareResult.errorMsg = uiError.errorMessage + uiError.errorDetail;

            ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
            if (callback != null) {
                callback.onShareResultEvent(shareResult);
                ShareEventManager.getInstance().resetShareEventCallback();
            }
        }

        @Override
        public void onCancel() {
            // Cancel carries no message, only the 10001 status.
            ShareResult shareResult = new ShareResult(10001, ShareChannelType.QZONE);
            ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
            if (callback != null) {
                callback.onShareResultEvent(shareResult);
                ShareEventManager.getInstance().resetShareEventCallback();
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes SDK activity results to the same static listener the Qzone share calls were
        // started with.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }
}
