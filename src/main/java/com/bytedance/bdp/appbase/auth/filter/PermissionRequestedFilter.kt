/*
 * Settles without prompting each non-strict permission that was requested before or is immune from
 * authorization, using its stored grant state. All other permissions are left for later filters.
 * Settled entries leave needAuthAppPermissions. Granted ones with missing system permissions move
 * to needAuthSystemPermissions, and the others get an authedResult entry. If nothing is left to
 * ask about, the chain stops here with OK or a user-denied error.
 */
package com.bytedance.bdp.appbase.auth.filter

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService

class PermissionRequestedFilter(private val appContext: BdpAppContext) : PermissionFilterChain.IPermissionFilter {

    override fun filter(
        appPermissionRequest: AppPermissionRequest,
        result: PermissionFilterResult,
        chain: PermissionFilterChain
    ): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
        val systemPermissionService = BdpManager.getInst().getService(BdpPermissionService::class.java)

        var authedFlag = false
        // Uses an explicit iterator so that settled entries can be deleted in place with
        // iterator.remove().
        val iterator = result.needAuthAppPermissions.iterator()
        while (iterator.hasNext()) {
            val curPermission = iterator.next()

            val hasRequestedBefore = authorizeManager.hasRequestedBefore(curPermission)
            //如果不是严格权限
            if (!authorizeManager.isStrictPermission(curPermission)) {
                //之前请求过，或者免授权
                if (hasRequestedBefore || authorizeManager.isAuthImmunity(curPermission)) {
                    //已被允许
                    if (authorizeManager.isGranted(curPermission)) {

                        //再看系统权限是否有变化

                        //如果没有系统权限，或系统权限都已授予
                        if (curPermission.systemPermissions == null ||
                            curPermission.systemPermissions.size == 0 ||
                            systemPermissionService.hasAllPermissions(appContext.applicationContext, curPermission.systemPermissions)
                        ) {
                            // A null or empty systemPermissions list counts as fully granted. The
                            // second AppAuthResult flag is true only when the grant came from
                            // immunity rather than from an earlier request.
                            result.authedResult.add(AppPermissionResult.ResultEntity(curPermission, AppPermissionResult.AppAuthResult(true, !hasRequestedBefore)))
                        } else {
                            //则，激活请求
                            result.needAuthSystemPermissions.add(curPermission)
                        }
                        // Records that at least one permission was granted. This decides between
                        // OK and denial when nothing is left to ask.
                        authedFlag = true
                    } else {//不允许
                        result.authedResult.add(AppPermissionResult.ResultEntity(curPermission, AppPermissionResult.AppAuthResult(false, !hasRequestedBefore)))
                    }
                    iterator.remove()
                }
            }
        }

        // Example: a request for one previously denied permission empties both lists with
        // authedFlag false, so it ends as ERROR_USER_AUTH_DENY. One granted permission alongside
        // it would make the result OK.
        return if (result.needAuthAppPermissions.isEmpty() && result.needAuthSystemPermissions.isEmpty()) {
            if(!authedFlag) {
                //没有任何权限被允许，返回用户拒绝
                ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_USER_AUTH_DENY, result)
            } else {
                ExtendDataFetchResult.createOK(result)
            }

        } else {
            chain.doFilter(appPermissionRequest, result)
        }
    }
}
