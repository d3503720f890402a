/*
 * Decides, once the mini app leaves the foreground, whether the most recently started active video
 * on the current page qualifies for background play, and asks for the background-play permission
 * if it has never been requested. checkPlayVideoInBackground runs settings, page, component and
 * permission checks in turn and stops at the first one that fails. If the permission was never
 * requested, it only sets needPermissionRequest. A later checkAndRequestBgPlayPermission call
 * consumes that flag to show the request and, once granted, the system overlay settings screen.
 */
package com.tt.miniapp.component.nativeview.bgplay

import android.content.Intent
import android.os.Build
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.video.VideoPlayerComponent
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import com.tt.miniapphost.util.HostActivityUtils

/**
 * Obtained per MiniAppContext as a context service; all state lives in this instance.
 */
class BackgroundPlayService(val miniAppContext: MiniAppContext) : ContextService<MiniAppContext>(miniAppContext) {

    @JvmField
    val TAG = "BgPlay_Service"

    /**
     * Set only by checkPlayVideoInBackground when the permission has never been requested, and
     * read and cleared only by checkAndRequestBgPlayPermission.
     */
    private var needPermissionRequest = false

    fun checkPlayVideoInBackground() {
        val applicationContext = miniAppContext.applicationContext
        // Parsed as (visible && not in background) || screen off, so the check continues only when
        // the screen is on and either the host activity is not visible or BgPlayHelper reports
        // background.
        if (HostActivityUtils.isVisible(applicationContext) && !BgPlayHelper.isInBackground() || !DevicesUtil.isScreenOn(applicationContext)) {
            // 仅app进入后台才进行bg play
            BdpLogger.d(TAG, "not app enter background scene, not need for bg play")
            return
        }
        val settingConfig = SettingsHelper2.getJson(
            applicationContext,
            Settings.BDP_VIDEO_CONFIG,
            Settings.BdpVideoConfig.BG_PLAY_CONFIG
        )
        // A missing config or a missing "switch" key counts as on; only an explicit value other
        // than 1, for example 0, stops background play.
        if (settingConfig != null && settingConfig.optInt("switch", 1) != 1){
            BdpLogger.d(TAG, "setting switch off, not need for bg play")
            return
        }
        val currentWebViewId = miniAppContext.getService(MiniAppStatusService::class.java).currentWebViewId
        // A negative id means no current page could be located, so there are no components to look
        // up.
        if (currentWebViewId < 0) {
            BdpLogger.d(TAG, "can not locate current webview id,not need for bg play")
            return
        }
        val components = miniAppContext.getService(NativeComponentService::class.java).getComponentsByName(currentWebViewId, "video")
        if (components.isEmpty()){
            BdpLogger.d(TAG, "no video component found,not need for bg play")
            return
        }
        var latestPlayingComponent: VideoPlayerComponent? = null
        for (component in components) {
            if (component !is VideoPlayerComponent){
                continue
            }
            // Keeps the active player with the largest playStartTime. The comparison is strict, so
            // a tie keeps the earlier one, and a start time of 0 or less can never be chosen. For
            // example, active players started at 500 and 900 select the one at 900.
            if (component.isPlayerActive() && component.playStartTime > (latestPlayingComponent?.playStartTime?: 0L)) {
                latestPlayingComponent = component
            }
        }
        if (latestPlayingComponent != null) {
            if (!latestPlayingComponent.isPlayInBackgroundEnabled) {
                BdpLogger.d(TAG, "not set enable play in background,not need for bg play")
                return
            }
            val authorizeManager = miniAppContext.getService(AuthorizationService::class.java).authorizeManager
            // On this first occasion nothing is released; the flag defers the permission prompt to
            // checkAndRequestBgPlayPermission instead of prompting while in the background.
            if (!authorizeManager.hasRequestedBefore(BdpPermission.VIDEO_BACKGROUND_PLAY)) {
                needPermissionRequest = true
                BdpLogger.d(TAG, "not request bg play before , wait to request next time on resume")
                return
            }
            // Only an already granted permission leads to releasePlayer on the chosen component; a
            // previously denied one just logs.
            if (authorizeManager.isGranted(BdpPermission.VIDEO_BACKGROUND_PLAY)) {
                latestPlayingComponent.releasePlayer()
            } else {
                BdpLogger.i(TAG, "user not granted to play in background")
            }
        } else {
            BdpLogger.d(TAG, "no video component playing, not need for bg play")
        }
    }

    fun checkAndRequestBgPlayPermission() {
        if (!needPermissionRequest) {
            BdpLogger.d(TAG, "not need to request bg play permission")
            return
        }
        // Cleared before asking, so repeated calls, or a denial, do not prompt again until
        // checkPlayVideoInBackground sets the flag anew.
        needPermissionRequest = false
        BdpLogger.i(TAG, "request video bg play permission")
        miniAppContext.getService(AuthorizationService::class.java).authorizeManager
            .requestBdpAppPermission(
                AppPermissionRequest(
                    mutableListOf(
                        BdpPermission.VIDEO_BACKGROUND_PLAY
                    ),
                    null
                ),
                object : AppAuthorizeCallback() {
                    override fun onGranted(result: AppPermissionResult) {
                        BdpLogger.i(TAG, "request bg play permission onGranted")
                        // Overlay permission exists only from API 23; below that, or when
                        // canDrawOverlays is already true, the else branch only logs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !android.provider.Settings.canDrawOverlays(miniAppContext.applicationContext)
                        ) {
                            // With no current activity, the overlay settings screen is not opened
                            // and nothing retries it.
                            miniAppContext.currentActivity?.let {
                                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                                val request = BdpActivityResultRequest(it)
                                request.startForResult(
                                    intent,
                                    object :
                                        BdpActivityResultRequest.Callback {
                                        override fun onActivityResult(
                                            requestCode: Int,
                                            resultCode: Int,
                                            data: Intent?
                                        ) {
                                            // The overlay settings result is only logged;
                                            // canDrawOverlays is not checked again here.
                                            BdpLogger.d(
                                                TAG,
                                                "onResult  $requestCode, $resultCode"
                                            )
                                        }
                                    })
                            }
                        } else {
                            BdpLogger.d(TAG, "already has system float window permission")
                        }
                    }

                    // Denial and failure only log, and needPermissionRequest stays false
                    // afterwards.
                    override fun onDenied(result: AppPermissionResult) {
                        BdpLogger.d(TAG, "request bg play permission onDenied")
                    }

                    override fun onFail(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                        BdpLogger.d(TAG, "request bg play permission onFail")
                    }
                })
    }
}
