/*
 * Wraps a pair of Kotlin lambdas in a permission callback object and hands it, together with the
 * requested permissions, to the authorization manager of the app context's AuthorizationService.
 * Game apps get a PermissionRequestCallback subclass and other apps get a plain
 * PermissionRequestAction. Both forward onGranted and onDenied to the lambdas unchanged and report
 * the same shouldInvokeImmediatelyWhenDenied flag.
 */
package com.bytedance.bdp.appbase.auth.util

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.base.permission.PermissionRequestCallback
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import java.util.LinkedHashSet

object SystemPermissionHelper {

    @Deprecated("待小游戏逻辑剥离后，该方法废弃")
    @JvmStatic
    fun requestSystemPermissionByContext(bdpAppContext: BdpAppContext, permissions: LinkedHashSet<String>, grantedCallback: () -> Unit, deniedCallback: (List<BdpPermissionResult>) -> Unit) {
        // The shorter overload always passes true for shouldInvokeImmediatelyWhenDenied.
        requestSystemPermissionByContext(bdpAppContext, permissions, grantedCallback, deniedCallback, true)
    }

    @Deprecated("待小游戏逻辑剥离后，该方法废弃")
    @JvmStatic
    fun requestSystemPermissionByContext(
            bdpAppContext: BdpAppContext,
            permissions: LinkedHashSet<String>,
            grantedCallback: () -> Unit,
            deniedCallback: (List<BdpPermissionResult>) -> Unit,
            shouldInvokeImmediatelyWhenDenied: Boolean
    ) {

        val permissionAction: PermissionRequestAction
        // The callback type depends only on isGame. Both branches capture the flag and the two
        // lambdas in the same way.
        if (bdpAppContext.appInfo.isGame()) {
            permissionAction = object : PermissionRequestCallback() {
                override fun onGranted() {
                    grantedCallback()
                }

                // The whole list of per-permission results is passed to deniedCallback as
                // received.
                override fun onDenied(permissions: List<BdpPermissionResult>) {
                    deniedCallback(permissions)
                }

                override fun shouldInvokeImmediatelyWhenDenied(): Boolean = shouldInvokeImmediatelyWhenDenied
            }
        } else {
            permissionAction = object : PermissionRequestAction {
                override fun onGranted() {
                    grantedCallback()
                }

                override fun onDenied(permissions: List<BdpPermissionResult>) {
                    deniedCallback(permissions)
                }

                override fun shouldInvokeImmediatelyWhenDenied(): Boolean = shouldInvokeImmediatelyWhenDenied
            }
        }
        // The LinkedHashSet is passed through as given, so the manager receives the permissions in
        // insertion order and without duplicates.
        bdpAppContext.getService(AuthorizationService::class.java).authorizeManager.requestSystemPermission(
                permissions,
                permissionAction
        )
    }

}
