/*
 * Receives status events through the MiniAppStatusListenerIpc interface, each tagged with an
 * appId, and forwards them to the listener that MiniAppStatusListenerManager holds for that appId.
 * Each method logs, looks the listener up again, and calls the matching callback without the appId
 * argument. If no listener is registered, because none was given or the death of its process
 * removed it, the event is dropped.
 */
package com.bytedance.bdp.app.miniapp.core.appinst

import android.os.Bundle
import com.bytedance.bdp.bdpbase.core.BdpError
import com.tt.miniapphost.AppBrandLogger

class MiniAppStatusListenerIpcImpl : MiniAppStatusListenerIpc {
    override fun onCustomEvent(appId: String, event: String, bundle: Bundle?) {
        AppBrandLogger.d(TAG, appId, event)
        // The lookup runs on every event, so a listener that is added or removed later takes
        // effect from the next event.
        MiniAppStatusListenerManager.getStatusListener(appId)?.onCustomEvent(event, bundle)
    }

    override fun onAppError(appId: String, error: BdpError?) {
        AppBrandLogger.d(TAG, appId, error)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onAppError(error)
    }

    override fun onPackageInstallSuccess(appId: String) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onPackageInstallSuccess()
    }

    override fun onAppFinish(appId: String, exitType: Int) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onAppFinish(exitType)
    }

    override fun onLoadPackageSuccess(appId: String) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onLoadPackageSuccess()
    }

    override fun onMetaReady(appId: String) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onMetaReady()
    }

    override fun onLaunchStart(appId: String, schema: String?) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onLaunchStart(schema)
    }

    override fun onPackageDownloadSuccess(appId: String) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onPackageDownloadSuccess()
    }

    override fun onAppFallback(appId: String, schema: String?): Boolean {
        AppBrandLogger.d(TAG, appId)
        // This is the only event with a result: the listener's answer is returned, or false when
        // no listener exists for appId.
        return MiniAppStatusListenerManager.getStatusListener(appId)?.onAppFallback(schema) ?: false
    }

    override fun onPrepareLoadPackage(appId: String) {
        AppBrandLogger.d(TAG, appId)
        MiniAppStatusListenerManager.getStatusListener(appId)?.onPrepareLoadPackage()
    }

    override fun onPackageDownloadProgress(appId: String, process: Int) {
        AppBrandLogger.d(TAG, appId)
        // process is passed through unchanged, so its range is whatever the caller sent.
        MiniAppStatusListenerManager.getStatusListener(appId)?.onPackageDownloadProgress(process)
    }

    companion object {
        private const val TAG = "MiniAppStatusListenerIpcImpl"
    }
}
