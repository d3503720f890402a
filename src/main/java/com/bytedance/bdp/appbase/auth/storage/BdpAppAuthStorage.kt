/*
 * Persists per-app grant decisions in a SharedPreferences file whose name includes the app id. It
 * stores one boolean per permission, keyed by that permission's permissionId.
 */
package com.bytedance.bdp.appbase.auth.storage

import android.content.SharedPreferences

import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.utils.BdpAppKVUtil
import com.bytedance.bdp.appbase.context.BdpAppContext

class BdpAppAuthStorage(val appContext: BdpAppContext) :
    IAuthStorage {

    private var mStorage: SharedPreferences = BdpAppKVUtil.getInstance()
        .getSharedPreferences(appContext.applicationContext, "bdp_auth_permission_${getAppId()}")

    override fun setGranted(bdpPermission: BdpPermission, granted: Boolean) {
        // apply() writes to disk asynchronously, but reads through the same SharedPreferences see
        // the new value immediately.
        mStorage.edit().putBoolean(getPermissionKey(bdpPermission), granted).apply()
    }

    override fun isGranted(bdpPermission: BdpPermission, valueDefault: Boolean): Boolean {
        return mStorage.getBoolean(getPermissionKey(bdpPermission), valueDefault)
    }

    override fun isAuthorizedBefore(bdpPermission: BdpPermission): Boolean {
        // Any stored value, granted or denied, counts as authorized before. Only a key that was
        // never written returns false.
        return mStorage.contains(getPermissionKey(bdpPermission))
    }

    private fun getSyncServiceSp(context: BdpAppContext): SharedPreferences {
        return BdpAppKVUtil.getInstance()
            .getSharedPreferences(context.applicationContext, "HostOptionPermissionDependImpl")
    }


    private fun getAppId(): String {
        return appContext.appInfo.appId ?: ""
    }


    private fun getPermissionKey(bdpPermission: BdpPermission): String {
        // Keys depend only on permissionId, so two permissions with the same id share one stored
        // value.
        return "permission_${bdpPermission.permissionId}"
    }

    companion object
}
