/*
 * Status listener that forwards each callback for its appId through a proxy of
 * MiniAppStatusListenerIpc created from mainBdpIPC, the interface that
 * MiniAppStatusListenerIpcImpl implements. Every forwarded callback logs on the caller's thread,
 * then posts the IPC call to a work thread, so the caller never waits for it. onLaunchFinish is
 * only logged, and the remote answer of onAppFallback is discarded.
 */
package com.bytedance.bdp.app.miniapp.core.appinst

import android.os.Bundle
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.bdpbase.core.AbsBdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.core.IBdpAppInstance
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapphost.AppBrandLogger

open class MiniAppStatusListenerStub(val appId: String) : AbsBdpAppStatusListener() {
    /**
     * Built on first use, which for the forwarding methods happens inside the work-thread
     * runnable. If the proxy is null, the safe calls skip every event.
     */
    val ipcInterface: MiniAppStatusListenerIpc? by lazy {
        BdpManager.getInst().getService(BdpIpcService::class.java).mainBdpIPC.create(
            MiniAppStatusListenerIpc::class.java)
    }

    override fun onCustomEvent(event: String, bundle: Bundle?) {
        AppBrandLogger.d(TAG, appId, event)
        // Posting keeps the cross-process call, and the lazy proxy creation on first use, off the
        // calling thread.
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onCustomEvent(appId, event, bundle)
        })
    }

    override fun onAppError(error: BdpError?) {
        AppBrandLogger.d(TAG, appId, error)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onAppError(appId, error)
        })
    }

    override fun onPackageInstallSuccess() {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onPackageInstallSuccess(appId)
        })
    }

    override fun onAppFinish(exitType: Int) {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onAppFinish(appId, exitType)
        })
    }

    override fun onLoadPackageSuccess() {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onLoadPackageSuccess(appId)
        })
    }

    /**
     * Nothing reaches the remote side, so listeners found through MiniAppStatusListenerIpcImpl
     * never receive this callback.
     */
    override fun onLaunchFinish(instance: IBdpAppInstance) {
        // 不能使用IPC传递这个参数
        AppBrandLogger.i(TAG, "onLaunchFinish not supprot IPC")
    }

    override fun onMetaReady() {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onMetaReady(appId)
        })
    }

    override fun onLaunchStart(schema: String?) {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onLaunchStart(appId, schema)
        })
    }

    override fun onPackageDownloadSuccess() {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onPackageDownloadSuccess(appId)
        })
    }

    override fun onAppFallback(schema: String?): Boolean {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onAppFallback(appId, schema)
        })
        // The IPC call runs later on a work thread, so its Boolean cannot be returned here, and
        // the caller always gets false.
        return false
    }

    override fun onPrepareLoadPackage() {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onPrepareLoadPackage(appId)
        })
    }

    /**
     * process is sent as given, without clamping.
     */
    override fun onPackageDownloadProgress(process: Int) {
        AppBrandLogger.d(TAG, appId)
        BdpThreadUtil.runOnWorkThread(Runnable {
            ipcInterface?.onPackageDownloadProgress(appId, process)
        })
    }

    companion object {
        private const val TAG = "MiniAppStatusListenerStub"
    }
}
