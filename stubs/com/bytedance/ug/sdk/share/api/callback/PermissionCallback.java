// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the answer to a permission request.
package com.bytedance.ug.sdk.share.api.callback;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
