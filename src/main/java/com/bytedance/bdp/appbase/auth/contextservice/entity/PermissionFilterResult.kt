package com.bytedance.bdp.appbase.auth.contextservice.entity

/**
 * What the filter chain leaves of a request: the app permissions still to ask, those whose system
 * permissions are still to ask, and the answers already known.
 */
class PermissionFilterResult {
    val needAuthAppPermissions: MutableList<BdpPermission> = ArrayList()
    val needAuthSystemPermissions: MutableList<BdpPermission> = ArrayList()
    val authedResult: MutableList<AppPermissionResult.ResultEntity> = ArrayList()
}
