package com.tt.miniapp.base

import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager
import com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager
import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaServiceImpl
import com.bytedance.bdp.app.miniapp.business.screen.UserScreenServiceImpl
import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.request.contextservice.UploadService
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.screen.UserScreenService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.tt.miniapp.ad.GameAdManagerService
import com.tt.miniapp.broadcast.AppbrandBroadcastService
import com.tt.miniapp.broadcast.AppbrandBroadcastServiceImpl
import com.tt.miniapp.business.host.HostInfoServiceImpl
import com.tt.miniapp.business.host.HostServiceImpl
import com.tt.miniapp.business.net.UploadServiceImpl
import com.tt.miniapp.business.ui.BdpTitleBarService
import com.tt.miniapp.debug.PerformanceService
import com.tt.miniapp.exit.AppBrandExitManager
import com.tt.miniapp.guide.ReenterGuideHelper
import com.tt.miniapp.keyboarddetect.KeyBoardHeightService
import com.tt.miniapp.launchschedule.UrgentUITaskExecutor
import com.tt.miniapp.map.LocationServiceImpl
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.report.timeline.MpTimeLineReporterImpl
import com.tt.miniapp.secrecy.MiniAppSecrecyService

/**
 * The services of a mini-app's launch and view, as the mini-app module's fetcher
 * (MiniappContextServiceFetcher) maps them: that module and its fetcher, which name about 80
 * services, are not in the build yet, so this module gives the context those of them whose
 * implementations are in the build, under the same keys.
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
            map[LoadStateManager::class.java] = LoadStateManager::class.java
            map[LifeCycleManager::class.java] = LifeCycleManager::class.java
            map[AppbrandBroadcastService::class.java] = AppbrandBroadcastServiceImpl::class.java
            map[PerformanceService::class.java] = PerformanceService::class.java
            map[UrgentUITaskExecutor::class.java] = UrgentUITaskExecutor::class.java
            map[LocationService::class.java] = LocationServiceImpl::class.java
            map[MiniAppSecrecyService::class.java] = MiniAppSecrecyService::class.java
            map[com.tt.miniapp.secrecy.ui.SecrecyUIHelper::class.java] = com.tt.miniapp.secrecy.ui.SecrecyUIHelper::class.java
            map[com.tt.miniapp.titlemenu.MenuService::class.java] = com.tt.miniapp.titlemenu.MenuService::class.java
            map[UploadService::class.java] = UploadServiceImpl::class.java
            map[HostInfoService::class.java] = HostInfoServiceImpl::class.java
            map[HostService::class.java] = HostServiceImpl::class.java
            map[UserInfoManager::class.java] = UserInfoManager::class.java
            map[com.bytedance.bdp.appbase.service.protocol.inner.InnerService::class.java] = com.tt.miniapp.inner.InnerServiceImpl::class.java
            map[com.tt.miniapp.extraWeb.control.ModalWebViewControl::class.java] = com.tt.miniapp.extraWeb.control.ModalWebViewControl::class.java
            map[com.bytedance.bdp.app.miniapp.business.block.contextservice.BlockPageManager::class.java] = com.bytedance.bdp.app.miniapp.business.block.contextservice.BlockPageManager::class.java
            map[com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService::class.java] = com.tt.miniapp.base.forebackground.ForeBackgroundServiceImpl::class.java
            map[com.bytedance.bdp.appbase.launchoption.contextservice.LaunchInfoService::class.java] = com.tt.miniapp.base.launchoption.MiniAppLaunchInfoServiceImpl::class.java
            // the fetcher's other services whose implementations are in the build
            map[com.bytedance.bdp.appbase.service.protocol.request.NetRequestService::class.java] = com.bytedance.bdp.app.miniapp.business.net.impl.NetRequestServiceImpl::class.java
            map[com.bytedance.bdp.app.miniapp.business.net.impl.RequestManagerV2::class.java] = com.bytedance.bdp.app.miniapp.business.net.impl.RequestManagerV2::class.java
            map[com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager::class.java] = com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager::class.java
            map[com.tt.miniapp.base.activity.ActivityServiceInterface::class.java] = com.tt.miniapp.base.activity.ActivityServiceImpl::class.java
            map[com.tt.miniapp.websocket.mgr.SocketManager::class.java] = com.tt.miniapp.websocket.mgr.SocketManager::class.java
            map[com.tt.miniapp.net.NetBus::class.java] = com.tt.miniapp.net.NetBus::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ad.AdApiService::class.java] = com.tt.miniapp.ad.AdApiServiceImpl::class.java
            map[com.tt.miniapp.component.game.GameButtonManager::class.java] = com.tt.miniapp.component.game.GameButtonManager::class.java
            map[com.tt.miniapp.GameRecordVideoService::class.java] = com.tt.miniapp.GameRecordVideoService::class.java
            map[com.tt.miniapphost.game.IGameModuleManagerService::class.java] = com.tt.miniapp.game.GameModuleManagerServiceImpl::class.java
            map[com.tt.miniapp.subscribe.SubscribeMsgService::class.java] = com.tt.miniapp.subscribe.SubscribeMsgService::class.java
            map[com.bytedance.bdp.appbase.pay.contextservice.PayService::class.java] = com.tt.miniapp.business.pay.PayServiceImpl::class.java
            map[com.bytedance.bdp.app.miniapp.business.windowresize.AppWindowResizeService::class.java] = com.bytedance.bdp.app.miniapp.business.windowresize.AppWindowResizeServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.performance.MiniProgramPerformanceService::class.java] = com.tt.miniapp.base.performance.MiniProgramPerformanceServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.path.PathService::class.java] = com.tt.miniapp.base.path.PathServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.file.FileService::class.java] = com.tt.miniapp.base.file.FileServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.storage.StorageService::class.java] = com.tt.miniapp.base.storage.StorageServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.report.MonitorReportService::class.java] = com.tt.miniapp.base.report.MonitorReportServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.media.DocumentService::class.java] = com.tt.miniapp.document.DocumentServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedServiceCn::class.java] = com.tt.miniapp.host.HostRelatedServiceCnImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ui.CanvasService::class.java] = com.tt.miniapp.business.ui.CanvasServiceImpl::class.java
            map[com.bytedance.bdp.appbase.request.contextservice.HttpRequestService::class.java] = com.tt.miniapp.business.net.MiniAppHttpRequestService::class.java
            map[com.bytedance.bdp.appbase.service.protocol.setting.SettingService::class.java] = com.tt.miniapp.business.setting.SettingServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService::class.java] = com.tt.miniapp.business.opendata.OpenDataServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.media.RecorderService::class.java] = com.tt.miniapp.business.media.RecorderServiceImpl::class.java
            map[com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService::class.java] = com.tt.miniapp.permission.contextservice.MiniAppAuthServiceImpl::class.java
            map[com.tt.miniapp.debug.RemoteDebugManager::class.java] = com.tt.miniapp.debug.RemoteDebugManager::class.java
            map[MetaService::class.java] = MiniAppMetaServiceImpl::class.java
            map[com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService::class.java] = com.tt.miniapp.streamloader.MiniAppStreamLoaderServiceImpl::class.java
            map[com.tt.miniapp.streamloader.FileAccessLogger::class.java] = com.tt.miniapp.streamloader.FileAccessLogger::class.java
            map[com.tt.miniapp.launchschedule.PreloadRuleService::class.java] = com.tt.miniapp.launchschedule.PreloadRuleServiceImpl::class.java
            map[com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager::class.java] = com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager::class.java
            map[com.tt.miniapp.game.health.GameHealthService::class.java] = com.tt.miniapp.game.health.GameHealthService.GameHealthStub::class.java
            map[com.bytedance.bdp.appbase.service.protocol.verify.FacialVerifyService::class.java] = com.tt.miniapp.facialverify.FacialVerifyServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.device.DeviceService::class.java] = com.tt.miniapp.business.device.DeviceServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService::class.java] = com.tt.miniapp.business.host.HostMethodCtxServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ime.ImeService::class.java] = com.tt.miniapp.business.ime.ImeServiceImpl::class.java
            map[com.bytedance.bdp.appbase.route.contextservice.RouterService::class.java] = com.tt.miniapp.business.route.MiniAppRouterServiceImpl::class.java
            map[com.bytedance.bdp.appbase.approute.contextservice.AppRouterService::class.java] = com.tt.miniapp.business.route.MiniAppAppRouterServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.render.RenderService::class.java] = com.tt.miniapp.business.render.RenderServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.download.DownloadService::class.java] = com.tt.miniapp.business.download.DownloadServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.media.AudioService::class.java] = com.tt.miniapp.business.media.AudioServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService::class.java] = com.tt.miniapp.business.media.BackgroundAudioServiceImpl::class.java
            map[com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService::class.java] = com.tt.miniapp.business.ad.site.AdSiteServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.permission.PermissionService::class.java] = com.tt.miniapp.business.permission.PermissionServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.preference.PreferenceService::class.java] = com.tt.miniapp.business.preference.PreferenceServiceImpl::class.java
            map[com.tt.miniapp.game.live.IGameLiveService::class.java] = com.tt.miniapp.game.live.IGameLiveService.GameLiveStub::class.java
            map[com.tt.miniapp.popup.BdpPopupService::class.java] = com.tt.miniapp.popup.BdpPopupService::class.java
            map[com.bytedance.bdp.appbase.service.protocol.domains.DomainService::class.java] = com.tt.miniapp.domain.MiniAppDomainServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.event.EventReportService::class.java] = com.tt.miniapp.event.crossprocess.EventReportServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.subscribe.MiniAppSubscribeMessageService::class.java] = com.tt.miniapp.business.subscribe.MiniAppSubscribeServiceImpl::class.java
            map[com.bytedance.bdp.appbase.lifecycle.contextservice.LifecycleService::class.java] = com.tt.miniapp.base.lifecycle.LifeCycleServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService::class.java] = com.tt.miniapp.base.app.MiniProgramAppServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.log.AppLogService::class.java] = com.tt.miniapp.base.log.AppLogServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.media.ImageService::class.java] = com.tt.miniapp.business.media.ImageServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService::class.java] = com.tt.miniapp.business.app.SandboxAppServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.platform.PlatformService::class.java] = com.tt.miniapp.business.account.MiniAppPlatformServiceImpl::class.java
            map[com.tt.miniapp.jsbridge.JsRuntimeManager::class.java] = com.tt.miniapp.jsbridge.JsRuntimeManager::class.java
            map[com.tt.miniapp.component.nativeview.NativeComponentService::class.java] = com.tt.miniapp.component.nativeview.NativeComponentService::class.java
            map[com.tt.miniapp.WebViewManager::class.java] = com.tt.miniapp.WebViewManager::class.java
            map[com.tt.miniapp.util.JsCoreUtils::class.java] = com.tt.miniapp.util.JsCoreUtils::class.java
            map[com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService::class.java] = com.bytedance.bdp.app.miniapp.business.route.impl.AppRouteEventServiceImpl::class.java
            map[com.tt.miniapp.service.suffixmeta.SuffixMetaServiceInterface::class.java] = com.tt.miniapp.suffixmeta.SuffixMetaService::class.java
            map[com.bytedance.bdp.appbase.service.protocol.im.ImService::class.java] = com.tt.miniapp.base.im.ImServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.aweme.AwemeService::class.java] = com.tt.miniapp.business.aweme.AwemeServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.launch.LaunchAppService::class.java] = com.tt.miniapp.business.launch.LaunchAppServiceImpl::class.java
            // the mini-app's own title bar, tab bar, pull-down, input, canvas, activity entrance, device and cloud services
            map[com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService::class.java] = com.tt.miniapp.business.ui.TitleBarServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ui.TabBarService::class.java] = com.tt.miniapp.business.ui.TabBarServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ui.PullDownRefreshService::class.java] = com.tt.miniapp.business.ui.PullDownRefreshServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ui.component.InputComponentService::class.java] = com.tt.miniapp.business.ui.compoment.InputComponentServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.canvas.CanvasServiceCn::class.java] = com.tt.miniapp.business.ui.CanvasServiceCnImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ui.ActivityEnterViewService::class.java] = com.tt.miniapp.business.ui.ActivityEnterViewServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn::class.java] = com.tt.miniapp.business.device.DeviceServiceCnImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.cloud.LiteCloudService::class.java] = com.tt.miniapp.business.cloud.LiteCloudServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService::class.java] = com.tt.miniapp.business.extra.launchapp.LaunchExternalAppServiceImpl::class.java
            // the business services: user id, host actions, open data, follow, favorites
            map[com.tt.miniapp.util.UserIdRequester::class.java] = com.tt.miniapp.util.UserIdRequester::class.java
            map[com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService::class.java] = com.tt.miniapp.business.host.HostRelatedServiceImpl::class.java
            map[com.tt.miniapp.customer.service.CustomerServiceManager::class.java] = com.tt.miniapp.customer.service.CustomerServiceManager::class.java
            map[com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataServiceCn::class.java] = com.tt.miniapp.business.opendata.OpenDataServiceCnImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService::class.java] = com.tt.miniapp.follow.FollowServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService::class.java] = com.tt.miniapp.business.favorite.FavoriteServiceImpl::class.java
            map[com.tt.miniapp.favorite.FavoriteUtils::class.java] = com.tt.miniapp.favorite.FavoriteUtils::class.java
            map[com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget::class.java] = com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget::class.java
            // the page stack's router and the interaction bar of the page on top
            map[com.bytedance.bdp.appbase.service.protocol.route.RouteService::class.java] = com.tt.miniapp.base.route.RouteServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.ui.InteractionBarService::class.java] = com.tt.miniapp.business.ui.InteractionBarServiceImpl::class.java
            // the account, device-info and share services
            map[com.bytedance.bdp.appbase.service.protocol.account.AccountService::class.java] = com.tt.miniapp.business.account.AccountServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService::class.java] = com.tt.miniapp.business.device.TmaDeviceInfoServiceImpl::class.java
            map[com.bytedance.bdp.appbase.service.protocol.share.ShareService::class.java] = com.tt.miniapp.business.share.ShareServiceImpl::class.java
            // the video service and the community open-auth
            map[com.bytedance.bdp.appbase.service.protocol.media.VideoService::class.java] = com.tt.miniapp.business.media.VideoServiceImpl::class.java
            map[com.bytedance.bdp.appbase.aweme.contextservice.AwemeAbilityService::class.java] = com.tt.miniapp.business.aweme.AwemeAbilityServiceImpl::class.java
            return map as HashMap<Class<*>, Class<ContextService<*>>>
        }
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher = fetcher

}
