// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the callback on a share's result.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.DownloadStatus;
import com.bytedance.ug.sdk.share.api.entity.PermissionType;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;

public interface ShareEventCallback {
    /** The share's outcome; a host that wants it overrides this. */
    default void onShareResultEvent(ShareResult shareResult) {
    }

    /** A download for the share; this host's share stand-in sends none. */
    default void onDownloadEvent(DownloadStatus status, String url, ShareContent shareContent) {
    }

    /** A permission that the share asked for; this host's share stand-in sends none. */
    default void onPermissionEvent(PermissionType type, ShareContent shareContent, String permission) {
    }

    /** A share-token dialog's event; this host's share stand-in sends none. */
    default void onTokenDialogEvent(DialogType dialogType, DialogEventType eventType, ShareTokenType tokenType, ShareContent shareContent) {
    }

    /** The share is about to open the channel's app; this host's share stand-in opens none. */
    default void onWillLaunchThirdAppEvent(ShareChannelType channel) {
    }

    /** A callback that ignores results, for a host that overrides only what it needs. */
    class EmptyShareEventCallBack implements ShareEventCallback {
        @Override
        public void onShareResultEvent(ShareResult shareResult) {
        }
    }
}
