package com.bytedance.bdp.serviceapi.defaults.permission;

import java.util.List;

/**
 * The answer to a system permission request: all granted, or the results of those denied.
 */
public interface PermissionRequestAction {
    void onGranted();

    void onDenied(List<BdpPermissionResult> permissions);

    /** True when a denial is reported at once, before the rest of the request is answered. */
    default boolean shouldInvokeImmediatelyWhenDenied() {
        return false;
    }
}
