// Stand-in for the APM SDK's permission check (com.bytedance.apm.util.PermissionUtils): whether the
// app holds a permission, as Android reports it.
package com.bytedance.apm.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
