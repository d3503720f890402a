/*
 * Fails with TYPE_MIXED when the permissions still needing authorization include an independent
 * permission together with any other permission. A lone independent permission, or any number of
 * non-independent ones, is passed on to the next filter.
 */
package com.bytedance.bdp.appbase.auth.filter

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult

/**
 * 权限类型混杂检查
 * 不能即有独立权限，有非独立权限
 */
class PermissionMixedTypeFilter(val appContext: BdpAppContext) : PermissionFilterChain.IPermissionFilter {

    /**
     * Filter核心
     */
    override fun filter(
        appPermissionRequest: AppPermissionRequest,
        result: PermissionFilterResult,
        chain: PermissionFilterChain
    ): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
        var haveIndependentPermissions = false
        // Stops at the first independent permission found, because one is enough to decide the
        // outcome.
        val iterator = result.needAuthAppPermissions.iterator()
        while (iterator.hasNext()) {
            val curPermission = iterator.next()
            if(authorizeManager.isIndependentPermission(curPermission)) {
                haveIndependentPermissions = true
                break
            }

        }
        // Example: {independent A} alone passes. {A, B} fails even if B is also independent. {B,
        // C}, both non-independent, passes.
        if (result.needAuthAppPermissions.size > 1 && haveIndependentPermissions) {
            return ExtendDataFetchResult.createCustomizeFail(AuthorizeError.TYPE_MIXED)
        }
        return chain.doFilter(appPermissionRequest, result)
    }
}
