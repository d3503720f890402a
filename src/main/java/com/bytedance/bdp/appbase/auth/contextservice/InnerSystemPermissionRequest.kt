/*
 * Runs one system permission request covering every system permission declared by the given
 * BdpPermissions, then turns the outcome into one ResultEntity per BdpPermission. request builds a
 * per-permission map and a deduplicated set of system permission strings, then hands the set to
 * SystemPermissionHelper. Either the all-granted lambda or the per-result lambda appends entries
 * to mResultList and then calls back. mResultList is an instance field that is only appended to,
 * so a second request call on the same instance would add its entries after the first call's.
 */
package com.bytedance.bdp.appbase.auth.contextservice

import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager
import com.bytedance.bdp.appbase.auth.util.SystemPermissionHelper
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult

/**
 * 小程序系统级权限的申请触发（请求依赖应用权限） 固定单次申请
 */
internal class InnerSystemPermissionRequest(
        private val appContext: BdpAppContext,
        private val needAuthSystemPermissions: List<BdpPermission>
) {
    /**
     * Used only to read hasRequestedBefore for each permission.
     */
    private val mAuthManager: AuthorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
    /**
     * Collects the entries for the current request and is handed to the callback as is.
     */
    private val mResultList: MutableList<AppPermissionResult.ResultEntity> = ArrayList()

    internal fun request(callback: SystemAuthCallback) {
        // With no permissions to request, the callback gets the still-empty list at once.
        if (needAuthSystemPermissions.isEmpty()) {
            callback.onResult(mResultList)
            return
        }
        // 每个应用权限对应的系统权限
        val waitingSystemMap = LinkedHashMap<BdpPermission, List<String>>()
        // A system string shared by several permissions is requested only once, and insertion
        // order is kept.
        val systemStringSet = LinkedHashSet<String>()
        needAuthSystemPermissions.forEach {
            val systemList = it.systemPermissions
            systemList?.let { list -> systemStringSet.addAll(list.toList()) }
            waitingSystemMap[it] = it.systemPermissions?.toList() ?: emptyList()
        }

        // The first lambda handles the all-granted outcome and sets each entry's third flag to
        // true. The second lambda receives the individual results.
        SystemPermissionHelper.requestSystemPermissionByContext(appContext,
                systemStringSet, {
            for ((bdpPermission, _) in waitingSystemMap) {
                val hasAlreadyRequest: Boolean = mAuthManager.hasRequestedBefore(bdpPermission)
                mResultList.add(
                        AppPermissionResult.ResultEntity(
                                bdpPermission, AppPermissionResult.AppAuthResult(true, !hasAlreadyRequest), true
                        )
                )
            }
            callback.onResult(mResultList)
        }, { bdpPermissionResults: List<BdpPermissionResult> ->
            //获取原始的授权结果 permission - result type(true/false)
            val originResultMap: MutableMap<String, Boolean> = LinkedHashMap()
            bdpPermissionResults.forEach {
                // Any result type other than DENIED counts as granted.
                originResultMap[it.permission] = it.resultType != BdpPermissionResult.ResultType.DENIED
            }

            for ((bdpPermission, systemList) in waitingSystemMap) {
                // This is true only when each system string of this permission came back granted.
                // For example, [A, B] with B denied gives false, and an empty list gives true. The
                // app-level grant stays true in both cases.
                val syncRequest = systemList.all { originResultMap[it] == true }
                var hasRequestedBefore = mAuthManager.hasRequestedBefore(bdpPermission)
                mResultList.add(
                        AppPermissionResult.ResultEntity(
                                bdpPermission, AppPermissionResult.AppAuthResult(true, !hasRequestedBefore), syncRequest
                        )
                )
            }

            //final authList
            callback.onResult(mResultList)
        }, false)
    }

    /**
     * Called once per request call, with the accumulated list.
     */
    internal interface SystemAuthCallback {
        fun onResult(resultList: List<AppPermissionResult.ResultEntity>)
    }

}
