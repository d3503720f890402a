// Stand-in for the AppLog SDK's permission manager (com.ss.android.common.app.permission): checks
// a permission; a request answers from the current grants (no system dialog is shown here).
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public boolean a(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void a(Activity activity, String[] permissions, e callback) {
        for (String p : permissions) {
            if (!a(activity, p)) {
                callback.onDenied(p);
                return;
            }
        }
        callback.onGranted();
    }
}
