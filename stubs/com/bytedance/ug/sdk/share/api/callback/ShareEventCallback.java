// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the callback on a share's result.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareResult;

public interface ShareEventCallback {
    /** Each event is ignored unless the callback overrides it. */
    default void onShareResultEvent(ShareResult shareResult) {
    }

    /** A callback that ignores every event; callers override what they need. */
    class EmptyShareEventCallBack implements ShareEventCallback {
    }
}
