/*
 * Turns the string name of an incoming API call into a newly built handler object, and can load
 * every handler class ahead of time. fetchApiHandler reads only the call name from the
 * ApiInvokeInfo and picks the matching case. That case constructs the handler from the runtime it
 * was given plus a static descriptor taken from MiniprogramApiInfoHolder, and a name with no case
 * yields null. Several names share one handler class and differ only in the descriptor they pass,
 * such as async and Sync variants, on and off pairs, or start and stop pairs. preloadClass walks
 * the same list in the same order, so those classes are loaded and initialized before the first
 * lookup needs them. The class has no fields, so lookups share no state through it.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.fetcher;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.info.MiniprogramApiInfoHolder;
import com.bytedance.bdp.cpapi.impl.handler.account.CheckSessionApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.account.GetLocalPhoneNumberApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.account.GetLocalPhoneNumberTokenApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.account.GetPhoneNumberApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.account.GetUserInfoApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.account.LoginApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.CreateBannerAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.CreateVideoAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.OperateBannerAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.OperateInterstitialAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.OperateVideoAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.ShowECommerceAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ad.UpdateBannerAdApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.ReportAnalyticsApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.ReportAppLogApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.ReportJsRuntimeErrorApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.ReportMetricsApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.ReportTimeLinePointsApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.SendUmengEventV1ApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.SetAnalyticsConfigSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.analysis.SystemLogApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.appnavigate.NavigateBackMiniProgramApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.asyncupdate.ApplyUpdateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.canvas.CreateCanvasEnvSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.canvas.CreateHeliumCameraEnvSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.CompassApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.EnableAccelerometerApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetBatteryInfoTwinApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetClipboardDataApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetConnectedWifiApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetNetworkTypeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetScreenBrightnessApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetSystemVolumeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.GetWifiListApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.ListenWifiListStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.ScanCodeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.SetClipboardDataApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.SetKeepScreenOnApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.SetScreenBrightnessApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.SetSystemVolumeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.UserCaptureScreenApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.device.VibrateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.extconfig.GetExtConfigTwinApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.extra.ApiCanLaunchAppHandler;
import com.bytedance.bdp.cpapi.impl.handler.extra.ApiCheckAppInstallHandler;
import com.bytedance.bdp.cpapi.impl.handler.extra.ApiLaunchAppDirectlyHandler;
import com.bytedance.bdp.cpapi.impl.handler.extra.LaunchAppHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.AddToFavoritesApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.AddToUserFavoritesApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.GetFavoritesListApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.IsInUserFavoritesSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.RemoveFromFavoritesApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.ShowFavoriteGuideApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.favorite.SortFavoritesApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.ApiGetFileInfoHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.ApiGetSavedFileInfoHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.ApiGetSavedFileListHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.ApiRemoveSavedFileHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiAccessHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiCopyFileHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiMkDirHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiProtocolPathToAbsPathHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiReadDirHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiReadFileHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiRenameHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiRmDirHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiSaveFileHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiStatHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiUnLinkHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiUnZipHandler;
import com.bytedance.bdp.cpapi.impl.handler.file.filesystem.ApiWriteFileHandler;
import com.bytedance.bdp.cpapi.impl.handler.follow.ApiCheckFollowStateHandler;
import com.bytedance.bdp.cpapi.impl.handler.follow.ApiCreateFollowButtonHandler;
import com.bytedance.bdp.cpapi.impl.handler.follow.ApiFollowOfficialAccountHandler;
import com.bytedance.bdp.cpapi.impl.handler.follow.ApiOperateFollowButtonHandler;
import com.bytedance.bdp.cpapi.impl.handler.game.dxpp.CreateDxppTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.game.dxpp.GetDxppTaskStatusApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.game.dxpp.OperateDxppTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.DealUserRelationApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.OpenCustomerServiceApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.OpenUserProfileApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.method.AddHostEventListenerApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.method.CallHostMethodApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.method.CallHostMethodSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.host.method.RemoveHostEventListenerApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.im.JoinChatGroupApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.info.GetAppInfoSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.info.GetAppbrandSettingsSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.info.GetPerformanceTimingSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.info.GetRenderEnvSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.GetGeneralInfoApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.GetRecentAppListApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.GetUseDurationApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.PreloadMiniProgramApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.RemoveRecentAppsApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.SentryReportApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.ShowErrorPageApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.modalwebview.CloseModalWebviewApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.modalwebview.OpenModalWebviewApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.innerability.modalwebview.OperateModalWebviewStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.lifecycle.ApiExitMiniProgramHandler;
import com.bytedance.bdp.cpapi.impl.handler.lifecycle.ApiGetHostLaunchQueryHandler;
import com.bytedance.bdp.cpapi.impl.handler.lifecycle.OnBeforeCloseReturnSyncApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.location.ChooseLocationApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.location.GetLocationApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.audio.CreateAudioInstanceApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.audio.DestroyAudioInstanceApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.audio.GetAudioStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.audio.OperateAudioApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.audio.SetAudioStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio.GetBackgroundAudioContextApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio.GetBackgroundAudioStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio.OperateBackgroundAudioApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio.SetBackgroundAudioStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.doc.OpenDocumentApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.Base64ToTempFilePathTwinApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.ChooseImageApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.CompressImageApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.GetImageInfoApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.PrefetchImagesApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.PreviewImageApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.image.SaveImageToAlbumApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.recorder.OperateRecorderApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.video.ChooseVideoApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.video.CreatePreloadVideoTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.video.OperatePreloadVideoTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.media.video.SaveVideoToAlbumApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.CreateDownloadTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.CreateRequestTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.CreateSocketTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.CreateUploadTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.OperateDownloadTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.OperateRequestTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.OperateSocketTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.net.OperateUploadTaskApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.aweme.CheckFollowAwemeStateApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.aweme.FollowAwemeUserApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.aweme.NavigateToVideoViewApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.aweme.OpenAwemeUserProfileApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.aweme.ShowDouyinOpenAuthApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.aweme.ShowEncourageCardApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.opendata.ApiGetCloudStorageByLocationHandler;
import com.bytedance.bdp.cpapi.impl.handler.open.verify.StartFacialRecognitionVerifyApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.opendata.ApiGetCloudStorageByRelationHandler;
import com.bytedance.bdp.cpapi.impl.handler.opendata.ApiGetUserCloudStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.opendata.ApiRemoveUserCloudStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.opendata.ApiSetUserCloudStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.pay.RequestPaymentApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.pay.RequestWXH5PaymentApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.pay.RequestWXPaymentApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.permission.AuthorizeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.preference.GetSettingApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.preference.OpenSettingApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.route.ApiNavigateBackHandler;
import com.bytedance.bdp.cpapi.impl.handler.route.ApiNavigateToHandler;
import com.bytedance.bdp.cpapi.impl.handler.route.ApiReLaunchHandler;
import com.bytedance.bdp.cpapi.impl.handler.route.ApiRedirectToHandler;
import com.bytedance.bdp.cpapi.impl.handler.route.ApiSwitchTabHandler;
import com.bytedance.bdp.cpapi.impl.handler.screenrecord.OperateUserScreenRecordAbilityApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.share.SetShareMenuVisibleApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.share.ShareAppMessageDirectlyApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.shortcut.ApiAddShortcutHandler;
import com.bytedance.bdp.cpapi.impl.handler.shortcut.ApiCheckShortcutHandler;
import com.bytedance.bdp.cpapi.impl.handler.storage.ApiClearStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.storage.ApiGetStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.storage.ApiGetStorageInfoHandler;
import com.bytedance.bdp.cpapi.impl.handler.storage.ApiOptInternalStorageSyncHandler;
import com.bytedance.bdp.cpapi.impl.handler.storage.ApiRemoveStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.storage.ApiSetStorageHandler;
import com.bytedance.bdp.cpapi.impl.handler.subscribe.SubscribeMessageApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.HideInteractionBarApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.ShowActivityEnterApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.ShowInteractionBarApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.canvas.CanvasMeasureTxtAPiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.keyboard.HideKeyboardApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.keyboard.SetKeyboardValueApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.pulldownrefresh.StartPullDownRefreshApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.pulldownrefresh.StopPullDownRefreshApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.HideTabBarApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.HideTabBarRedDotApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.RemoveTabBarBadgeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.SetTabBarBadgeApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.SetTabBarItemApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.SetTabBarStyleApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.ShowTabBarApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.tabbar.ShowTabBarRedDotApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.GetMenuButtonBoundingClientRectApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.HideHomeButtonApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.HideNavigationBarLoadingApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.SetMenuButtonVisibilityApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.SetNavigationBarColorApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.SetNavigationBarTitleApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.ShowMorePanelApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.ui.titlebar.ShowNavigationBarLoadingApiHandler;
import com.bytedance.bdp.cpapi.impl.handler.user.HostLoginApiHandler;

/**
 * Has no fields and no constructor logic, so one instance can serve any number of lookups and
 * keeps nothing between them; all per-call data lives in the handler objects it returns. Because
 * the class is final, a new API name cannot be added by subclassing. Wiring one in takes an
 * import, a case in fetchApiHandler and a matching line in preloadClass.
 */
public final class MiniprogramApiHandlerFetcher implements IApiHandlerFetcher {

    /**
     * Resolves one call name to a new handler. Only apiInvokeInfo.getApiName() is read; the invoke
     * info object itself is never handed to a handler constructor, and contextService is forwarded
     * unchanged to whichever handler is chosen. Every successful lookup allocates a fresh
     * instance, so two calls with the same name get two distinct handler objects. A name that
     * matches no case returns null, so the result has to be checked before it is used.
     */
    @Override
    public AbsApiHandler fetchApiHandler(IApiRuntime contextService, ApiInvokeInfo apiInvokeInfo) {
        // Stays null unless a case below assigns it. There is no default branch, so this starting
        // value is exactly what an unrecognised name gets back.
        AbsApiHandler handler = null;
        // A switch on a String compares hash codes and then uses equals, so matching is exact and
        // case-sensitive: "getStorage" matches, while "GetStorage", "getstorage", "getStorage "
        // and the empty string fall through every label and leave handler null. Switching on a
        // null String reference throws NullPointerException at this point, before any case is
        // tried. Each label is a distinct constant, so the order of the cases never changes which
        // one is selected.
        switch (apiInvokeInfo.getApiName()) {
            // Every case follows the same three steps. It builds the handler with the shared
            // runtime and the descriptor named after the call, assigns the result, and breaks, so
            // no later case runs.
            case "sendUmengEventV1": {
                handler = new SendUmengEventV1ApiHandler(contextService, MiniprogramApiInfoHolder.SendUmengEventV1ApiInfo);
                // Without this break, control would fall through into the next case and overwrite
                // handler with a different class built from a different descriptor. Every case in
                // the switch ends with one for that reason.
                break;
            }
            case "getCloudStorageByLocation": {
                handler = new ApiGetCloudStorageByLocationHandler(contextService, MiniprogramApiInfoHolder.GetCloudStorageByLocationApiInfo);
                break;
            }
            // enableUserScreenRecord and disableUserScreenRecord build the same handler class. At
            // construction time the descriptor is the only input that differs, so
            // OperateUserScreenRecordAbilityApiHandler must tell enabling from disabling through
            // what it receives, not through a separate class.
            case "enableUserScreenRecord": {
                handler = new OperateUserScreenRecordAbilityApiHandler(contextService, MiniprogramApiInfoHolder.EnableUserScreenRecordApiInfo);
                break;
            }
            case "disableUserScreenRecord": {
                handler = new OperateUserScreenRecordAbilityApiHandler(contextService, MiniprogramApiInfoHolder.DisableUserScreenRecordApiInfo);
                break;
            }
            // This case and the five after it each map a name to a handler class of its own, with
            // a descriptor of the matching name. None of the six shares a class with any other
            // name in the switch, so a change to one of these classes reaches only its own call
            // name.
            case "checkFollowAwemeState": {
                handler = new CheckFollowAwemeStateApiHandler(contextService, MiniprogramApiInfoHolder.CheckFollowAwemeStateApiInfo);
                break;
            }
            case "openAwemeUserProfile": {
                handler = new OpenAwemeUserProfileApiHandler(contextService, MiniprogramApiInfoHolder.OpenAwemeUserProfileApiInfo);
                break;
            }
            case "followAwemeUser": {
                handler = new FollowAwemeUserApiHandler(contextService, MiniprogramApiInfoHolder.FollowAwemeUserApiInfo);
                break;
            }
            case "navigateToVideoView": {
                handler = new NavigateToVideoViewApiHandler(contextService, MiniprogramApiInfoHolder.NavigateToVideoViewApiInfo);
                break;
            }
            case "showEncourageCard": {
                handler = new ShowEncourageCardApiHandler(contextService, MiniprogramApiInfoHolder.ShowEncourageCardApiInfo);
                break;
            }
            case "showDouyinOpenAuth": {
                handler = new ShowDouyinOpenAuthApiHandler(contextService, MiniprogramApiInfoHolder.ShowDouyinOpenAuthApiInfo);
                break;
            }
            case "startFacialRecognitionVerify": {
                handler = new StartFacialRecognitionVerifyApiHandler(contextService, MiniprogramApiInfoHolder.StartFacialRecognitionVerifyApiInfo);
                break;
            }
            // The three payment entries each get their own handler class and descriptor. No
            // payment name reuses another's handler, so a change to one class affects only the
            // name that selects it.
            case "requestPayment": {
                handler = new RequestPaymentApiHandler(contextService, MiniprogramApiInfoHolder.RequestPaymentApiInfo);
                break;
            }
            case "requestWXPayment": {
                handler = new RequestWXPaymentApiHandler(contextService, MiniprogramApiInfoHolder.RequestWXPaymentApiInfo);
                break;
            }
            case "requestWXH5Payment": {
                handler = new RequestWXH5PaymentApiHandler(contextService, MiniprogramApiInfoHolder.RequestWXH5PaymentApiInfo);
                break;
            }
            // Traced for a call named "getLocation": the hash and equals checks select this label,
            // and a GetLocationApiHandler is constructed with the caller's runtime and
            // GetLocationApiInfo. break then leaves the switch, and that new object is the return
            // value.
            case "getLocation": {
                handler = new GetLocationApiHandler(contextService, MiniprogramApiInfoHolder.GetLocationApiInfo);
                break;
            }
            case "chooseLocation": {
                handler = new ChooseLocationApiHandler(contextService, MiniprogramApiInfoHolder.ChooseLocationApiInfo);
                break;
            }
            case "getUseDuration": {
                handler = new GetUseDurationApiHandler(contextService, MiniprogramApiInfoHolder.GetUseDurationApiInfo);
                break;
            }
            case "enableAccelerometer": {
                handler = new EnableAccelerometerApiHandler(contextService, MiniprogramApiInfoHolder.EnableAccelerometerApiInfo);
                break;
            }
            // startCompass and stopCompass both build CompassApiHandler. StartCompassApiInfo or
            // StopCompassApiInfo is the only constructor input that differs, so one handler class
            // serves both directions.
            case "startCompass": {
                handler = new CompassApiHandler(contextService, MiniprogramApiInfoHolder.StartCompassApiInfo);
                break;
            }
            case "stopCompass": {
                handler = new CompassApiHandler(contextService, MiniprogramApiInfoHolder.StopCompassApiInfo);
                break;
            }
            // onUserCaptureScreen and offUserCaptureScreen share UserCaptureScreenApiHandler in
            // the same way. A fresh handler is built for each lookup, so the off call never
            // receives the object that the on call produced. Any link between a registration and
            // its removal cannot rest on instance fields of these two handler objects.
            case "onUserCaptureScreen": {
                handler = new UserCaptureScreenApiHandler(contextService, MiniprogramApiInfoHolder.OnUserCaptureScreenApiInfo);
                break;
            }
            case "offUserCaptureScreen": {
                handler = new UserCaptureScreenApiHandler(contextService, MiniprogramApiInfoHolder.OffUserCaptureScreenApiInfo);
                break;
            }
            // The clipboard write and read go to two separate classes, SetClipboardDataApiHandler
            // and GetClipboardDataApiHandler, rather than one class with two descriptors.
            case "setClipboardData": {
                handler = new SetClipboardDataApiHandler(contextService, MiniprogramApiInfoHolder.SetClipboardDataApiInfo);
                break;
            }
            case "getClipboardData": {
                handler = new GetClipboardDataApiHandler(contextService, MiniprogramApiInfoHolder.GetClipboardDataApiInfo);
                break;
            }
            case "getConnectedWifi": {
                handler = new GetConnectedWifiApiHandler(contextService, MiniprogramApiInfoHolder.GetConnectedWifiApiInfo);
                break;
            }
            // getWifiList has a class of its own, while the listener pair that follows shares
            // ListenWifiListStateApiHandler. The query and the listener registration are therefore
            // handled by different classes.
            case "getWifiList": {
                handler = new GetWifiListApiHandler(contextService, MiniprogramApiInfoHolder.GetWifiListApiInfo);
                break;
            }
            case "onGetWifiList": {
                handler = new ListenWifiListStateApiHandler(contextService, MiniprogramApiInfoHolder.OnGetWifiListApiInfo);
                break;
            }
            // Same class as the onGetWifiList case above; only OffGetWifiListApiInfo distinguishes
            // removal from registration when the handler is built.
            case "offGetWifiList": {
                handler = new ListenWifiListStateApiHandler(contextService, MiniprogramApiInfoHolder.OffGetWifiListApiInfo);
                break;
            }
            // Each Sync name in this block has a handler class of its own. Unlike the storage and
            // file-system blocks further down, none of these Sync names has an asynchronous twin
            // anywhere in this switch.
            case "createCanvasEnvSync": {
                handler = new CreateCanvasEnvSyncApiHandler(contextService, MiniprogramApiInfoHolder.CreateCanvasEnvSyncApiInfo);
                break;
            }
            case "createHeliumCameraEnvSync": {
                handler = new CreateHeliumCameraEnvSyncApiHandler(contextService, MiniprogramApiInfoHolder.CreateHeliumCameraEnvSyncApiInfo);
                break;
            }
            case "getAppInfoSync": {
                handler = new GetAppInfoSyncApiHandler(contextService, MiniprogramApiInfoHolder.GetAppInfoSyncApiInfo);
                break;
            }
            case "getRenderEnvSync": {
                handler = new GetRenderEnvSyncApiHandler(contextService, MiniprogramApiInfoHolder.GetRenderEnvSyncApiInfo);
                break;
            }
            // getGeneralInfo sits among the Sync entries but has no Sync suffix, and its class
            // comes from the innerability package rather than the info package used by its
            // neighbours.
            case "getGeneralInfo": {
                handler = new GetGeneralInfoApiHandler(contextService, MiniprogramApiInfoHolder.GetGeneralInfoApiInfo);
                break;
            }
            case "getPerformanceTimingSync": {
                handler = new GetPerformanceTimingSyncApiHandler(contextService, MiniprogramApiInfoHolder.GetPerformanceTimingSyncApiInfo);
                break;
            }
            case "getAppbrandSettingsSync": {
                handler = new GetAppbrandSettingsSyncApiHandler(contextService, MiniprogramApiInfoHolder.GetAppbrandSettingsSyncApiInfo);
                break;
            }
            // The call name and the handler class name differ here. To find which API reaches
            // ShowActivityEnterApiHandler, search for the case label, not the class name.
            case "showActivityAd": {
                handler = new ShowActivityEnterApiHandler(contextService, MiniprogramApiInfoHolder.ShowActivityAdApiInfo);
                break;
            }
            case "chooseImage": {
                handler = new ChooseImageApiHandler(contextService, MiniprogramApiInfoHolder.ChooseImageApiInfo);
                break;
            }
            // saveImageToPhotosAlbum reaches SaveImageToAlbumApiHandler. The descriptor keeps the
            // full call name, while the class name is shorter and so is not found by searching for
            // the call name.
            case "saveImageToPhotosAlbum": {
                handler = new SaveImageToAlbumApiHandler(contextService, MiniprogramApiInfoHolder.SaveImageToPhotosAlbumApiInfo);
                break;
            }
            case "previewImage": {
                handler = new PreviewImageApiHandler(contextService, MiniprogramApiInfoHolder.PreviewImageApiInfo);
                break;
            }
            case "prefetchImages": {
                handler = new PrefetchImagesApiHandler(contextService, MiniprogramApiInfoHolder.PrefetchImagesApiInfo);
                break;
            }
            case "compressImage": {
                handler = new CompressImageApiHandler(contextService, MiniprogramApiInfoHolder.CompressImageApiInfo);
                break;
            }
            case "getImageInfo": {
                handler = new GetImageInfoApiHandler(contextService, MiniprogramApiInfoHolder.GetImageInfoApiInfo);
                break;
            }
            // base64ToTempFilePath and the Sync case below share
            // Base64ToTempFilePathTwinApiHandler and differ only in descriptor. getExtConfig and
            // getBatteryInfo use the same pattern further down.
            case "base64ToTempFilePath": {
                handler = new Base64ToTempFilePathTwinApiHandler(contextService, MiniprogramApiInfoHolder.Base64ToTempFilePathApiInfo);
                break;
            }
            case "base64ToTempFilePathSync": {
                handler = new Base64ToTempFilePathTwinApiHandler(contextService, MiniprogramApiInfoHolder.Base64ToTempFilePathSyncApiInfo);
                break;
            }
            case "operateRecorder": {
                handler = new OperateRecorderApiHandler(contextService, MiniprogramApiInfoHolder.OperateRecorderApiInfo);
                break;
            }
            // Audio instances are split across several classes: creation, operation, destruction
            // and state setting each have their own handler. Only the state getter is shared,
            // between an async name and a Sync name. Because each lookup builds a new handler, the
            // handler returned for createAudioInstance is not the object that later operateAudio
            // or destroyAudioInstance calls receive.
            case "createAudioInstance": {
                handler = new CreateAudioInstanceApiHandler(contextService, MiniprogramApiInfoHolder.CreateAudioInstanceApiInfo);
                break;
            }
            case "operateAudio": {
                handler = new OperateAudioApiHandler(contextService, MiniprogramApiInfoHolder.OperateAudioApiInfo);
                break;
            }
            case "destroyAudioInstance": {
                handler = new DestroyAudioInstanceApiHandler(contextService, MiniprogramApiInfoHolder.DestroyAudioInstanceApiInfo);
                break;
            }
            case "setAudioState": {
                handler = new SetAudioStateApiHandler(contextService, MiniprogramApiInfoHolder.SetAudioStateApiInfo);
                break;
            }
            case "getAudioState": {
                handler = new GetAudioStateApiHandler(contextService, MiniprogramApiInfoHolder.GetAudioStateApiInfo);
                break;
            }
            // Same GetAudioStateApiHandler class as getAudioState above; GetAudioStateSyncApiInfo
            // is the only constructor argument that differs between the two names.
            case "getAudioStateSync": {
                handler = new GetAudioStateApiHandler(contextService, MiniprogramApiInfoHolder.GetAudioStateSyncApiInfo);
                break;
            }
            case "getBackgroundAudioContext": {
                handler = new GetBackgroundAudioContextApiHandler(contextService, MiniprogramApiInfoHolder.GetBackgroundAudioContextApiInfo);
                break;
            }
            // operateBgAudio, setBgAudioState and getBgAudioState use the short form Bg in the
            // call name, but their classes spell out BackgroundAudio. A search of the handler
            // package for the call name will not find them.
            case "operateBgAudio": {
                handler = new OperateBackgroundAudioApiHandler(contextService, MiniprogramApiInfoHolder.OperateBgAudioApiInfo);
                break;
            }
            case "setBgAudioState": {
                handler = new SetBackgroundAudioStateApiHandler(contextService, MiniprogramApiInfoHolder.SetBgAudioStateApiInfo);
                break;
            }
            case "getBgAudioState": {
                handler = new GetBackgroundAudioStateApiHandler(contextService, MiniprogramApiInfoHolder.GetBgAudioStateApiInfo);
                break;
            }
            // Choosing a video and saving one go to two separate classes. The save case, like the
            // image save above, drops "Photos" from the class name while keeping it in the call
            // name.
            case "chooseVideo": {
                handler = new ChooseVideoApiHandler(contextService, MiniprogramApiInfoHolder.ChooseVideoApiInfo);
                break;
            }
            case "saveVideoToPhotosAlbum": {
                handler = new SaveVideoToAlbumApiHandler(contextService, MiniprogramApiInfoHolder.SaveVideoToPhotosAlbumApiInfo);
                break;
            }
            // This create and operate pair uses two different classes, as do the ad and network
            // task pairs below. Because every lookup builds a new object, the create handler and
            // the operate handler never share an instance.
            case "createPreloadVideoTask": {
                handler = new CreatePreloadVideoTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreatePreloadVideoTaskApiInfo);
                break;
            }
            case "operatePreloadVideoTask": {
                handler = new OperatePreloadVideoTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperatePreloadVideoTaskApiInfo);
                break;
            }
            case "openDocument": {
                handler = new OpenDocumentApiHandler(contextService, MiniprogramApiInfoHolder.OpenDocumentApiInfo);
                break;
            }
            // Banner ads have three separate classes for create, update and operate. Video ads
            // below have only create and operate.
            case "createBannerAd": {
                handler = new CreateBannerAdApiHandler(contextService, MiniprogramApiInfoHolder.CreateBannerAdApiInfo);
                break;
            }
            case "updateBannerAd": {
                handler = new UpdateBannerAdApiHandler(contextService, MiniprogramApiInfoHolder.UpdateBannerAdApiInfo);
                break;
            }
            case "operateBannerAd": {
                handler = new OperateBannerAdApiHandler(contextService, MiniprogramApiInfoHolder.OperateBannerAdApiInfo);
                break;
            }
            case "createVideoAd": {
                handler = new CreateVideoAdApiHandler(contextService, MiniprogramApiInfoHolder.CreateVideoAdApiInfo);
                break;
            }
            case "operateVideoAd": {
                handler = new OperateVideoAdApiHandler(contextService, MiniprogramApiInfoHolder.OperateVideoAdApiInfo);
                break;
            }
            // The interstitial and e-commerce ad names each select a single class of their own. No
            // other name in the switch reaches either class.
            case "operateInterstitialAd": {
                handler = new OperateInterstitialAdApiHandler(contextService, MiniprogramApiInfoHolder.OperateInterstitialAdApiInfo);
                break;
            }
            case "showECommerceAd": {
                handler = new ShowECommerceAdApiHandler(contextService, MiniprogramApiInfoHolder.ShowECommerceAdApiInfo);
                break;
            }
            // These four cases come from the file package and have no Sync counterparts. The
            // file-system operations that start at the access case come in async and Sync pairs
            // instead.
            case "getFileInfo": {
                handler = new ApiGetFileInfoHandler(contextService, MiniprogramApiInfoHolder.GetFileInfoApiInfo);
                break;
            }
            case "getSavedFileList": {
                handler = new ApiGetSavedFileListHandler(contextService, MiniprogramApiInfoHolder.GetSavedFileListApiInfo);
                break;
            }
            case "getSavedFileInfo": {
                handler = new ApiGetSavedFileInfoHandler(contextService, MiniprogramApiInfoHolder.GetSavedFileInfoApiInfo);
                break;
            }
            case "removeSavedFile": {
                handler = new ApiRemoveSavedFileHandler(contextService, MiniprogramApiInfoHolder.RemoveSavedFileApiInfo);
                break;
            }
            // The navigation bar, menu button and home button cases each construct a distinct
            // class. Showing and hiding the loading indicator are two classes rather than one
            // class with two descriptors, which is the opposite choice from the compass and
            // share-menu pairs.
            case "setNavigationBarTitle": {
                handler = new SetNavigationBarTitleApiHandler(contextService, MiniprogramApiInfoHolder.SetNavigationBarTitleApiInfo);
                break;
            }
            case "setMenuButtonVisibility": {
                handler = new SetMenuButtonVisibilityApiHandler(contextService, MiniprogramApiInfoHolder.SetMenuButtonVisibilityApiInfo);
                break;
            }
            case "showMorePanel": {
                handler = new ShowMorePanelApiHandler(contextService, MiniprogramApiInfoHolder.ShowMorePanelApiInfo);
                break;
            }
            case "setNavigationBarColor": {
                handler = new SetNavigationBarColorApiHandler(contextService, MiniprogramApiInfoHolder.SetNavigationBarColorApiInfo);
                break;
            }
            case "showNavigationBarLoading": {
                handler = new ShowNavigationBarLoadingApiHandler(contextService, MiniprogramApiInfoHolder.ShowNavigationBarLoadingApiInfo);
                break;
            }
            case "hideNavigationBarLoading": {
                handler = new HideNavigationBarLoadingApiHandler(contextService, MiniprogramApiInfoHolder.HideNavigationBarLoadingApiInfo);
                break;
            }
            case "hideHomeButton": {
                handler = new HideHomeButtonApiHandler(contextService, MiniprogramApiInfoHolder.HideHomeButtonApiInfo);
                break;
            }
            case "getMenuButtonBoundingClientRect": {
                handler = new GetMenuButtonBoundingClientRectApiHandler(contextService, MiniprogramApiInfoHolder.GetMenuButtonBoundingClientRectApiInfo);
                break;
            }
            // Starting and stopping pull-down refresh also use two separate classes, with no
            // shared descriptor.
            case "startPullDownRefresh": {
                handler = new StartPullDownRefreshApiHandler(contextService, MiniprogramApiInfoHolder.StartPullDownRefreshApiInfo);
                break;
            }
            case "stopPullDownRefresh": {
                handler = new StopPullDownRefreshApiHandler(contextService, MiniprogramApiInfoHolder.StopPullDownRefreshApiInfo);
                break;
            }
            // The keyboard value setter and the keyboard hide action map to two different classes
            // in the keyboard package.
            case "setKeyboardValue": {
                handler = new SetKeyboardValueApiHandler(contextService, MiniprogramApiInfoHolder.SetKeyboardValueApiInfo);
                break;
            }
            case "hideKeyboard": {
                handler = new HideKeyboardApiHandler(contextService, MiniprogramApiInfoHolder.HideKeyboardApiInfo);
                break;
            }
            // The eight tab bar cases from here to hideTabBarRedDot follow a strict one-to-one
            // pattern: each call name has its own class and its own descriptor, and none reuses
            // either.
            case "showTabBar": {
                handler = new ShowTabBarApiHandler(contextService, MiniprogramApiInfoHolder.ShowTabBarApiInfo);
                break;
            }
            case "hideTabBar": {
                handler = new HideTabBarApiHandler(contextService, MiniprogramApiInfoHolder.HideTabBarApiInfo);
                break;
            }
            case "setTabBarStyle": {
                handler = new SetTabBarStyleApiHandler(contextService, MiniprogramApiInfoHolder.SetTabBarStyleApiInfo);
                break;
            }
            case "setTabBarItem": {
                handler = new SetTabBarItemApiHandler(contextService, MiniprogramApiInfoHolder.SetTabBarItemApiInfo);
                break;
            }
            case "setTabBarBadge": {
                handler = new SetTabBarBadgeApiHandler(contextService, MiniprogramApiInfoHolder.SetTabBarBadgeApiInfo);
                break;
            }
            case "removeTabBarBadge": {
                handler = new RemoveTabBarBadgeApiHandler(contextService, MiniprogramApiInfoHolder.RemoveTabBarBadgeApiInfo);
                break;
            }
            case "showTabBarRedDot": {
                handler = new ShowTabBarRedDotApiHandler(contextService, MiniprogramApiInfoHolder.ShowTabBarRedDotApiInfo);
                break;
            }
            case "hideTabBarRedDot": {
                handler = new HideTabBarRedDotApiHandler(contextService, MiniprogramApiInfoHolder.HideTabBarRedDotApiInfo);
                break;
            }
            // Showing and hiding the interaction bar map to two separate classes, matching the tab
            // bar pattern rather than the shared-class pairs.
            case "showInteractionBar": {
                handler = new ShowInteractionBarApiHandler(contextService, MiniprogramApiInfoHolder.ShowInteractionBarApiInfo);
                break;
            }
            case "hideInteractionBar": {
                handler = new HideInteractionBarApiHandler(contextService, MiniprogramApiInfoHolder.HideInteractionBarApiInfo);
                break;
            }
            // The eight cases from here through reportAppLog each map to a distinct handler class
            // in the analysis or innerability packages. Each passes a descriptor named after its
            // call.
            case "reportAnalytics": {
                handler = new ReportAnalyticsApiHandler(contextService, MiniprogramApiInfoHolder.ReportAnalyticsApiInfo);
                break;
            }
            case "setAnalyticsConfigSync": {
                handler = new SetAnalyticsConfigSyncApiHandler(contextService, MiniprogramApiInfoHolder.SetAnalyticsConfigSyncApiInfo);
                break;
            }
            case "systemLog": {
                handler = new SystemLogApiHandler(contextService, MiniprogramApiInfoHolder.SystemLogApiInfo);
                break;
            }
            // The call name spells Timeline with a lower-case l, while the class is
            // ReportTimeLinePointsApiHandler. Callers must send the case label exactly, and a
            // search must allow for the different capitalisation.
            case "reportTimelinePoints": {
                handler = new ReportTimeLinePointsApiHandler(contextService, MiniprogramApiInfoHolder.ReportTimelinePointsApiInfo);
                break;
            }
            case "reportJsRuntimeError": {
                handler = new ReportJsRuntimeErrorApiHandler(contextService, MiniprogramApiInfoHolder.ReportJsRuntimeErrorApiInfo);
                break;
            }
            case "sentryReport": {
                handler = new SentryReportApiHandler(contextService, MiniprogramApiInfoHolder.SentryReportApiInfo);
                break;
            }
            case "reportMetrics": {
                handler = new ReportMetricsApiHandler(contextService, MiniprogramApiInfoHolder.ReportMetricsApiInfo);
                break;
            }
            case "reportAppLog": {
                handler = new ReportAppLogApiHandler(contextService, MiniprogramApiInfoHolder.ReportAppLogApiInfo);
                break;
            }
            // showShareMenu and hideShareMenu share SetShareMenuVisibleApiHandler. The descriptor
            // is the only constructor input that tells showing from hiding.
            case "showShareMenu": {
                handler = new SetShareMenuVisibleApiHandler(contextService, MiniprogramApiInfoHolder.ShowShareMenuApiInfo);
                break;
            }
            case "hideShareMenu": {
                handler = new SetShareMenuVisibleApiHandler(contextService, MiniprogramApiInfoHolder.HideShareMenuApiInfo);
                break;
            }
            case "shareAppMessageDirectly": {
                handler = new ShareAppMessageDirectlyApiHandler(contextService, MiniprogramApiInfoHolder.ShareAppMessageDirectlyApiInfo);
                break;
            }
            // shareVideo is served by ShareAppMessageDirectlyApiHandler, the same class as
            // shareAppMessageDirectly. ShareVideoApiInfo is all that separates the two at
            // construction, so a change to that class affects both names.
            case "shareVideo": {
                handler = new ShareAppMessageDirectlyApiHandler(contextService, MiniprogramApiInfoHolder.ShareVideoApiInfo);
                break;
            }
            // The storage block pairs each asynchronous name with a Sync name on the same handler
            // class: getStorage with getStorageSync, and likewise for getStorageInfo,
            // removeStorage, setStorage and clearStorage. Traced for "setStorageSync": the label
            // selects ApiSetStorageHandler and passes SetStorageSyncApiInfo, while "setStorage"
            // builds the same class with SetStorageApiInfo. As far as construction goes, the
            // descriptor is the only thing that differs between the two.
            case "getStorage": {
                handler = new ApiGetStorageHandler(contextService, MiniprogramApiInfoHolder.GetStorageApiInfo);
                break;
            }
            case "getStorageSync": {
                handler = new ApiGetStorageHandler(contextService, MiniprogramApiInfoHolder.GetStorageSyncApiInfo);
                break;
            }
            case "getStorageInfo": {
                handler = new ApiGetStorageInfoHandler(contextService, MiniprogramApiInfoHolder.GetStorageInfoApiInfo);
                break;
            }
            case "getStorageInfoSync": {
                handler = new ApiGetStorageInfoHandler(contextService, MiniprogramApiInfoHolder.GetStorageInfoSyncApiInfo);
                break;
            }
            case "removeStorage": {
                handler = new ApiRemoveStorageHandler(contextService, MiniprogramApiInfoHolder.RemoveStorageApiInfo);
                break;
            }
            case "removeStorageSync": {
                handler = new ApiRemoveStorageHandler(contextService, MiniprogramApiInfoHolder.RemoveStorageSyncApiInfo);
                break;
            }
            case "setStorage": {
                handler = new ApiSetStorageHandler(contextService, MiniprogramApiInfoHolder.SetStorageApiInfo);
                break;
            }
            case "setStorageSync": {
                handler = new ApiSetStorageHandler(contextService, MiniprogramApiInfoHolder.SetStorageSyncApiInfo);
                break;
            }
            // clearStorage and clearStorageSync close the five storage pairs. Both build
            // ApiClearStorageHandler and differ only in descriptor.
            case "clearStorage": {
                handler = new ApiClearStorageHandler(contextService, MiniprogramApiInfoHolder.ClearStorageApiInfo);
                break;
            }
            case "clearStorageSync": {
                handler = new ApiClearStorageHandler(contextService, MiniprogramApiInfoHolder.ClearStorageSyncApiInfo);
                break;
            }
            // operateInternalStorageSync has no async twin. Its class name does not repeat the
            // call name, so searching for the call name will not find the class.
            case "operateInternalStorageSync": {
                handler = new ApiOptInternalStorageSyncHandler(contextService, MiniprogramApiInfoHolder.OperateInternalStorageSyncApiInfo);
                break;
            }
            // measureText is served by CanvasMeasureTxtAPiHandler from the ui.canvas package. Note
            // the class name's unusual spelling and capitalisation when searching for it.
            case "measureText": {
                handler = new CanvasMeasureTxtAPiHandler(contextService, MiniprogramApiInfoHolder.MeasureTextApiInfo);
                break;
            }
            // Of the three Dxpp cases, only the status query has a Sync call name, yet its class
            // GetDxppTaskStatusApiHandler carries no Sync suffix.
            case "createDxppTask": {
                handler = new CreateDxppTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateDxppTaskApiInfo);
                break;
            }
            case "operateDxppTask": {
                handler = new OperateDxppTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateDxppTaskApiInfo);
                break;
            }
            case "getDxppTaskStatusSync": {
                handler = new GetDxppTaskStatusApiHandler(contextService, MiniprogramApiInfoHolder.GetDxppTaskStatusSyncApiInfo);
                break;
            }
            // The five routing cases each use a separate class from the route package.
            // navigateBack here is not navigateBackMiniProgram further down, which maps to
            // NavigateBackMiniProgramApiHandler in another package.
            case "navigateTo": {
                handler = new ApiNavigateToHandler(contextService, MiniprogramApiInfoHolder.NavigateToApiInfo);
                break;
            }
            case "navigateBack": {
                handler = new ApiNavigateBackHandler(contextService, MiniprogramApiInfoHolder.NavigateBackApiInfo);
                break;
            }
            case "redirectTo": {
                handler = new ApiRedirectToHandler(contextService, MiniprogramApiInfoHolder.RedirectToApiInfo);
                break;
            }
            case "reLaunch": {
                handler = new ApiReLaunchHandler(contextService, MiniprogramApiInfoHolder.ReLaunchApiInfo);
                break;
            }
            case "switchTab": {
                handler = new ApiSwitchTabHandler(contextService, MiniprogramApiInfoHolder.SwitchTabApiInfo);
                break;
            }
            // getExtConfig and getExtConfigSync share GetExtConfigTwinApiHandler and differ only
            // in the descriptor passed to it.
            case "getExtConfig": {
                handler = new GetExtConfigTwinApiHandler(contextService, MiniprogramApiInfoHolder.GetExtConfigApiInfo);
                break;
            }
            case "getExtConfigSync": {
                handler = new GetExtConfigTwinApiHandler(contextService, MiniprogramApiInfoHolder.GetExtConfigSyncApiInfo);
                break;
            }
            case "scanCode": {
                handler = new ScanCodeApiHandler(contextService, MiniprogramApiInfoHolder.ScanCodeApiInfo);
                break;
            }
            // Setting and reading screen brightness use two classes, as do setting and reading
            // system volume below. None of these device pairs shares a handler.
            case "setScreenBrightness": {
                handler = new SetScreenBrightnessApiHandler(contextService, MiniprogramApiInfoHolder.SetScreenBrightnessApiInfo);
                break;
            }
            case "getScreenBrightness": {
                handler = new GetScreenBrightnessApiHandler(contextService, MiniprogramApiInfoHolder.GetScreenBrightnessApiInfo);
                break;
            }
            case "setKeepScreenOn": {
                handler = new SetKeepScreenOnApiHandler(contextService, MiniprogramApiInfoHolder.SetKeepScreenOnApiInfo);
                break;
            }
            case "setSystemVolume": {
                handler = new SetSystemVolumeApiHandler(contextService, MiniprogramApiInfoHolder.SetSystemVolumeApiInfo);
                break;
            }
            case "getSystemVolume": {
                handler = new GetSystemVolumeApiHandler(contextService, MiniprogramApiInfoHolder.GetSystemVolumeApiInfo);
                break;
            }
            // getBatteryInfoSync comes before getBatteryInfo here, the reverse of the
            // async-then-Sync order used elsewhere. Order in a switch does not affect matching,
            // and both names build GetBatteryInfoTwinApiHandler with their own descriptor.
            case "getBatteryInfoSync": {
                handler = new GetBatteryInfoTwinApiHandler(contextService, MiniprogramApiInfoHolder.GetBatteryInfoSyncApiInfo);
                break;
            }
            case "getBatteryInfo": {
                handler = new GetBatteryInfoTwinApiHandler(contextService, MiniprogramApiInfoHolder.GetBatteryInfoApiInfo);
                break;
            }
            // vibrateLong and vibrateShort share VibrateApiHandler. At construction,
            // VibrateLongApiInfo versus VibrateShortApiInfo is the only difference between the two
            // calls.
            case "vibrateLong": {
                handler = new VibrateApiHandler(contextService, MiniprogramApiInfoHolder.VibrateLongApiInfo);
                break;
            }
            case "vibrateShort": {
                handler = new VibrateApiHandler(contextService, MiniprogramApiInfoHolder.VibrateShortApiInfo);
                break;
            }
            case "getNetworkType": {
                handler = new GetNetworkTypeApiHandler(contextService, MiniprogramApiInfoHolder.GetNetworkTypeApiInfo);
                break;
            }
            // exitMiniProgram and navigateBackMiniProgram are different classes from different
            // packages, lifecycle and appnavigate.
            case "exitMiniProgram": {
                handler = new ApiExitMiniProgramHandler(contextService, MiniprogramApiInfoHolder.ExitMiniProgramApiInfo);
                break;
            }
            case "navigateBackMiniProgram": {
                handler = new NavigateBackMiniProgramApiHandler(contextService, MiniprogramApiInfoHolder.NavigateBackMiniProgramApiInfo);
                break;
            }
            // The user profile, user relation, customer service and chat group cases each map to a
            // class of their own from the host or im packages.
            case "openUserProfile": {
                handler = new OpenUserProfileApiHandler(contextService, MiniprogramApiInfoHolder.OpenUserProfileApiInfo);
                break;
            }
            case "dealUserRelation": {
                handler = new DealUserRelationApiHandler(contextService, MiniprogramApiInfoHolder.DealUserRelationApiInfo);
                break;
            }
            case "openCustomerService": {
                handler = new OpenCustomerServiceApiHandler(contextService, MiniprogramApiInfoHolder.OpenCustomerServiceApiInfo);
                break;
            }
            case "joinChatGroup": {
                handler = new JoinChatGroupApiHandler(contextService, MiniprogramApiInfoHolder.JoinChatGroupApiInfo);
                break;
            }
            // requestSubscribeMessage reaches SubscribeMessageApiHandler. The class name drops the
            // "request" prefix that the call name has.
            case "requestSubscribeMessage": {
                handler = new SubscribeMessageApiHandler(contextService, MiniprogramApiInfoHolder.RequestSubscribeMessageApiInfo);
                break;
            }
            // launchApp and launchAppDirectly, further down, reach different classes,
            // LaunchAppHandler and ApiLaunchAppDirectlyHandler, although both come from the extra
            // package.
            case "launchApp": {
                handler = new LaunchAppHandler(contextService, MiniprogramApiInfoHolder.LaunchAppApiInfo);
                break;
            }
            case "authorize": {
                handler = new AuthorizeApiHandler(contextService, MiniprogramApiInfoHolder.AuthorizeApiInfo);
                break;
            }
            // Checking for and adding a shortcut are two separate classes in the shortcut package.
            case "checkShortcut": {
                handler = new ApiCheckShortcutHandler(contextService, MiniprogramApiInfoHolder.CheckShortcutApiInfo);
                break;
            }
            case "addShortcut": {
                handler = new ApiAddShortcutHandler(contextService, MiniprogramApiInfoHolder.AddShortcutApiInfo);
                break;
            }
            // The two names with a leading underscore share GetPhoneNumberApiHandler and differ
            // only in descriptor. The underscore is part of the label, so a caller that sends the
            // name without it matches nothing and gets null.
            case "_webviewGetPhoneNumber": {
                handler = new GetPhoneNumberApiHandler(contextService, MiniprogramApiInfoHolder._webviewGetPhoneNumberApiInfo);
                break;
            }
            case "_serviceGetPhoneNumber": {
                handler = new GetPhoneNumberApiHandler(contextService, MiniprogramApiInfoHolder._serviceGetPhoneNumberApiInfo);
                break;
            }
            // The local phone number and its token use two separate classes; neither shares a
            // class with the underscore-prefixed phone number names above.
            case "getLocalPhoneNumber": {
                handler = new GetLocalPhoneNumberApiHandler(contextService, MiniprogramApiInfoHolder.GetLocalPhoneNumberApiInfo);
                break;
            }
            case "getLocalPhoneNumberToken": {
                handler = new GetLocalPhoneNumberTokenApiHandler(contextService, MiniprogramApiInfoHolder.GetLocalPhoneNumberTokenApiInfo);
                break;
            }
            // login here and hostLogin near the end of the switch use different classes,
            // LoginApiHandler and HostLoginApiHandler, from different packages.
            case "login": {
                handler = new LoginApiHandler(contextService, MiniprogramApiInfoHolder.LoginApiInfo);
                break;
            }
            case "checkSession": {
                handler = new CheckSessionApiHandler(contextService, MiniprogramApiInfoHolder.CheckSessionApiInfo);
                break;
            }
            case "getUserInfo": {
                handler = new GetUserInfoApiHandler(contextService, MiniprogramApiInfoHolder.GetUserInfoApiInfo);
                break;
            }
            // Follow button creation and operation are split across two classes, following the
            // same create and operate pattern as the ads and network tasks.
            case "createFollowButton": {
                handler = new ApiCreateFollowButtonHandler(contextService, MiniprogramApiInfoHolder.CreateFollowButtonApiInfo);
                break;
            }
            case "operateFollowButton": {
                handler = new ApiOperateFollowButtonHandler(contextService, MiniprogramApiInfoHolder.OperateFollowButtonApiInfo);
                break;
            }
            case "checkFollowState": {
                handler = new ApiCheckFollowStateHandler(contextService, MiniprogramApiInfoHolder.CheckFollowStateApiInfo);
                break;
            }
            case "followOfficialAccount": {
                handler = new ApiFollowOfficialAccountHandler(contextService, MiniprogramApiInfoHolder.FollowOfficialAccountApiInfo);
                break;
            }
            // getCloudStorageByLocation, handled at the top of the switch, comes from the
            // open.opendata package. These four cloud storage cases come from the opendata
            // package.
            case "getCloudStorageByRelation": {
                handler = new ApiGetCloudStorageByRelationHandler(contextService, MiniprogramApiInfoHolder.GetCloudStorageByRelationApiInfo);
                break;
            }
            case "getUserCloudStorage": {
                handler = new ApiGetUserCloudStorageHandler(contextService, MiniprogramApiInfoHolder.GetUserCloudStorageApiInfo);
                break;
            }
            case "setUserCloudStorage": {
                handler = new ApiSetUserCloudStorageHandler(contextService, MiniprogramApiInfoHolder.SetUserCloudStorageApiInfo);
                break;
            }
            case "removeUserCloudStorage": {
                handler = new ApiRemoveUserCloudStorageHandler(contextService, MiniprogramApiInfoHolder.RemoveUserCloudStorageApiInfo);
                break;
            }
            // Reading settings and opening the settings page map to separate classes in the
            // preference package.
            case "getSetting": {
                handler = new GetSettingApiHandler(contextService, MiniprogramApiInfoHolder.GetSettingApiInfo);
                break;
            }
            case "openSetting": {
                handler = new OpenSettingApiHandler(contextService, MiniprogramApiInfoHolder.OpenSettingApiInfo);
                break;
            }
            // The favorites block has two add entries, addToFavorites and addToUserFavorites, each
            // with its own class. isInUserFavoritesSync is the only Sync name among the seven
            // favorites cases.
            case "isInUserFavoritesSync": {
                handler = new IsInUserFavoritesSyncApiHandler(contextService, MiniprogramApiInfoHolder.IsInUserFavoritesSyncApiInfo);
                break;
            }
            case "addToFavorites": {
                handler = new AddToFavoritesApiHandler(contextService, MiniprogramApiInfoHolder.AddToFavoritesApiInfo);
                break;
            }
            case "addToUserFavorites": {
                handler = new AddToUserFavoritesApiHandler(contextService, MiniprogramApiInfoHolder.AddToUserFavoritesApiInfo);
                break;
            }
            case "getFavoritesList": {
                handler = new GetFavoritesListApiHandler(contextService, MiniprogramApiInfoHolder.GetFavoritesListApiInfo);
                break;
            }
            case "removeFromFavorites": {
                handler = new RemoveFromFavoritesApiHandler(contextService, MiniprogramApiInfoHolder.RemoveFromFavoritesApiInfo);
                break;
            }
            case "sortFavorites": {
                handler = new SortFavoritesApiHandler(contextService, MiniprogramApiInfoHolder.SortFavoritesApiInfo);
                break;
            }
            case "showFavoriteGuide": {
                handler = new ShowFavoriteGuideApiHandler(contextService, MiniprogramApiInfoHolder.ShowFavoriteGuideApiInfo);
                break;
            }
            // From access to writeFileSync, each file-system name comes as an async and Sync pair
            // built on one shared class, eleven classes in all. Traced for "mkdirSync":
            // ApiMkDirHandler is built with MkdirSyncApiInfo, while "mkdir" gives the same class
            // with MkdirApiInfo.
            case "access": {
                handler = new ApiAccessHandler(contextService, MiniprogramApiInfoHolder.AccessApiInfo);
                break;
            }
            case "accessSync": {
                handler = new ApiAccessHandler(contextService, MiniprogramApiInfoHolder.AccessSyncApiInfo);
                break;
            }
            case "copyFile": {
                handler = new ApiCopyFileHandler(contextService, MiniprogramApiInfoHolder.CopyFileApiInfo);
                break;
            }
            case "copyFileSync": {
                handler = new ApiCopyFileHandler(contextService, MiniprogramApiInfoHolder.CopyFileSyncApiInfo);
                break;
            }
            case "mkdir": {
                handler = new ApiMkDirHandler(contextService, MiniprogramApiInfoHolder.MkdirApiInfo);
                break;
            }
            case "mkdirSync": {
                handler = new ApiMkDirHandler(contextService, MiniprogramApiInfoHolder.MkdirSyncApiInfo);
                break;
            }
            case "readdir": {
                handler = new ApiReadDirHandler(contextService, MiniprogramApiInfoHolder.ReaddirApiInfo);
                break;
            }
            case "readdirSync": {
                handler = new ApiReadDirHandler(contextService, MiniprogramApiInfoHolder.ReaddirSyncApiInfo);
                break;
            }
            case "rename": {
                handler = new ApiRenameHandler(contextService, MiniprogramApiInfoHolder.RenameApiInfo);
                break;
            }
            case "renameSync": {
                handler = new ApiRenameHandler(contextService, MiniprogramApiInfoHolder.RenameSyncApiInfo);
                break;
            }
            case "rmdir": {
                handler = new ApiRmDirHandler(contextService, MiniprogramApiInfoHolder.RmdirApiInfo);
                break;
            }
            case "rmdirSync": {
                handler = new ApiRmDirHandler(contextService, MiniprogramApiInfoHolder.RmdirSyncApiInfo);
                break;
            }
            // saveFile and saveFileSync use ApiSaveFileHandler from the filesystem package. The
            // saved-file list, info and removal handlers at the getFileInfo cases come from the
            // file package instead.
            case "saveFile": {
                handler = new ApiSaveFileHandler(contextService, MiniprogramApiInfoHolder.SaveFileApiInfo);
                break;
            }
            case "saveFileSync": {
                handler = new ApiSaveFileHandler(contextService, MiniprogramApiInfoHolder.SaveFileSyncApiInfo);
                break;
            }
            case "stat": {
                handler = new ApiStatHandler(contextService, MiniprogramApiInfoHolder.StatApiInfo);
                break;
            }
            case "statSync": {
                handler = new ApiStatHandler(contextService, MiniprogramApiInfoHolder.StatSyncApiInfo);
                break;
            }
            case "unlink": {
                handler = new ApiUnLinkHandler(contextService, MiniprogramApiInfoHolder.UnlinkApiInfo);
                break;
            }
            case "unlinkSync": {
                handler = new ApiUnLinkHandler(contextService, MiniprogramApiInfoHolder.UnlinkSyncApiInfo);
                break;
            }
            case "readFile": {
                handler = new ApiReadFileHandler(contextService, MiniprogramApiInfoHolder.ReadFileApiInfo);
                break;
            }
            case "readFileSync": {
                handler = new ApiReadFileHandler(contextService, MiniprogramApiInfoHolder.ReadFileSyncApiInfo);
                break;
            }
            case "writeFile": {
                handler = new ApiWriteFileHandler(contextService, MiniprogramApiInfoHolder.WriteFileApiInfo);
                break;
            }
            case "writeFileSync": {
                handler = new ApiWriteFileHandler(contextService, MiniprogramApiInfoHolder.WriteFileSyncApiInfo);
                break;
            }
            // unzip and protocolPathToAbsPath end the file-system block and have no Sync twins,
            // unlike the eleven pairs above them.
            case "unzip": {
                handler = new ApiUnZipHandler(contextService, MiniprogramApiInfoHolder.UnzipApiInfo);
                break;
            }
            case "protocolPathToAbsPath": {
                handler = new ApiProtocolPathToAbsPathHandler(contextService, MiniprogramApiInfoHolder.ProtocolPathToAbsPathApiInfo);
                break;
            }
            // applyUpdate and onBeforeCloseReturnSync each map to a single class of their own,
            // from the asyncupdate and lifecycle packages.
            case "applyUpdate": {
                handler = new ApplyUpdateApiHandler(contextService, MiniprogramApiInfoHolder.ApplyUpdateApiInfo);
                break;
            }
            case "onBeforeCloseReturnSync": {
                handler = new OnBeforeCloseReturnSyncApiHandler(contextService, MiniprogramApiInfoHolder.OnBeforeCloseReturnSyncApiInfo);
                break;
            }
            // getHostLaunchQuery and getHostLaunchQuerySync share ApiGetHostLaunchQueryHandler and
            // differ only in descriptor.
            case "getHostLaunchQuery": {
                handler = new ApiGetHostLaunchQueryHandler(contextService, MiniprogramApiInfoHolder.GetHostLaunchQueryApiInfo);
                break;
            }
            case "getHostLaunchQuerySync": {
                handler = new ApiGetHostLaunchQueryHandler(contextService, MiniprogramApiInfoHolder.GetHostLaunchQuerySyncApiInfo);
                break;
            }
            // Unlike the storage and file-system pairs, callHostMethodSync and callHostMethod use
            // two different classes. The Sync and async paths for host method calls are therefore
            // separate code, not one class fed two descriptors.
            case "callHostMethodSync": {
                handler = new CallHostMethodSyncApiHandler(contextService, MiniprogramApiInfoHolder.CallHostMethodSyncApiInfo);
                break;
            }
            case "callHostMethod": {
                handler = new CallHostMethodApiHandler(contextService, MiniprogramApiInfoHolder.CallHostMethodApiInfo);
                break;
            }
            // Adding and removing a host event listener are two classes. A new handler is built
            // per call, so the remove handler does not hold the object created for the add call.
            case "addHostEventListener": {
                handler = new AddHostEventListenerApiHandler(contextService, MiniprogramApiInfoHolder.AddHostEventListenerApiInfo);
                break;
            }
            case "removeHostEventListener": {
                handler = new RemoveHostEventListenerApiHandler(contextService, MiniprogramApiInfoHolder.RemoveHostEventListenerApiInfo);
                break;
            }
            case "checkAppInstall": {
                handler = new ApiCheckAppInstallHandler(contextService, MiniprogramApiInfoHolder.CheckAppInstallApiInfo);
                break;
            }
            case "launchAppDirectly": {
                handler = new ApiLaunchAppDirectlyHandler(contextService, MiniprogramApiInfoHolder.LaunchAppDirectlyApiInfo);
                break;
            }
            // canLaunchAppSync maps to ApiCanLaunchAppHandler, whose name carries no Sync suffix.
            case "canLaunchAppSync": {
                handler = new ApiCanLaunchAppHandler(contextService, MiniprogramApiInfoHolder.CanLaunchAppSyncApiInfo);
                break;
            }
            case "getRecentAppList": {
                handler = new GetRecentAppListApiHandler(contextService, MiniprogramApiInfoHolder.GetRecentAppListApiInfo);
                break;
            }
            // removeFromRecentAppList reaches RemoveRecentAppsApiHandler. The call name and the
            // class name differ in wording, so search for the label when tracing it.
            case "removeFromRecentAppList": {
                handler = new RemoveRecentAppsApiHandler(contextService, MiniprogramApiInfoHolder.RemoveFromRecentAppListApiInfo);
                break;
            }
            case "showErrorPage": {
                handler = new ShowErrorPageApiHandler(contextService, MiniprogramApiInfoHolder.ShowErrorPageApiInfo);
                break;
            }
            case "preloadMiniProgram": {
                handler = new PreloadMiniProgramApiHandler(contextService, MiniprogramApiInfoHolder.PreloadMiniProgramApiInfo);
                break;
            }
            // The modal webview has three classes for open, close and state changes, all from the
            // innerability.modalwebview package.
            case "openModalWebview": {
                handler = new OpenModalWebviewApiHandler(contextService, MiniprogramApiInfoHolder.OpenModalWebviewApiInfo);
                break;
            }
            case "closeModalWebview": {
                handler = new CloseModalWebviewApiHandler(contextService, MiniprogramApiInfoHolder.CloseModalWebviewApiInfo);
                break;
            }
            case "operateModalWebviewState": {
                handler = new OperateModalWebviewStateApiHandler(contextService, MiniprogramApiInfoHolder.OperateModalWebviewStateApiInfo);
                break;
            }
            case "hostLogin": {
                handler = new HostLoginApiHandler(contextService, MiniprogramApiInfoHolder.HostLoginApiInfo);
                break;
            }
            // The network task cases come in groups of four per kind: create and operate for the
            // plain name, then the same two classes again for the Inner name. Request, download
            // and upload all follow this layout.
            case "createRequestTask": {
                handler = new CreateRequestTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateRequestTaskApiInfo);
                break;
            }
            case "operateRequestTask": {
                handler = new OperateRequestTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateRequestTaskApiInfo);
                break;
            }
            // Traced for "createInnerRequestTask": it builds CreateRequestTaskApiHandler, the
            // class used by createRequestTask, but with CreateInnerRequestTaskApiInfo. That
            // descriptor is the only constructor input that tells the inner task from the plain
            // one.
            case "createInnerRequestTask": {
                handler = new CreateRequestTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateInnerRequestTaskApiInfo);
                break;
            }
            case "operateInnerRequestTask": {
                handler = new OperateRequestTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateInnerRequestTaskApiInfo);
                break;
            }
            case "createDownloadTask": {
                handler = new CreateDownloadTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateDownloadTaskApiInfo);
                break;
            }
            case "operateDownloadTask": {
                handler = new OperateDownloadTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateDownloadTaskApiInfo);
                break;
            }
            // createInnerDownloadTask reuses CreateDownloadTaskApiHandler, and
            // operateInnerDownloadTask below reuses OperateDownloadTaskApiHandler. In both cases
            // only the descriptor differs from the plain download names.
            case "createInnerDownloadTask": {
                handler = new CreateDownloadTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateInnerDownloadTaskApiInfo);
                break;
            }
            case "operateInnerDownloadTask": {
                handler = new OperateDownloadTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateInnerDownloadTaskApiInfo);
                break;
            }
            case "createUploadTask": {
                handler = new CreateUploadTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateUploadTaskApiInfo);
                break;
            }
            case "operateUploadTask": {
                handler = new OperateUploadTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateUploadTaskApiInfo);
                break;
            }
            // The inner upload names reuse the upload classes in the same way, each with its own
            // descriptor.
            case "createInnerUploadTask": {
                handler = new CreateUploadTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateInnerUploadTaskApiInfo);
                break;
            }
            case "operateInnerUploadTask": {
                handler = new OperateUploadTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateInnerUploadTaskApiInfo);
                break;
            }
            // Socket tasks have only the plain create and operate names. There is no Inner socket
            // label, so a name such as "createInnerSocketTask" matches nothing and returns null.
            case "createSocketTask": {
                handler = new CreateSocketTaskApiHandler(contextService, MiniprogramApiInfoHolder.CreateSocketTaskApiInfo);
                break;
            }
            case "operateSocketTask": {
                handler = new OperateSocketTaskApiHandler(contextService, MiniprogramApiInfoHolder.OperateSocketTaskApiInfo);
                break;
            }
        }
        // Returns the handler built by the matching case, or null when no label matched.
        // contextService is not checked here, so a null runtime is forwarded as is to the chosen
        // constructor.
        return handler;
    }

    /**
     * Loads and initializes every handler class that fetchApiHandler can construct, with one
     * Class.forName call per case in the same order as the switch. Running it ahead of time moves
     * class loading and static initialization off the first lookup of each name. It is static and
     * needs no fetcher instance. It returns nothing, and the only visible sign of failure is a
     * printed stack trace.
     */
    public static void preloadClass() {
        // One try covers every line, so the first failure ends the whole pass. Classes listed
        // after the failing one are not preloaded here; they load the first time fetchApiHandler
        // constructs them.
        try {
            // Evaluating a class literal makes the class loader load the class. The one-argument
            // Class.forName then initializes it through this class's own loader, which runs its
            // static initializers. Because the class literal is checked by the compiler, a renamed
            // or removed handler fails at compile time here rather than at run time.
            Class.forName(SendUmengEventV1ApiHandler.class.getName());
            Class.forName(ApiGetCloudStorageByLocationHandler.class.getName());
            Class.forName(OperateUserScreenRecordAbilityApiHandler.class.getName());
            // Repeats the line above because enableUserScreenRecord and disableUserScreenRecord
            // share a class. Calling forName on a class that is already initialized returns the
            // same Class object without running initializers again, so each duplicate costs only a
            // lookup.
            Class.forName(OperateUserScreenRecordAbilityApiHandler.class.getName());
            Class.forName(CheckFollowAwemeStateApiHandler.class.getName());
            Class.forName(OpenAwemeUserProfileApiHandler.class.getName());
            Class.forName(FollowAwemeUserApiHandler.class.getName());
            Class.forName(NavigateToVideoViewApiHandler.class.getName());
            Class.forName(ShowEncourageCardApiHandler.class.getName());
            Class.forName(ShowDouyinOpenAuthApiHandler.class.getName());
            Class.forName(StartFacialRecognitionVerifyApiHandler.class.getName());
            Class.forName(RequestPaymentApiHandler.class.getName());
            Class.forName(RequestWXPaymentApiHandler.class.getName());
            Class.forName(RequestWXH5PaymentApiHandler.class.getName());
            Class.forName(GetLocationApiHandler.class.getName());
            Class.forName(ChooseLocationApiHandler.class.getName());
            Class.forName(GetUseDurationApiHandler.class.getName());
            Class.forName(EnableAccelerometerApiHandler.class.getName());
            Class.forName(CompassApiHandler.class.getName());
            // Second CompassApiHandler entry, matching the stopCompass case. It adds only a
            // lookup, for the reason given at the first duplicate.
            Class.forName(CompassApiHandler.class.getName());
            Class.forName(UserCaptureScreenApiHandler.class.getName());
            // Duplicate for the off listener case of UserCaptureScreenApiHandler, kept so this
            // list stays line-for-line with the switch.
            Class.forName(UserCaptureScreenApiHandler.class.getName());
            Class.forName(SetClipboardDataApiHandler.class.getName());
            Class.forName(GetClipboardDataApiHandler.class.getName());
            Class.forName(GetConnectedWifiApiHandler.class.getName());
            Class.forName(GetWifiListApiHandler.class.getName());
            Class.forName(ListenWifiListStateApiHandler.class.getName());
            // Duplicate for offGetWifiList, which shares ListenWifiListStateApiHandler with
            // onGetWifiList.
            Class.forName(ListenWifiListStateApiHandler.class.getName());
            Class.forName(CreateCanvasEnvSyncApiHandler.class.getName());
            Class.forName(CreateHeliumCameraEnvSyncApiHandler.class.getName());
            Class.forName(GetAppInfoSyncApiHandler.class.getName());
            Class.forName(GetRenderEnvSyncApiHandler.class.getName());
            Class.forName(GetGeneralInfoApiHandler.class.getName());
            Class.forName(GetPerformanceTimingSyncApiHandler.class.getName());
            Class.forName(GetAppbrandSettingsSyncApiHandler.class.getName());
            Class.forName(ShowActivityEnterApiHandler.class.getName());
            Class.forName(ChooseImageApiHandler.class.getName());
            Class.forName(SaveImageToAlbumApiHandler.class.getName());
            Class.forName(PreviewImageApiHandler.class.getName());
            Class.forName(PrefetchImagesApiHandler.class.getName());
            Class.forName(CompressImageApiHandler.class.getName());
            Class.forName(GetImageInfoApiHandler.class.getName());
            Class.forName(Base64ToTempFilePathTwinApiHandler.class.getName());
            // Second Base64ToTempFilePathTwinApiHandler entry, mirroring the Sync case of the
            // base64 pair.
            Class.forName(Base64ToTempFilePathTwinApiHandler.class.getName());
            Class.forName(OperateRecorderApiHandler.class.getName());
            Class.forName(CreateAudioInstanceApiHandler.class.getName());
            Class.forName(OperateAudioApiHandler.class.getName());
            Class.forName(DestroyAudioInstanceApiHandler.class.getName());
            Class.forName(SetAudioStateApiHandler.class.getName());
            Class.forName(GetAudioStateApiHandler.class.getName());
            // Second GetAudioStateApiHandler entry, for getAudioStateSync.
            Class.forName(GetAudioStateApiHandler.class.getName());
            Class.forName(GetBackgroundAudioContextApiHandler.class.getName());
            // The background audio classes are listed under their full BackgroundAudio names,
            // although the call names for operate, set and get use Bg.
            Class.forName(OperateBackgroundAudioApiHandler.class.getName());
            Class.forName(SetBackgroundAudioStateApiHandler.class.getName());
            Class.forName(GetBackgroundAudioStateApiHandler.class.getName());
            Class.forName(ChooseVideoApiHandler.class.getName());
            Class.forName(SaveVideoToAlbumApiHandler.class.getName());
            Class.forName(CreatePreloadVideoTaskApiHandler.class.getName());
            Class.forName(OperatePreloadVideoTaskApiHandler.class.getName());
            Class.forName(OpenDocumentApiHandler.class.getName());
            Class.forName(CreateBannerAdApiHandler.class.getName());
            Class.forName(UpdateBannerAdApiHandler.class.getName());
            Class.forName(OperateBannerAdApiHandler.class.getName());
            Class.forName(CreateVideoAdApiHandler.class.getName());
            Class.forName(OperateVideoAdApiHandler.class.getName());
            Class.forName(OperateInterstitialAdApiHandler.class.getName());
            Class.forName(ShowECommerceAdApiHandler.class.getName());
            Class.forName(ApiGetFileInfoHandler.class.getName());
            Class.forName(ApiGetSavedFileListHandler.class.getName());
            Class.forName(ApiGetSavedFileInfoHandler.class.getName());
            Class.forName(ApiRemoveSavedFileHandler.class.getName());
            Class.forName(SetNavigationBarTitleApiHandler.class.getName());
            Class.forName(SetMenuButtonVisibilityApiHandler.class.getName());
            Class.forName(ShowMorePanelApiHandler.class.getName());
            Class.forName(SetNavigationBarColorApiHandler.class.getName());
            Class.forName(ShowNavigationBarLoadingApiHandler.class.getName());
            Class.forName(HideNavigationBarLoadingApiHandler.class.getName());
            Class.forName(HideHomeButtonApiHandler.class.getName());
            Class.forName(GetMenuButtonBoundingClientRectApiHandler.class.getName());
            Class.forName(StartPullDownRefreshApiHandler.class.getName());
            Class.forName(StopPullDownRefreshApiHandler.class.getName());
            Class.forName(SetKeyboardValueApiHandler.class.getName());
            Class.forName(HideKeyboardApiHandler.class.getName());
            Class.forName(ShowTabBarApiHandler.class.getName());
            Class.forName(HideTabBarApiHandler.class.getName());
            Class.forName(SetTabBarStyleApiHandler.class.getName());
            Class.forName(SetTabBarItemApiHandler.class.getName());
            Class.forName(SetTabBarBadgeApiHandler.class.getName());
            Class.forName(RemoveTabBarBadgeApiHandler.class.getName());
            Class.forName(ShowTabBarRedDotApiHandler.class.getName());
            Class.forName(HideTabBarRedDotApiHandler.class.getName());
            Class.forName(ShowInteractionBarApiHandler.class.getName());
            Class.forName(HideInteractionBarApiHandler.class.getName());
            Class.forName(ReportAnalyticsApiHandler.class.getName());
            Class.forName(SetAnalyticsConfigSyncApiHandler.class.getName());
            Class.forName(SystemLogApiHandler.class.getName());
            Class.forName(ReportTimeLinePointsApiHandler.class.getName());
            Class.forName(ReportJsRuntimeErrorApiHandler.class.getName());
            Class.forName(SentryReportApiHandler.class.getName());
            Class.forName(ReportMetricsApiHandler.class.getName());
            Class.forName(ReportAppLogApiHandler.class.getName());
            Class.forName(SetShareMenuVisibleApiHandler.class.getName());
            // Two entries for SetShareMenuVisibleApiHandler, one each for showing and hiding the
            // share menu. The next two lines do the same for the class behind
            // shareAppMessageDirectly and shareVideo.
            Class.forName(SetShareMenuVisibleApiHandler.class.getName());
            Class.forName(ShareAppMessageDirectlyApiHandler.class.getName());
            Class.forName(ShareAppMessageDirectlyApiHandler.class.getName());
            // Five consecutive pairs follow, one pair per async and Sync storage name pair in the
            // switch, each naming the same class twice.
            Class.forName(ApiGetStorageHandler.class.getName());
            Class.forName(ApiGetStorageHandler.class.getName());
            Class.forName(ApiGetStorageInfoHandler.class.getName());
            Class.forName(ApiGetStorageInfoHandler.class.getName());
            Class.forName(ApiRemoveStorageHandler.class.getName());
            Class.forName(ApiRemoveStorageHandler.class.getName());
            Class.forName(ApiSetStorageHandler.class.getName());
            Class.forName(ApiSetStorageHandler.class.getName());
            Class.forName(ApiClearStorageHandler.class.getName());
            Class.forName(ApiClearStorageHandler.class.getName());
            // Single entry, matching operateInternalStorageSync, which has no async twin.
            Class.forName(ApiOptInternalStorageSyncHandler.class.getName());
            Class.forName(CanvasMeasureTxtAPiHandler.class.getName());
            Class.forName(CreateDxppTaskApiHandler.class.getName());
            Class.forName(OperateDxppTaskApiHandler.class.getName());
            Class.forName(GetDxppTaskStatusApiHandler.class.getName());
            Class.forName(ApiNavigateToHandler.class.getName());
            Class.forName(ApiNavigateBackHandler.class.getName());
            Class.forName(ApiRedirectToHandler.class.getName());
            Class.forName(ApiReLaunchHandler.class.getName());
            Class.forName(ApiSwitchTabHandler.class.getName());
            // Two identical entries for the getExtConfig pair.
            Class.forName(GetExtConfigTwinApiHandler.class.getName());
            Class.forName(GetExtConfigTwinApiHandler.class.getName());
            Class.forName(ScanCodeApiHandler.class.getName());
            Class.forName(SetScreenBrightnessApiHandler.class.getName());
            Class.forName(GetScreenBrightnessApiHandler.class.getName());
            Class.forName(SetKeepScreenOnApiHandler.class.getName());
            Class.forName(SetSystemVolumeApiHandler.class.getName());
            Class.forName(GetSystemVolumeApiHandler.class.getName());
            // Battery info entries. Both lines name the same class, so the Sync-first order
            // inherited from the switch makes no difference here.
            Class.forName(GetBatteryInfoTwinApiHandler.class.getName());
            Class.forName(GetBatteryInfoTwinApiHandler.class.getName());
            // Two entries for VibrateApiHandler, covering the long and short vibration names.
            Class.forName(VibrateApiHandler.class.getName());
            Class.forName(VibrateApiHandler.class.getName());
            Class.forName(GetNetworkTypeApiHandler.class.getName());
            Class.forName(ApiExitMiniProgramHandler.class.getName());
            Class.forName(NavigateBackMiniProgramApiHandler.class.getName());
            Class.forName(OpenUserProfileApiHandler.class.getName());
            Class.forName(DealUserRelationApiHandler.class.getName());
            Class.forName(OpenCustomerServiceApiHandler.class.getName());
            Class.forName(JoinChatGroupApiHandler.class.getName());
            Class.forName(SubscribeMessageApiHandler.class.getName());
            Class.forName(LaunchAppHandler.class.getName());
            Class.forName(AuthorizeApiHandler.class.getName());
            Class.forName(ApiCheckShortcutHandler.class.getName());
            Class.forName(ApiAddShortcutHandler.class.getName());
            // Two entries for GetPhoneNumberApiHandler, matching the two underscore-prefixed phone
            // number cases.
            Class.forName(GetPhoneNumberApiHandler.class.getName());
            Class.forName(GetPhoneNumberApiHandler.class.getName());
            Class.forName(GetLocalPhoneNumberApiHandler.class.getName());
            Class.forName(GetLocalPhoneNumberTokenApiHandler.class.getName());
            Class.forName(LoginApiHandler.class.getName());
            Class.forName(CheckSessionApiHandler.class.getName());
            Class.forName(GetUserInfoApiHandler.class.getName());
            Class.forName(ApiCreateFollowButtonHandler.class.getName());
            Class.forName(ApiOperateFollowButtonHandler.class.getName());
            Class.forName(ApiCheckFollowStateHandler.class.getName());
            Class.forName(ApiFollowOfficialAccountHandler.class.getName());
            Class.forName(ApiGetCloudStorageByRelationHandler.class.getName());
            Class.forName(ApiGetUserCloudStorageHandler.class.getName());
            Class.forName(ApiSetUserCloudStorageHandler.class.getName());
            Class.forName(ApiRemoveUserCloudStorageHandler.class.getName());
            Class.forName(GetSettingApiHandler.class.getName());
            Class.forName(OpenSettingApiHandler.class.getName());
            Class.forName(IsInUserFavoritesSyncApiHandler.class.getName());
            Class.forName(AddToFavoritesApiHandler.class.getName());
            Class.forName(AddToUserFavoritesApiHandler.class.getName());
            Class.forName(GetFavoritesListApiHandler.class.getName());
            Class.forName(RemoveFromFavoritesApiHandler.class.getName());
            Class.forName(SortFavoritesApiHandler.class.getName());
            Class.forName(ShowFavoriteGuideApiHandler.class.getName());
            // Eleven pairs of identical lines follow, mirroring the async and Sync cases of the
            // file-system block from access to writeFile.
            Class.forName(ApiAccessHandler.class.getName());
            Class.forName(ApiAccessHandler.class.getName());
            Class.forName(ApiCopyFileHandler.class.getName());
            Class.forName(ApiCopyFileHandler.class.getName());
            Class.forName(ApiMkDirHandler.class.getName());
            Class.forName(ApiMkDirHandler.class.getName());
            Class.forName(ApiReadDirHandler.class.getName());
            Class.forName(ApiReadDirHandler.class.getName());
            Class.forName(ApiRenameHandler.class.getName());
            Class.forName(ApiRenameHandler.class.getName());
            Class.forName(ApiRmDirHandler.class.getName());
            Class.forName(ApiRmDirHandler.class.getName());
            Class.forName(ApiSaveFileHandler.class.getName());
            Class.forName(ApiSaveFileHandler.class.getName());
            Class.forName(ApiStatHandler.class.getName());
            Class.forName(ApiStatHandler.class.getName());
            Class.forName(ApiUnLinkHandler.class.getName());
            Class.forName(ApiUnLinkHandler.class.getName());
            Class.forName(ApiReadFileHandler.class.getName());
            Class.forName(ApiReadFileHandler.class.getName());
            Class.forName(ApiWriteFileHandler.class.getName());
            Class.forName(ApiWriteFileHandler.class.getName());
            // unzip and protocolPathToAbsPath appear once each because their cases have no Sync
            // twins.
            Class.forName(ApiUnZipHandler.class.getName());
            Class.forName(ApiProtocolPathToAbsPathHandler.class.getName());
            Class.forName(ApplyUpdateApiHandler.class.getName());
            Class.forName(OnBeforeCloseReturnSyncApiHandler.class.getName());
            // Two entries for ApiGetHostLaunchQueryHandler, one per host launch query name.
            Class.forName(ApiGetHostLaunchQueryHandler.class.getName());
            Class.forName(ApiGetHostLaunchQueryHandler.class.getName());
            // callHostMethodSync and callHostMethod name two different classes, so each is listed
            // once rather than twice.
            Class.forName(CallHostMethodSyncApiHandler.class.getName());
            Class.forName(CallHostMethodApiHandler.class.getName());
            Class.forName(AddHostEventListenerApiHandler.class.getName());
            Class.forName(RemoveHostEventListenerApiHandler.class.getName());
            Class.forName(ApiCheckAppInstallHandler.class.getName());
            Class.forName(ApiLaunchAppDirectlyHandler.class.getName());
            Class.forName(ApiCanLaunchAppHandler.class.getName());
            Class.forName(GetRecentAppListApiHandler.class.getName());
            Class.forName(RemoveRecentAppsApiHandler.class.getName());
            Class.forName(ShowErrorPageApiHandler.class.getName());
            Class.forName(PreloadMiniProgramApiHandler.class.getName());
            Class.forName(OpenModalWebviewApiHandler.class.getName());
            Class.forName(CloseModalWebviewApiHandler.class.getName());
            Class.forName(OperateModalWebviewStateApiHandler.class.getName());
            Class.forName(HostLoginApiHandler.class.getName());
            // From here each network class appears twice, once for the plain name and once for the
            // Inner name, in the interleaved create, operate, create, operate order the switch
            // uses.
            Class.forName(CreateRequestTaskApiHandler.class.getName());
            Class.forName(OperateRequestTaskApiHandler.class.getName());
            Class.forName(CreateRequestTaskApiHandler.class.getName());
            Class.forName(OperateRequestTaskApiHandler.class.getName());
            Class.forName(CreateDownloadTaskApiHandler.class.getName());
            Class.forName(OperateDownloadTaskApiHandler.class.getName());
            Class.forName(CreateDownloadTaskApiHandler.class.getName());
            Class.forName(OperateDownloadTaskApiHandler.class.getName());
            Class.forName(CreateUploadTaskApiHandler.class.getName());
            Class.forName(OperateUploadTaskApiHandler.class.getName());
            Class.forName(CreateUploadTaskApiHandler.class.getName());
            Class.forName(OperateUploadTaskApiHandler.class.getName());
            // The socket classes appear once each, since the switch has no Inner socket names.
            Class.forName(CreateSocketTaskApiHandler.class.getName());
            Class.forName(OperateSocketTaskApiHandler.class.getName());
        } catch (Throwable e) {
            // Writes the trace to standard error and rethrows nothing, so the caller returns
            // normally and cannot tell whether preloading finished.
            e.printStackTrace();
        }
    }

}
