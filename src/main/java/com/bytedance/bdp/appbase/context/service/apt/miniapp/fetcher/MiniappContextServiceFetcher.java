/*
 * Builds a table that pairs each lookup key class with the class registered for it, and separately
 * forces those registered classes to be loaded and initialized ahead of use.
 * getContextServiceImplClassMap overrides a hook declared by AbsContextServiceFetcher and fills a
 * brand-new HashMap on every call, so calls and instances share no state. preloadClass is static
 * and needs no instance. It passes the map's value classes through Class.forName in the same order
 * as the map. The two lists are only kept aligned by hand: a pair added to the map gets no preload
 * unless a matching line is added to preloadClass.
 */
package com.bytedance.bdp.appbase.context.service.apt.miniapp.fetcher;

import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager;
import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager;
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService;
import com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager;
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager;
import com.bytedance.bdp.app.miniapp.business.block.contextservice.BlockPageManager;
import com.bytedance.bdp.app.miniapp.business.debug.contextservice.SwitchManager;
import com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget;
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler;
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager;
import com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager;
import com.bytedance.bdp.app.miniapp.business.net.impl.RequestManagerV2;
import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService;
import com.bytedance.bdp.app.miniapp.business.windowresize.AppWindowResizeService;
import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService;
import com.bytedance.bdp.appbase.approute.contextservice.AppRouterService;
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService;
import com.bytedance.bdp.appbase.aweme.contextservice.AwemeAbilityService;
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;
import com.bytedance.bdp.appbase.launchoption.contextservice.LaunchInfoService;
import com.bytedance.bdp.appbase.lifecycle.contextservice.LifecycleService;
import com.bytedance.bdp.appbase.location.contextservice.LocationService;
import com.bytedance.bdp.appbase.meta.contextservice.MetaService;
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService;
import com.bytedance.bdp.appbase.pay.contextservice.PayService;
import com.bytedance.bdp.appbase.request.contextservice.HttpRequestService;
import com.bytedance.bdp.appbase.request.contextservice.UploadService;
import com.bytedance.bdp.appbase.route.contextservice.RouterService;
import com.bytedance.bdp.appbase.screen.UserScreenService;
import com.bytedance.bdp.appbase.service.protocol.account.AccountService;
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService;
import com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService;
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService;
import com.bytedance.bdp.appbase.service.protocol.aweme.AwemeService;
import com.bytedance.bdp.appbase.service.protocol.canvas.CanvasServiceCn;
import com.bytedance.bdp.appbase.service.protocol.cloud.LiteCloudService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn;
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService;
import com.bytedance.bdp.appbase.service.protocol.download.DownloadService;
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService;
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService;
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService;
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService;
import com.bytedance.bdp.appbase.service.protocol.file.FileService;
import com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService;
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService;
import com.bytedance.bdp.appbase.service.protocol.host.HostService;
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService;
import com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService;
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService;
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedServiceCn;
import com.bytedance.bdp.appbase.service.protocol.identifier.IdentifierService;
import com.bytedance.bdp.appbase.service.protocol.im.ImService;
import com.bytedance.bdp.appbase.service.protocol.ime.ImeService;
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService;
import com.bytedance.bdp.appbase.service.protocol.launch.LaunchAppService;
import com.bytedance.bdp.appbase.service.protocol.locate.LocateReporterService;
import com.bytedance.bdp.appbase.service.protocol.log.AppLogService;
import com.bytedance.bdp.appbase.service.protocol.media.AudioService;
import com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService;
import com.bytedance.bdp.appbase.service.protocol.media.DocumentService;
import com.bytedance.bdp.appbase.service.protocol.media.ImageService;
import com.bytedance.bdp.appbase.service.protocol.media.MediaService;
import com.bytedance.bdp.appbase.service.protocol.media.RecorderService;
import com.bytedance.bdp.appbase.service.protocol.media.VideoService;
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService;
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataServiceCn;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;
import com.bytedance.bdp.appbase.service.protocol.performance.MiniProgramPerformanceService;
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService;
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService;
import com.bytedance.bdp.appbase.service.protocol.preference.PreferenceService;
import com.bytedance.bdp.appbase.service.protocol.render.RenderService;
import com.bytedance.bdp.appbase.service.protocol.report.MonitorReportService;
import com.bytedance.bdp.appbase.service.protocol.request.NetRequestService;
import com.bytedance.bdp.appbase.service.protocol.route.RouteService;
import com.bytedance.bdp.appbase.service.protocol.setting.SettingService;
import com.bytedance.bdp.appbase.service.protocol.share.ShareService;
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService;
import com.bytedance.bdp.appbase.service.protocol.subscribe.MiniAppSubscribeMessageService;
import com.bytedance.bdp.appbase.service.protocol.ui.ActivityEnterViewService;
import com.bytedance.bdp.appbase.service.protocol.ui.CanvasService;
import com.bytedance.bdp.appbase.service.protocol.ui.InteractionBarService;
import com.bytedance.bdp.appbase.service.protocol.ui.LynxInputComponentService;
import com.bytedance.bdp.appbase.service.protocol.ui.PullDownRefreshService;
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService;
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService;
import com.bytedance.bdp.appbase.service.protocol.ui.component.InputComponentService;
import com.bytedance.bdp.appbase.service.protocol.verify.FacialVerifyService;
import com.tt.miniapp.GameRecordVideoService;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.ad.GameAdManagerService;
import com.tt.miniapp.ad.context.AdContextService;
import com.tt.miniapp.base.activity.ActivityServiceInterface;
import com.tt.miniapp.broadcast.AppbrandBroadcastService;
import com.tt.miniapp.business.ad.VideoAdInterceptor;
import com.tt.miniapp.business.ui.BdpTitleBarService;
import com.tt.miniapp.component.HeliumEnvService;
import com.tt.miniapp.component.game.GameButtonManager;
import com.tt.miniapp.component.hybridview.HybridComponentService;
import com.tt.miniapp.component.nativeview.NativeComponentService;
import com.tt.miniapp.component.nativeview.bgplay.BackgroundPlayService;
import com.tt.miniapp.customer.service.CustomerServiceManager;
import com.tt.miniapp.debug.PerformanceService;
import com.tt.miniapp.debug.RemoteDebugManager;
import com.tt.miniapp.event.origin.OriginHelper;
import com.tt.miniapp.exit.AppBrandExitManager;
import com.tt.miniapp.extraWeb.control.DebugWebViewControl;
import com.tt.miniapp.extraWeb.control.ModalWebViewControl;
import com.tt.miniapp.favorite.FavoriteUtils;
import com.tt.miniapp.feedback.FeedbackLogHandler;
import com.tt.miniapp.feedback.FeedbackUploadHandler;
import com.tt.miniapp.game.DiversionTool;
import com.tt.miniapp.game.health.GameHealthService;
import com.tt.miniapp.game.live.IGameLiveService;
import com.tt.miniapp.guide.ReenterGuideHelper;
import com.tt.miniapp.jsbridge.JsRuntimeManager;
import com.tt.miniapp.jsbridge.V8PipeManager;
import com.tt.miniapp.keyboarddetect.KeyBoardHeightService;
import com.tt.miniapp.launch.LaunchScreenService;
import com.tt.miniapp.launchschedule.PreloadRuleService;
import com.tt.miniapp.launchschedule.UrgentUITaskExecutor;
import com.tt.miniapp.liveplayer.liveaudit.LiveAuditManager;
import com.tt.miniapp.manager.UserInfoManager;
import com.tt.miniapp.monitor.MiniAppPerformanceDialog;
import com.tt.miniapp.net.NetBus;
import com.tt.miniapp.page.MiniAppViewService;
import com.tt.miniapp.popup.BdpPopupService;
import com.tt.miniapp.preload.PreloadManager;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapp.secrecy.MiniAppSecrecyService;
import com.tt.miniapp.secrecy.ui.SecrecyUIHelper;
import com.tt.miniapp.service.suffixmeta.SuffixMetaServiceInterface;
import com.tt.miniapp.streamloader.FileAccessLogger;
import com.tt.miniapp.subscribe.SubscribeMsgService;
import com.tt.miniapp.subscribe.util.SubscribeMsgShowRecordUtil;
import com.tt.miniapp.titlemenu.MenuService;
import com.tt.miniapp.util.JsCoreUtils;
import com.tt.miniapp.util.UserIdRequester;
import com.tt.miniapp.util.WebviewSchemaUtil;
import com.tt.miniapp.websocket.mgr.SocketManager;

import java.util.HashMap;

/**
 * @see com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
 */
public final class MiniappContextServiceFetcher extends AbsContextServiceFetcher {
    /**
     * Returns a raw HashMap whose keys and values are both Class objects: the key is the type a
     * caller asks for, and the value is the class registered under it. Class does not override
     * equals or hashCode, so lookups match by identity only. For example,
     * map.get(NetRequestService.class) yields NetRequestServiceImpl.class, but
     * map.get(NetRequestServiceImpl.class) yields null, because only the interface is a key. Each
     * call builds a new map, so a caller may modify the one it receives without affecting later
     * calls.
     */
    @Override
    protected HashMap getContextServiceImplClassMap() {
        // The map is raw, so the compiler does not tie a value to its key: a value class that
        // neither implements nor extends its key type still compiles. Each pair therefore has to
        // be checked by eye. There are 142 puts below. Starting from the default capacity of 16
        // and load factor 0.75, the table resizes at 12, 24, 48 and 96 entries, ending at capacity
        // 256 with a threshold of 192.
        HashMap map = new HashMap();
        // Key and value are the same class here, once through the import and once written out in
        // full. A lookup by BlockPageManager.class returns BlockPageManager.class itself, so the
        // concrete class acts as its own key. LifeCycleManager, RequestManagerV2 and
        // AppConfigManager on the next lines are registered the same way.
        map.put(BlockPageManager.class, com.bytedance.bdp.app.miniapp.business.block.contextservice.BlockPageManager.class);
        map.put(LifeCycleManager.class, com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager.class);
        // NetRequestService is a protocol type from the appbase service package, and its value is
        // an implementation in the miniapp net package. This interface-to-implementation shape is
        // the table's other common pattern, and only the interface key finds the entry.
        map.put(NetRequestService.class, com.bytedance.bdp.app.miniapp.business.net.impl.NetRequestServiceImpl.class);
        map.put(RequestManagerV2.class, com.bytedance.bdp.app.miniapp.business.net.impl.RequestManagerV2.class);
        map.put(AppConfigManager.class, com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager.class);
        // FavoriteGuideWidget here, FavoriteUtils further down and FavoriteService near the end
        // are three distinct keys. Each is looked up on its own, and none resolves through
        // another.
        map.put(FavoriteGuideWidget.class, com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget.class);
        map.put(ApiPermissionManager.class, com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager.class);
        map.put(MiniAppStatusService.class, com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService.class);
        map.put(SwitchManager.class, com.bytedance.bdp.app.miniapp.business.debug.contextservice.SwitchManager.class);
        map.put(LaunchScheduler.class, com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler.class);
        map.put(LoadStateManager.class, com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager.class);
        // The self-keyed entries now move to classes under com.tt.miniapp. Both sides still name
        // one class, so moving such a class means updating its import and the fully qualified
        // value together.
        map.put(ReenterGuideHelper.class, com.tt.miniapp.guide.ReenterGuideHelper.class);
        map.put(PreloadManager.class, com.tt.miniapp.preload.PreloadManager.class);
        // The key is imported from com.tt.miniapp.service.suffixmeta, while the value lives in
        // com.tt.miniapp.suffixmeta, a different package with a different simple name. The raw map
        // does not verify that SuffixMetaService is assignable to SuffixMetaServiceInterface.
        map.put(SuffixMetaServiceInterface.class, com.tt.miniapp.suffixmeta.SuffixMetaService.class);
        map.put(ActivityServiceInterface.class, com.tt.miniapp.base.activity.ActivityServiceImpl.class);
        map.put(SocketManager.class, com.tt.miniapp.websocket.mgr.SocketManager.class);
        map.put(CustomerServiceManager.class, com.tt.miniapp.customer.service.CustomerServiceManager.class);
        map.put(FavoriteUtils.class, com.tt.miniapp.favorite.FavoriteUtils.class);
        // Utility-named classes are registered exactly like services, keyed by their own class. A
        // lookup by JsCoreUtils.class or WebviewSchemaUtil.class returns that same class.
        map.put(JsCoreUtils.class, com.tt.miniapp.util.JsCoreUtils.class);
        map.put(WebviewSchemaUtil.class, com.tt.miniapp.util.WebviewSchemaUtil.class);
        map.put(AppbrandBroadcastService.class, com.tt.miniapp.broadcast.AppbrandBroadcastServiceImpl.class);
        map.put(NetBus.class, com.tt.miniapp.net.NetBus.class);
        map.put(FeedbackLogHandler.class, com.tt.miniapp.feedback.FeedbackLogHandler.class);
        map.put(FeedbackUploadHandler.class, com.tt.miniapp.feedback.FeedbackUploadHandler.class);
        map.put(InnerService.class, com.tt.miniapp.inner.InnerServiceImpl.class);
        map.put(SecrecyUIHelper.class, com.tt.miniapp.secrecy.ui.SecrecyUIHelper.class);
        // ModalWebViewControl and DebugWebViewControl come from the same extraWeb.control package.
        // They are still two separate self-keyed entries, so each must be asked for by its own
        // class.
        map.put(ModalWebViewControl.class, com.tt.miniapp.extraWeb.control.ModalWebViewControl.class);
        map.put(DebugWebViewControl.class, com.tt.miniapp.extraWeb.control.DebugWebViewControl.class);
        map.put(MiniAppPerformanceDialog.class, com.tt.miniapp.monitor.MiniAppPerformanceDialog.class);
        // AdApiService maps to AdApiServiceImpl, while GameAdManagerService and AdContextService
        // on the next two lines map to themselves. These three ad-related keys are independent
        // entries.
        map.put(AdApiService.class, com.tt.miniapp.ad.AdApiServiceImpl.class);
        map.put(GameAdManagerService.class, com.tt.miniapp.ad.GameAdManagerService.class);
        map.put(AdContextService.class, com.tt.miniapp.ad.context.AdContextService.class);
        map.put(TabBarService.class, com.tt.miniapp.business.ui.TabBarServiceImpl.class);
        map.put(PullDownRefreshService.class, com.tt.miniapp.business.ui.PullDownRefreshServiceImpl.class);
        map.put(InputComponentService.class, com.tt.miniapp.business.ui.compoment.InputComponentServiceImpl.class);
        // TitleBarService from the protocol ui package maps to TitleBarServiceImpl.
        // BdpTitleBarService, further down, is a different key that maps to itself, so the two
        // title-bar lookups resolve to different classes.
        map.put(TitleBarService.class, com.tt.miniapp.business.ui.TitleBarServiceImpl.class);
        map.put(DownloadService.class, com.tt.miniapp.business.download.DownloadServiceImpl.class);
        map.put(UploadService.class, com.tt.miniapp.business.net.UploadServiceImpl.class);
        map.put(ImeService.class, com.tt.miniapp.business.ime.ImeServiceImpl.class);
        // The value for MediaService sits under business.component.video, while AudioService,
        // VideoService and the other media implementations later in the table sit under
        // business.media. A search of business.media alone will miss this one.
        map.put(MediaService.class, com.tt.miniapp.business.component.video.MediaServiceImpl.class);
        map.put(GameButtonManager.class, com.tt.miniapp.component.game.GameButtonManager.class);
        map.put(AppBrandExitManager.class, com.tt.miniapp.exit.AppBrandExitManager.class);
        // The value is GameHealthStub, a class nested inside the key type GameHealthService, not
        // GameHealthService itself. A lookup by GameHealthService.class therefore returns the
        // nested class, whose binary name is GameHealthService$GameHealthStub.
        map.put(GameHealthService.class, com.tt.miniapp.game.health.GameHealthService.GameHealthStub.class);
        map.put(DiversionTool.class, com.tt.miniapp.game.DiversionTool.class);
        map.put(GameRecordVideoService.class, com.tt.miniapp.GameRecordVideoService.class);
        // TimeLogger and FileAccessLogger on the next line are both self-keyed, with no separate
        // interface type in the table for either of them.
        map.put(TimeLogger.class, com.tt.miniapp.report.TimeLogger.class);
        map.put(FileAccessLogger.class, com.tt.miniapp.streamloader.FileAccessLogger.class);
        map.put(MenuService.class, com.tt.miniapp.titlemenu.MenuService.class);
        map.put(PerformanceService.class, com.tt.miniapp.debug.PerformanceService.class);
        map.put(WebViewManager.class, com.tt.miniapp.WebViewManager.class);
        map.put(SubscribeMsgService.class, com.tt.miniapp.subscribe.SubscribeMsgService.class);
        map.put(SubscribeMsgShowRecordUtil.class, com.tt.miniapp.subscribe.util.SubscribeMsgShowRecordUtil.class);
        map.put(OriginHelper.class, com.tt.miniapp.event.origin.OriginHelper.class);
        map.put(JsRuntimeManager.class, com.tt.miniapp.jsbridge.JsRuntimeManager.class);
        // The value's simple name, LocateReporterImpl, does not carry the key's Service suffix.
        // Matching depends only on the Class objects, not on name patterns, so nothing links the
        // two except this line.
        map.put(LocateReporterService.class, com.tt.miniapp.locate.LocateReporterImpl.class);
        map.put(PayService.class, com.tt.miniapp.business.pay.PayServiceImpl.class);
        // The key comes from the appbase meta package, and its value from
        // com.bytedance.bdp.app.miniapp.launchcache.meta. StreamLoaderService, from the same
        // appbase meta package, is registered separately near the end with a value in
        // com.tt.miniapp.streamloader.
        map.put(MetaService.class, com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaServiceImpl.class);
        // The key is imported from the windowresize package itself, not from a contextservice
        // subpackage, and its implementation sits beside it in the same package.
        map.put(AppWindowResizeService.class, com.bytedance.bdp.app.miniapp.business.windowresize.AppWindowResizeServiceImpl.class);
        map.put(AsyncUpdateManager.class, com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager.class);
        map.put(LynxInputComponentService.class, com.bytedance.bdp.app.miniapp.business.render.page.lynx.LynxInputComponentServiceImpl.class);
        map.put(UserScreenService.class, com.bytedance.bdp.app.miniapp.business.screen.UserScreenServiceImpl.class);
        map.put(AppRouteEventService.class, com.bytedance.bdp.app.miniapp.business.route.impl.AppRouteEventServiceImpl.class);
        map.put(AutoTestManager.class, com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager.class);
        // From here through MonitorReportService, each appbase protocol key maps to an
        // implementation in its own subpackage of com.tt.miniapp.base. That gives thirteen
        // entries: performance, im, lifecycle, launchoption, route, identifier, log,
        // forebackground, app, path, file, storage and report.
        map.put(MiniProgramPerformanceService.class, com.tt.miniapp.base.performance.MiniProgramPerformanceServiceImpl.class);
        map.put(ImService.class, com.tt.miniapp.base.im.ImServiceImpl.class);
        // LifecycleService differs from LifeCycleManager above in both capitalization and package.
        // They are distinct Class objects and therefore distinct keys, and this one maps to
        // LifeCycleServiceImpl.
        map.put(LifecycleService.class, com.tt.miniapp.base.lifecycle.LifeCycleServiceImpl.class);
        map.put(LaunchInfoService.class, com.tt.miniapp.base.launchoption.MiniAppLaunchInfoServiceImpl.class);
        map.put(RouteService.class, com.tt.miniapp.base.route.RouteServiceImpl.class);
        map.put(IdentifierService.class, com.tt.miniapp.base.identifier.IdentifierServiceImpl.class);
        map.put(AppLogService.class, com.tt.miniapp.base.log.AppLogServiceImpl.class);
        map.put(ForeBackgroundService.class, com.tt.miniapp.base.forebackground.ForeBackgroundServiceImpl.class);
        map.put(MiniProgramAppService.class, com.tt.miniapp.base.app.MiniProgramAppServiceImpl.class);
        map.put(PathService.class, com.tt.miniapp.base.path.PathServiceImpl.class);
        map.put(FileService.class, com.tt.miniapp.base.file.FileServiceImpl.class);
        map.put(StorageService.class, com.tt.miniapp.base.storage.StorageServiceImpl.class);
        map.put(MonitorReportService.class, com.tt.miniapp.base.report.MonitorReportServiceImpl.class);
        map.put(LiveAuditManager.class, com.tt.miniapp.liveplayer.liveaudit.LiveAuditManager.class);
        map.put(MiniAppViewService.class, com.tt.miniapp.page.MiniAppViewService.class);
        map.put(DocumentService.class, com.tt.miniapp.document.DocumentServiceImpl.class);
        map.put(FacialVerifyService.class, com.tt.miniapp.facialverify.FacialVerifyServiceImpl.class);
        map.put(UserInfoManager.class, com.tt.miniapp.manager.UserInfoManager.class);
        map.put(UserIdRequester.class, com.tt.miniapp.util.UserIdRequester.class);
        // HostRelatedServiceCn and HostRelatedService, further down, are separate keys with
        // separate implementations. Because Class keys match only by identity, a lookup for one
        // never falls back to the other. The same holds for the CanvasService, DeviceService and
        // OpenDataService pairs with their Cn variants.
        map.put(HostRelatedServiceCn.class, com.tt.miniapp.host.HostRelatedServiceCnImpl.class);
        map.put(KeyBoardHeightService.class, com.tt.miniapp.keyboarddetect.KeyBoardHeightService.class);
        map.put(MiniAppSecrecyService.class, com.tt.miniapp.secrecy.MiniAppSecrecyService.class);
        // AccountService and PlatformService, on the next line, are different keys. Both
        // implementations live in business.account, but they are different classes.
        map.put(AccountService.class, com.tt.miniapp.business.account.AccountServiceImpl.class);
        map.put(PlatformService.class, com.tt.miniapp.business.account.MiniAppPlatformServiceImpl.class);
        map.put(LaunchExternalAppService.class, com.tt.miniapp.business.extra.launchapp.LaunchExternalAppServiceImpl.class);
        // CanvasService comes from the protocol ui package and CanvasServiceCn from the protocol
        // canvas package. Both values live in business.ui, next to the other UI implementations.
        map.put(CanvasService.class, com.tt.miniapp.business.ui.CanvasServiceImpl.class);
        map.put(CanvasServiceCn.class, com.tt.miniapp.business.ui.CanvasServiceCnImpl.class);
        map.put(InteractionBarService.class, com.tt.miniapp.business.ui.InteractionBarServiceImpl.class);
        map.put(BdpTitleBarService.class, com.tt.miniapp.business.ui.BdpTitleBarService.class);
        map.put(ActivityEnterViewService.class, com.tt.miniapp.business.ui.ActivityEnterViewServiceImpl.class);
        map.put(RenderService.class, com.tt.miniapp.business.render.RenderServiceImpl.class);
        map.put(FavoriteService.class, com.tt.miniapp.business.favorite.FavoriteServiceImpl.class);
        // DeviceServiceCn, DeviceService and DeviceInfoService are three keys with three values.
        // DeviceInfoService maps to TmaDeviceInfoServiceImpl, whose name does not follow its key's
        // name.
        map.put(DeviceServiceCn.class, com.tt.miniapp.business.device.DeviceServiceCnImpl.class);
        map.put(DeviceService.class, com.tt.miniapp.business.device.DeviceServiceImpl.class);
        map.put(DeviceInfoService.class, com.tt.miniapp.business.device.TmaDeviceInfoServiceImpl.class);
        map.put(AwemeService.class, com.tt.miniapp.business.aweme.AwemeServiceImpl.class);
        map.put(AwemeAbilityService.class, com.tt.miniapp.business.aweme.AwemeAbilityServiceImpl.class);
        // MiniAppHttpRequestService, registered for HttpRequestService, lacks the Impl suffix.
        // UploadService, from the same appbase request package, is registered earlier with a value
        // in the same business.net package.
        map.put(HttpRequestService.class, com.tt.miniapp.business.net.MiniAppHttpRequestService.class);
        map.put(SettingService.class, com.tt.miniapp.business.setting.SettingServiceImpl.class);
        // RouterService, AppRouterService, RouteService and AppRouteEventService are four distinct
        // keys from different packages, each with its own value. Mixing up their imports would
        // register an implementation under the wrong key, and the raw map gives no compile error
        // for it.
        map.put(RouterService.class, com.tt.miniapp.business.route.MiniAppRouterServiceImpl.class);
        map.put(AppRouterService.class, com.tt.miniapp.business.route.MiniAppAppRouterServiceImpl.class);
        // The four host keys, HostInfoService, HostMethodCtxService, HostRelatedService and
        // HostService, all map to classes in com.tt.miniapp.business.host, one implementation
        // each.
        map.put(HostInfoService.class, com.tt.miniapp.business.host.HostInfoServiceImpl.class);
        map.put(HostMethodCtxService.class, com.tt.miniapp.business.host.HostMethodCtxServiceImpl.class);
        map.put(HostRelatedService.class, com.tt.miniapp.business.host.HostRelatedServiceImpl.class);
        map.put(HostService.class, com.tt.miniapp.business.host.HostServiceImpl.class);
        map.put(LiteCloudService.class, com.tt.miniapp.business.cloud.LiteCloudServiceImpl.class);
        // OpenDataServiceCn and OpenDataService are both imported from the protocol opendatacn
        // package, yet they remain two keys that map to two different implementation classes.
        map.put(OpenDataServiceCn.class, com.tt.miniapp.business.opendata.OpenDataServiceCnImpl.class);
        map.put(OpenDataService.class, com.tt.miniapp.business.opendata.OpenDataServiceImpl.class);
        map.put(AdSiteService.class, com.tt.miniapp.business.ad.site.AdSiteServiceImpl.class);
        map.put(VideoAdInterceptor.class, com.tt.miniapp.business.ad.VideoAdInterceptor.class);
        map.put(SandboxAppService.class, com.tt.miniapp.business.app.SandboxAppServiceImpl.class);
        map.put(ShareService.class, com.tt.miniapp.business.share.ShareServiceImpl.class);
        // The five media keys from here to VideoService map to implementations in
        // com.tt.miniapp.business.media, one class per key.
        map.put(BackgroundAudioService.class, com.tt.miniapp.business.media.BackgroundAudioServiceImpl.class);
        map.put(ImageService.class, com.tt.miniapp.business.media.ImageServiceImpl.class);
        map.put(AudioService.class, com.tt.miniapp.business.media.AudioServiceImpl.class);
        map.put(RecorderService.class, com.tt.miniapp.business.media.RecorderServiceImpl.class);
        map.put(VideoService.class, com.tt.miniapp.business.media.VideoServiceImpl.class);
        map.put(PermissionService.class, com.tt.miniapp.business.permission.PermissionServiceImpl.class);
        map.put(PreferenceService.class, com.tt.miniapp.business.preference.PreferenceServiceImpl.class);
        map.put(LaunchAppService.class, com.tt.miniapp.business.launch.LaunchAppServiceImpl.class);
        map.put(MiniAppSubscribeMessageService.class, com.tt.miniapp.business.subscribe.MiniAppSubscribeServiceImpl.class);
        map.put(FollowService.class, com.tt.miniapp.follow.FollowServiceImpl.class);
        // The four component entries from here through NativeComponentService are self-keyed, each
        // class mapping to itself.
        map.put(HybridComponentService.class, com.tt.miniapp.component.hybridview.HybridComponentService.class);
        map.put(HeliumEnvService.class, com.tt.miniapp.component.HeliumEnvService.class);
        map.put(BackgroundPlayService.class, com.tt.miniapp.component.nativeview.bgplay.BackgroundPlayService.class);
        map.put(NativeComponentService.class, com.tt.miniapp.component.nativeview.NativeComponentService.class);
        // AuthorizationService comes from appbase auth, but its value lives in
        // com.tt.miniapp.permission.contextservice. PermissionService above maps to a different
        // class in business.permission, so authorization and permission lookups resolve
        // separately.
        map.put(AuthorizationService.class, com.tt.miniapp.permission.contextservice.MiniAppAuthServiceImpl.class);
        map.put(LocationService.class, com.tt.miniapp.map.LocationServiceImpl.class);
        // As with GameHealthService, the value is a nested class, GameLiveStub inside
        // IGameLiveService, so the key and its value are different classes.
        map.put(IGameLiveService.class, com.tt.miniapp.game.live.IGameLiveService.GameLiveStub.class);
        map.put(MpTimeLineReporterService.class, com.tt.miniapp.report.timeline.MpTimeLineReporterImpl.class);
        map.put(StreamLoaderService.class, com.tt.miniapp.streamloader.MiniAppStreamLoaderServiceImpl.class);
        // PreloadRuleService maps to its Impl class, while UrgentUITaskExecutor on the next line,
        // from the same launchschedule package, is self-keyed.
        map.put(PreloadRuleService.class, com.tt.miniapp.launchschedule.PreloadRuleServiceImpl.class);
        map.put(UrgentUITaskExecutor.class, com.tt.miniapp.launchschedule.UrgentUITaskExecutor.class);
        map.put(RemoteDebugManager.class, com.tt.miniapp.debug.RemoteDebugManager.class);
        map.put(BdpPopupService.class, com.tt.miniapp.popup.BdpPopupService.class);
        map.put(DomainService.class, com.tt.miniapp.domain.MiniAppDomainServiceImpl.class);
        map.put(LaunchScreenService.class, com.tt.miniapp.launch.LaunchScreenService.class);
        map.put(EventReportService.class, com.tt.miniapp.event.crossprocess.EventReportServiceImpl.class);
        // This is the final pair, and preloadClass also ends with V8PipeManager. A pair appended
        // here needs a matching line appended there to keep the two lists aligned.
        map.put(V8PipeManager.class, com.tt.miniapp.jsbridge.V8PipeManager.class);
        // The caller receives the very map that was filled here. If a key ever appeared twice, the
        // later put would replace the earlier value without warning, leaving fewer than 142
        // entries.
        return map;
    }

        /**
         * Forces each value class from the map to be loaded, linked and initialized right away, so
         * that work is already done when the class is first used. It reads no map and no instance
         * state, so it can run before any fetcher object exists.
         */
        public static void preloadClass() {
        // All calls share one try block, so the first call that throws ends the method and no
        // later class is preloaded. For example, if the fifth class fails, none of the remaining
        // 137 are initialized by this method.
        try {
            // Class.forName(String) loads through the class loader that defined this fetcher and
            // runs static initializers if they have not run yet. Evaluating a class literal loads
            // a class without initializing it, so this forName call is what triggers
            // initialization.
            Class.forName(com.bytedance.bdp.app.miniapp.business.block.contextservice.BlockPageManager.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.net.impl.NetRequestServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.net.impl.RequestManagerV2.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.debug.contextservice.SwitchManager.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager.class.getName());
            Class.forName(com.tt.miniapp.guide.ReenterGuideHelper.class.getName());
            Class.forName(com.tt.miniapp.preload.PreloadManager.class.getName());
            // getName returns the binary name, so forName resolves exactly the class the literal
            // already names. Calling it again for a class that is already initialized returns that
            // class without rerunning its initializers.
            Class.forName(com.tt.miniapp.suffixmeta.SuffixMetaService.class.getName());
            Class.forName(com.tt.miniapp.base.activity.ActivityServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.websocket.mgr.SocketManager.class.getName());
            Class.forName(com.tt.miniapp.customer.service.CustomerServiceManager.class.getName());
            Class.forName(com.tt.miniapp.favorite.FavoriteUtils.class.getName());
            Class.forName(com.tt.miniapp.util.JsCoreUtils.class.getName());
            Class.forName(com.tt.miniapp.util.WebviewSchemaUtil.class.getName());
            Class.forName(com.tt.miniapp.broadcast.AppbrandBroadcastServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.net.NetBus.class.getName());
            Class.forName(com.tt.miniapp.feedback.FeedbackLogHandler.class.getName());
            Class.forName(com.tt.miniapp.feedback.FeedbackUploadHandler.class.getName());
            Class.forName(com.tt.miniapp.inner.InnerServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.secrecy.ui.SecrecyUIHelper.class.getName());
            Class.forName(com.tt.miniapp.extraWeb.control.ModalWebViewControl.class.getName());
            Class.forName(com.tt.miniapp.extraWeb.control.DebugWebViewControl.class.getName());
            Class.forName(com.tt.miniapp.monitor.MiniAppPerformanceDialog.class.getName());
            Class.forName(com.tt.miniapp.ad.AdApiServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.ad.GameAdManagerService.class.getName());
            Class.forName(com.tt.miniapp.ad.context.AdContextService.class.getName());
            Class.forName(com.tt.miniapp.business.ui.TabBarServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.PullDownRefreshServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.compoment.InputComponentServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.TitleBarServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.download.DownloadServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.net.UploadServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ime.ImeServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.component.video.MediaServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.component.game.GameButtonManager.class.getName());
            Class.forName(com.tt.miniapp.exit.AppBrandExitManager.class.getName());
            // For a nested class, getName returns the dollar form,
            // GameHealthService$GameHealthStub, which is the binary name Class.forName expects.
            Class.forName(com.tt.miniapp.game.health.GameHealthService.GameHealthStub.class.getName());
            Class.forName(com.tt.miniapp.game.DiversionTool.class.getName());
            Class.forName(com.tt.miniapp.GameRecordVideoService.class.getName());
            Class.forName(com.tt.miniapp.report.TimeLogger.class.getName());
            Class.forName(com.tt.miniapp.streamloader.FileAccessLogger.class.getName());
            Class.forName(com.tt.miniapp.titlemenu.MenuService.class.getName());
            Class.forName(com.tt.miniapp.debug.PerformanceService.class.getName());
            Class.forName(com.tt.miniapp.WebViewManager.class.getName());
            Class.forName(com.tt.miniapp.subscribe.SubscribeMsgService.class.getName());
            Class.forName(com.tt.miniapp.subscribe.util.SubscribeMsgShowRecordUtil.class.getName());
            Class.forName(com.tt.miniapp.event.origin.OriginHelper.class.getName());
            Class.forName(com.tt.miniapp.jsbridge.JsRuntimeManager.class.getName());
            Class.forName(com.tt.miniapp.locate.LocateReporterImpl.class.getName());
            Class.forName(com.tt.miniapp.business.pay.PayServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.windowresize.AppWindowResizeServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.render.page.lynx.LynxInputComponentServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.screen.UserScreenServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.route.impl.AppRouteEventServiceImpl.class.getName());
            Class.forName(com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager.class.getName());
            Class.forName(com.tt.miniapp.base.performance.MiniProgramPerformanceServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.im.ImServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.lifecycle.LifeCycleServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.launchoption.MiniAppLaunchInfoServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.route.RouteServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.identifier.IdentifierServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.log.AppLogServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.forebackground.ForeBackgroundServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.app.MiniProgramAppServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.path.PathServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.file.FileServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.storage.StorageServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.base.report.MonitorReportServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.liveplayer.liveaudit.LiveAuditManager.class.getName());
            Class.forName(com.tt.miniapp.page.MiniAppViewService.class.getName());
            Class.forName(com.tt.miniapp.document.DocumentServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.facialverify.FacialVerifyServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.manager.UserInfoManager.class.getName());
            Class.forName(com.tt.miniapp.util.UserIdRequester.class.getName());
            Class.forName(com.tt.miniapp.host.HostRelatedServiceCnImpl.class.getName());
            Class.forName(com.tt.miniapp.keyboarddetect.KeyBoardHeightService.class.getName());
            Class.forName(com.tt.miniapp.secrecy.MiniAppSecrecyService.class.getName());
            Class.forName(com.tt.miniapp.business.account.AccountServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.account.MiniAppPlatformServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.extra.launchapp.LaunchExternalAppServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.CanvasServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.CanvasServiceCnImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.InteractionBarServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ui.BdpTitleBarService.class.getName());
            Class.forName(com.tt.miniapp.business.ui.ActivityEnterViewServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.render.RenderServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.favorite.FavoriteServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.device.DeviceServiceCnImpl.class.getName());
            Class.forName(com.tt.miniapp.business.device.DeviceServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.device.TmaDeviceInfoServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.aweme.AwemeServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.aweme.AwemeAbilityServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.net.MiniAppHttpRequestService.class.getName());
            Class.forName(com.tt.miniapp.business.setting.SettingServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.route.MiniAppRouterServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.route.MiniAppAppRouterServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.host.HostInfoServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.host.HostMethodCtxServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.host.HostRelatedServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.host.HostServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.cloud.LiteCloudServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.opendata.OpenDataServiceCnImpl.class.getName());
            Class.forName(com.tt.miniapp.business.opendata.OpenDataServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ad.site.AdSiteServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.ad.VideoAdInterceptor.class.getName());
            Class.forName(com.tt.miniapp.business.app.SandboxAppServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.share.ShareServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.media.BackgroundAudioServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.media.ImageServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.media.AudioServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.media.RecorderServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.media.VideoServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.permission.PermissionServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.preference.PreferenceServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.launch.LaunchAppServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.business.subscribe.MiniAppSubscribeServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.follow.FollowServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.component.hybridview.HybridComponentService.class.getName());
            Class.forName(com.tt.miniapp.component.HeliumEnvService.class.getName());
            Class.forName(com.tt.miniapp.component.nativeview.bgplay.BackgroundPlayService.class.getName());
            Class.forName(com.tt.miniapp.component.nativeview.NativeComponentService.class.getName());
            Class.forName(com.tt.miniapp.permission.contextservice.MiniAppAuthServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.map.LocationServiceImpl.class.getName());
            // This is the same nested-class case: the dollar-separated binary name of GameLiveStub
            // inside IGameLiveService is what forName resolves.
            Class.forName(com.tt.miniapp.game.live.IGameLiveService.GameLiveStub.class.getName());
            Class.forName(com.tt.miniapp.report.timeline.MpTimeLineReporterImpl.class.getName());
            Class.forName(com.tt.miniapp.streamloader.MiniAppStreamLoaderServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.launchschedule.PreloadRuleServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.launchschedule.UrgentUITaskExecutor.class.getName());
            Class.forName(com.tt.miniapp.debug.RemoteDebugManager.class.getName());
            Class.forName(com.tt.miniapp.popup.BdpPopupService.class.getName());
            Class.forName(com.tt.miniapp.domain.MiniAppDomainServiceImpl.class.getName());
            Class.forName(com.tt.miniapp.launch.LaunchScreenService.class.getName());
            Class.forName(com.tt.miniapp.event.crossprocess.EventReportServiceImpl.class.getName());
            // This is the last class, matching the map's final entry. A class that is in the map
            // but missing here is simply initialized later, when code first uses it.
            Class.forName(com.tt.miniapp.jsbridge.V8PipeManager.class.getName());
        } catch (Throwable e) {
            // Any Throwable is printed and swallowed, including errors such as
            // ExceptionInInitializerError or NoClassDefFoundError. Callers therefore never see a
            // failure and get no signal that preloading stopped early.
            e.printStackTrace();
        }
    }
}
