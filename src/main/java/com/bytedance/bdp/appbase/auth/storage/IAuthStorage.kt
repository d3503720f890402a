package com.bytedance.bdp.appbase.auth.storage

import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission

/**
 * Where the user's answer for each app permission is kept.
 */
interface IAuthStorage {
    fun setGranted(bdpPermission: BdpPermission, granted: Boolean)

    fun isGranted(bdpPermission: BdpPermission, valueDefault: Boolean): Boolean

    fun isAuthorizedBefore(bdpPermission: BdpPermission): Boolean
}
