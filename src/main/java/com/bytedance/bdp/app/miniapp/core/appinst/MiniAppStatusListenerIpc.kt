package com.bytedance.bdp.app.miniapp.core.appinst

import android.os.Bundle
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.ipc.IpcInterface

/**
 * The status events of a mini-app, sent from its process to the host's main process, each with the
 * app's id (MiniAppStatusListenerStub sends, MiniAppStatusListenerIpcImpl receives).
 */
interface MiniAppStatusListenerIpc : IpcInterface {
    fun onCustomEvent(appId: String, event: String, bundle: Bundle?)

    fun onAppError(appId: String, error: BdpError?)

    fun onPackageInstallSuccess(appId: String)

    fun onAppFinish(appId: String, exitType: Int)

    fun onLoadPackageSuccess(appId: String)

    fun onMetaReady(appId: String)

    fun onLaunchStart(appId: String, schema: String?)

    fun onPackageDownloadSuccess(appId: String)

    fun onAppFallback(appId: String, schema: String?): Boolean

    fun onPrepareLoadPackage(appId: String)

    fun onPackageDownloadProgress(appId: String, process: Int)
}
