/*
 * Turns authorization milestones for a permission id into calls on BdpAuthEventHelper, tagged with
 * the app's info. The milestones are alert shown, granted, denied through the app's own flow, and
 * denied by the system. Each report method first converts the numeric id to an event type string
 * through getEventAuthTypeByPermissionId, so overriding that mapping changes the tag on every
 * report.
 */
package com.bytedance.bdp.appbase.auth.contextservice.manager

import com.bytedance.bdp.appbase.auth.contextservice.ILifecycle
import com.bytedance.bdp.appbase.auth.contextservice.PermissionFlavorProvider
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.util.BdpAuthEventHelper
import com.bytedance.bdp.appbase.context.BdpAppContext

open class AuthorizeEventManager(private val appContext: BdpAppContext) : ILifecycle {

    open fun reportAppPermissionSystemAuthDeny(permissionId: Int) {
        // Sends the reason label "system_reject", which separates a system-level refusal from the
        // "mp_reject" label that reportAppPermissionAuthDeny sends.
        BdpAuthEventHelper.reportAuthFailResult(appContext.appInfo,
            getEventAuthTypeByPermissionId(permissionId), "system_reject")
    }

    open fun reportAppPermissionSuccess(permissionId: Int) {
        BdpAuthEventHelper.reportAuthSuccessResult(appContext.appInfo,
            getEventAuthTypeByPermissionId(permissionId))
    }

    open fun reportAppPermissionAuthDeny(permissionId: Int) {
        BdpAuthEventHelper.reportAuthFailResult(appContext.appInfo,
            getEventAuthTypeByPermissionId(permissionId), "mp_reject")
    }

    open fun reportAuthAlertShow(permissionId: Int) {
        BdpAuthEventHelper.reportAuthAlertShow(appContext.appInfo,
            getEventAuthTypeByPermissionId(permissionId))
    }

    /**
     * Known BdpPermission ids map to fixed labels; for example, CAMERA's id gives "camera". The
     * literal -1 stands for a request covering several permissions and yields "multiple", and any
     * other id is resolved by PermissionFlavorProvider. Branches are tried in order, so the first
     * match wins.
     */
    open fun getEventAuthTypeByPermissionId(permissionId: Int): String {
        return when (permissionId) {
            BdpPermission.USER_INFO.permissionId -> "user_info"
            BdpPermission.PHONE_NUMBER.permissionId -> "phone_num"
            BdpPermission.ADDRESS.permissionId -> "address"
            BdpPermission.ALBUM.permissionId -> "photo"
            BdpPermission.CAMERA.permissionId -> "camera"
            BdpPermission.RECORD_AUDIO.permissionId -> "record"
            BdpPermission.SUBSCRIBE_MESSAGE.permissionId -> "subscribe_assistant"
            BdpPermission.SCREEN_RECORD.permissionId -> "screen_record"
            -1 -> "multiple"
            else -> {
                PermissionFlavorProvider.getEventAuthTypeByPermissionId(permissionId)
            }
        }
    }

    override fun onDestroyed() {

    }
}
