package com.bytedance.bdp.serviceapi.defaults.permission;

/**
 * Told of every system permission answer, and of those the system will not ask for again.
 */
public interface OnPermissionResultListener {
    void onPermissionResult(String permission, BdpPermissionResult.ResultType result);

    void onPermissionNeverAsk(String[] requestPermissions, int[] grantedResult, String[] deniedAndNeverAskPermissions);
}
