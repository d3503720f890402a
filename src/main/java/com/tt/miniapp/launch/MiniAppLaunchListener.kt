package com.tt.miniapp.launch

import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode

/**
 * What the launch tells the mini-app's view, step by step: the launch starts, the app's meta
 * arrives or fails (or the app is offline, not permitted, not supported, for another host,
 * expired, not online), the package downloads and installs, the environment and the first page
 * become ready and paint.
 */
interface MiniAppLaunchListener {
    fun onStartLaunch(hasConfig: Boolean)
    fun onAppInfoSuccess(appInfo: AppInfo)
    fun onAppInfoFail(errcode: ErrorCode, msg: String)
    fun onOffline()
    fun onNoPermission()
    fun onShowNotSupportView()
    fun onMismatchHost()
    fun onMetaExpired()
    fun onNotOnline()
    fun onProgressChanged(newProgress: Int)
    fun onMiniAppInstallSuccess()
    fun onMiniAppDownloadInstallFail(errorCode: ErrorCode, msg: String)
    fun onRemoteDebugOpen(url: String?)
    fun onEnvironmentReady()
    fun onDOMReady()
    fun onFirstContentfulPaint(firstContentfulPaintTs: Long)
    fun onFirstScreenPaint(firstScreenPaintTs: Long)
    fun onFirstMeaningfulPaint()
    fun onLoadProgress(newProgress: Int)
    fun onUpdateMiniAppLaunchConfig()
    fun onPostError(msg: String)
}
