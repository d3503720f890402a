package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.tt.miniapp.base.MiniAppContext

/**
 * Where the launch of a mini-app stands ("meta_requesting", "pkg_downloading", ...) and where its
 * meta and start-up packages came from: the launch scheduler sets them as it goes, the app
 * services read them.
 */
class LoadStateManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    /** The launch's current step, null before the launch starts. */
    @Volatile
    var loadState: String? = null
        private set

    /** The meta was found in the local cache. */
    var isLocalMeta = false
    var isLocalBasePkg = false
    var isLocalSubPkg = false
    var isIndependentPkg = false
    var basePkgSource: TriggerType? = null
    var subPkgSource: TriggerType? = null

    /** The packages that the meta lists. */
    var pkgConfigCount = 0

    /** The packages that the start page needs. */
    var startUpSubPkgCount = 0

    fun setLoadState(state: String) {
        BdpLogger.i(TAG, "loadState", loadState, "->", state)
        loadState = state
    }

    /**
     * Which start-up packages were cached: "all", "base" (the base package only), "sub" (the
     * sub-package only) or "none".
     */
    val startUpSubPkgCacheType: String
        get() = when {
            isLocalBasePkg && (startUpSubPkgCount < 2 || isLocalSubPkg) -> "all"
            isLocalBasePkg -> "base"
            startUpSubPkgCount >= 2 && isLocalSubPkg -> "sub"
            else -> "none"
        }

    /**
     * What the start page needs: "independent" (an independent sub-package), "main" (the base
     * package alone) or "main_sub" (the base package and a sub-package).
     */
    val startUpSubPkgType: String
        get() = when {
            isIndependentPkg -> "independent"
            startUpSubPkgCount >= 2 -> "main_sub"
            else -> "main"
        }

    companion object {
        private const val TAG = "LoadStateManager"
    }
}
