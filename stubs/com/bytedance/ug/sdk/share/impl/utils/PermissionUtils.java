// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): asks for the storage permission that a share of a file needs: granted or denied as the app holds it.
package com.bytedance.ug.sdk.share.impl.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.ug.sdk.share.api.callback.PermissionCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void requestPermission(Context context, ShareContent content, PermissionCallback callback) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied(permission);
        }
    }
}
