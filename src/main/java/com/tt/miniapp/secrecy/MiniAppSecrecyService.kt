package com.tt.miniapp.secrecy

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.secrecy.ui.SecrecyUIHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * The mini-app's use of sensitive permissions (location, ...): which are in use now, and whether
 * the user has since refused one, so that its result is withheld.
 */
class MiniAppSecrecyService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    private val usingCounts = ConcurrentHashMap<Int, Int>()

    fun notifyStateStart(permissionId: Int) {
        usingCounts.merge(permissionId, 1, Int::plus)
        appContext.getService(SecrecyUIHelper::class.java)?.onSecrecyStateChanged(true)
    }

    fun notifyStateStop(permissionId: Int) {
        usingCounts.computeIfPresent(permissionId) { _, count -> if (count > 1) count - 1 else null }
        appContext.getService(SecrecyUIHelper::class.java)?.onSecrecyStateChanged(usingCounts.isNotEmpty())
    }

    /** Denied when the user was asked for the permission and refused it. */
    fun isSecrecyDenied(appContext: BdpAppContext, permissionId: Int): Boolean {
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
        return authorizeManager.hasRequestedBefore(permissionId) && !authorizeManager.isGranted(permissionId)
    }
}
