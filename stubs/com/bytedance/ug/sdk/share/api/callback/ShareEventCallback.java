// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the callback on a share's result.
package com.bytedance.ug.sdk.share.api.callback;

public interface ShareEventCallback {
}
