// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the callback on a share's result.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareResult;

public interface ShareEventCallback {
    /** The share's outcome; a host that wants it overrides this. */
    default void onShareResultEvent(ShareResult shareResult) {
    }

    /** A callback that ignores results, for a host that overrides only what it needs. */
    class EmptyShareEventCallBack implements ShareEventCallback {
        @Override
        public void onShareResultEvent(ShareResult shareResult) {
        }
    }
}
