package com.tt.miniapp.base

import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaServiceImpl
import com.bytedance.bdp.app.miniapp.business.screen.UserScreenServiceImpl
import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.screen.UserScreenService
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.tt.miniapp.ad.GameAdManagerService
import com.tt.miniapp.business.ui.BdpTitleBarService
import com.tt.miniapp.exit.AppBrandExitManager
import com.tt.miniapp.guide.ReenterGuideHelper
import com.tt.miniapp.keyboarddetect.KeyBoardHeightService
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.report.timeline.MpTimeLineReporterImpl

/**
 * The services of a mini-app's launch and view, as the mini-app module's fetcher
 * (MiniappContextServiceFetcher) maps them: that module and its fetcher, which name about 80
 * services, are not in the build yet, so this module gives the context the ones that the launch,
 * the container and the view use.
 */
class MiniAppLaunchModule : AppBaseModule() {
    private val fetcher = object : AbsContextServiceFetcher() {
        @Suppress("UNCHECKED_CAST")
        override fun getContextServiceImplClassMap(): HashMap<Class<*>, Class<ContextService<*>>> {
            val map = HashMap<Class<*>, Class<*>>()
            map[LaunchScheduler::class.java] = LaunchScheduler::class.java
            map[MiniAppStatusService::class.java] = MiniAppStatusService::class.java
            map[TimeLogger::class.java] = TimeLogger::class.java
            map[AutoTestManager::class.java] = AutoTestManager::class.java
            map[KeyBoardHeightService::class.java] = KeyBoardHeightService::class.java
            map[GameAdManagerService::class.java] = GameAdManagerService::class.java
            map[UserScreenService::class.java] = UserScreenServiceImpl::class.java
            map[MpTimeLineReporterService::class.java] = MpTimeLineReporterImpl::class.java
            map[MiniAppViewService::class.java] = MiniAppViewService::class.java
            map[BdpTitleBarService::class.java] = BdpTitleBarService::class.java
            map[ApiPermissionManager::class.java] = ApiPermissionManager::class.java
            map[AppBrandExitManager::class.java] = AppBrandExitManager::class.java
            map[ReenterGuideHelper::class.java] = ReenterGuideHelper::class.java
            map[MetaService::class.java] = MiniAppMetaServiceImpl::class.java
            return map as HashMap<Class<*>, Class<ContextService<*>>>
        }
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher = fetcher

}
