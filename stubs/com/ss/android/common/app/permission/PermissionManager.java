// Stand-in for the AppLog SDK's permission manager by its long name (com.ss.android.common.app.permission):
// its requests (d_2) are answered at once from the current grants, so no request waits on the
// system's result.
package com.ss.android.common.app.permission;

import android.app.Activity;

public final class PermissionManager {
    private static final PermissionManager instance = new PermissionManager();

    public static PermissionManager getInstance() {
        return instance;
    }

    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
    }
}
