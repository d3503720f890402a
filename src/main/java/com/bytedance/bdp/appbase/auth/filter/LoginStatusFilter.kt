/*
 * Rejects a permission request with NOT_LOGIN when user info still needs authorization and the
 * host app's user is not logged in. Otherwise it passes the unchanged result to the next filter in
 * the chain.
 */
package com.bytedance.bdp.appbase.auth.filter

import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService

/**
 * 描述： 用户登录态filter
 */
class LoginStatusFilter(val appContext: BdpAppContext): PermissionFilterChain.IPermissionFilter {

    /**
     * Filter核心
     */
     override fun filter(
         appPermissionRequest: AppPermissionRequest,
         result: PermissionFilterResult,
         chain: PermissionFilterChain
     ): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {
         // Only requests that still hold USER_INFO need a login. PermissionRequestedFilter runs
         // earlier and may already have removed entries from needAuthAppPermissions, so this check
         // sees only what remains.
         if (result.needAuthAppPermissions.contains(BdpPermission.USER_INFO)) {
             val hostInfoService = appContext.getService(HostInfoService::class.java)
             if (!hostInfoService.hostAppUserInfo.isLogin) {
                 // Returning here ends the chain, so no later filter runs.
                 return ExtendDataFetchResult.createCustomizeFail(AuthorizeError.NOT_LOGIN)
             }
         }
         return chain.doFilter(appPermissionRequest, result)
    }
}
