package com.tt.miniapp.ad

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.ad.manager.GameAdListeners
import com.tt.miniapp.base.MiniAppContext

/**
 * Stand-in for the games' ad manager: the ad SDK is not in this host (see BdpAdDependServiceImpl),
 * so no ad shows and the container's lifecycle passes through.
 */
class GameAdManagerService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    private var listener: GameAdListeners.GameAdEventListener? = null

    /** No video ad is ever showing. */
    val isShowingVideoAd: Boolean
        get() = false

    /** A showing ad would take the back press; none shows. */
    fun onBackPressed(): Boolean = isShowingVideoAd

    fun bindManager(listener: GameAdListeners.GameAdEventListener) {
        this.listener = listener
    }

    fun onCreateActivity() {}

    fun onResumeActivity() {}

    fun onPauseActivity() {}

    fun onDestroyActivity() {
        listener = null
    }
}
