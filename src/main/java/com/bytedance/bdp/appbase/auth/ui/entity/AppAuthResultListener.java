/*
 * Receives the user's answer from an auth view: onGranted or onDenied, with one PermissionEntity
 * per key shown plus extra data. PermissionEntity is an immutable pair of a permission key and
 * whether it was granted.
 */
package com.bytedance.bdp.appbase.auth.ui.entity;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import java.util.List;

/**
 * The user's answer on an auth view, one entry per permission key shown.
 */
public interface AppAuthResultListener {
    void onGranted(List<PermissionEntity> resultList, SandboxJsonObject extraData);

    void onDenied(List<PermissionEntity> resultList, SandboxJsonObject extraData);

    class PermissionEntity {
        private final String permissionKey;
        private final boolean isGranted;

        public PermissionEntity(String permissionKey, boolean isGranted) {
            this.permissionKey = permissionKey;
            this.isGranted = isGranted;
        }

        public String getPermissionKey() {
            return permissionKey;
        }

        public boolean isGranted() {
            return isGranted;
        }
    }
}
