// Stand-in for the AppLog SDK's permission result callback (com.ss.android.common.app.permission).
package com.ss.android.common.app.permission;

public abstract class e {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
