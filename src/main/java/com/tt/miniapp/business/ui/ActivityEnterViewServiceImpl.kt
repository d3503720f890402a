/*
 * Shows and hides the floating entrance on the main thread. The first show calls init on the
 * mini-app's view. Later shows call show again on the same guide. Success depends only on whether
 * the guide has a helper once the step has run.
 */
package com.tt.miniapp.business.ui

import com.bytedance.bdp.app.minigame.business.social.center.festival.FestivalGuideService
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.ActivityEnterViewService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.MiniAppViewService

/**
 * The activity (festival) entrance over the mini-app's view: the floating entrance of
 * FestivalGuideService, which shows only while the settings' entrance config switches it on for
 * this app.
 */
class ActivityEnterViewServiceImpl(appContext: MiniAppContext) : ActivityEnterViewService(appContext) {

    /**
     * Created lazily on first use, which happens inside the main-thread blocks below.
     */
    private val festivalGuide by lazy { FestivalGuideService(appContext) }

    override fun showActivityEnterView(callback: ResultCallback) {
        BdpPool.runOnMain {
            // A null helper means no init has produced one yet, so init is tried again here.
            if (festivalGuide.mHelper == null) {
                festivalGuide.init(appContext.getService(MiniAppViewService::class.java).miniAppView)
            } else {
                festivalGuide.show()
            }
            // Checked after init: an init that leaves no helper reports cause 1.
            if (festivalGuide.mHelper == null) {
                callback.onFailed(1, "no activity entrance for this app")
            } else {
                callback.onSucceed()
            }
        }
    }

    override fun hideActivityEnterView(callback: ResultCallback) {
        BdpPool.runOnMain {
            // Before any helper exists, hiding does nothing but still reports success.
            festivalGuide.mHelper?.hide()
            callback.onSucceed()
        }
    }
}
