package com.bytedance.bdp.appbase.service.permission

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import org.json.JSONArray

/**
 * The base permission service: an API is blocked when the app's meta block list (ttblackcode)
 * names it, and a whitelist-only API is allowed when the meta safe list (ttcode) names it. With no
 * meta, nothing is blocked and no whitelist-only API is allowed.
 */
class PermissionServiceImpl(context: BdpAppContext) : PermissionService(context) {

    override fun isApiInBlockList(apiName: String): Boolean {
        return contains(appContext.appInfo.metaInfo?.ttBlackCode, apiName)
    }

    override fun hasWhiteListApiPermission(apiName: String): Boolean {
        return contains(appContext.appInfo.metaInfo?.ttSafeCode, apiName)
    }

    private fun contains(jsonArray: String?, apiName: String): Boolean {
        if (jsonArray.isNullOrEmpty()) {
            return false
        }
        return try {
            val array = JSONArray(jsonArray)
            (0 until array.length()).any { array.optString(it) == apiName }
        } catch (e: Exception) {
            false
        }
    }
}
