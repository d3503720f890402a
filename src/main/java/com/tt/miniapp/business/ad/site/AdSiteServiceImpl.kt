/*
 * Supplies ad site helpers for a mini app. The two factory methods fetch the process-wide
 * BdpAdDependService from BdpManager and delegate creation to it, returning null when that service
 * is not registered. Opening landing page links updates the app's status service instead.
 */
package com.tt.miniapp.business.ad.site

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppManager
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdTrackUrlsHandler
import com.tt.miniapp.ad.service.BdpAdDependService

class AdSiteServiceImpl(appContext: BdpAppContext) : AdSiteService(appContext) {
    override fun createAdSiteDxppManager(): AdSiteDxppManager? {
        val instance = BdpManager.getInst().getService(BdpAdDependService::class.java)
        return instance?.createAdSiteDxppManager()
    }

    override fun onOpenAdLandPageLinks() {
        // Sets the flag before notifying the foreground/background manager, so whatever that
        // notification triggers already sees the schema as opened.
        appContext.getService(MiniAppStatusService::class.java).openedSchema = true
        appContext.getService(MiniAppStatusService::class.java).foreBackgroundManager.onOpenSchema()
    }

    override fun createAdTrackUrlsHandler(): AdTrackUrlsHandler? {
        val instance = BdpManager.getInst().getService(BdpAdDependService::class.java)
        return instance?.createAdTrackUrlsHandler()
    }
}
