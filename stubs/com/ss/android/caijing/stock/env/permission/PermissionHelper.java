// Stand-in for the host's runtime-permission helper (outside code, not in this tree): checks a
// permission through the platform and answers a request with the permissions' current state, as
// no permission dialog is hosted here.
package com.ss.android.caijing.stock.env.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public interface Callback {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Context context, int requestCode, String[] permissions, String[] reasons, Callback callback) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = checkPermission(context, permissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        callback.onResult(requestCode, permissions, results);
    }
}
