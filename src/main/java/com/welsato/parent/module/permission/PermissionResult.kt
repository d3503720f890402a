/*
 * Carries the list of denied permissions, the type passed to PermissionConfig's onDenied callback.
 */
package com.welsato.parent.module.permission

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class PermissionResult(var deniedPermissions: List<String>) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
