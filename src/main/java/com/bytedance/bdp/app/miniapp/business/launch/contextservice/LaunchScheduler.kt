package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import android.os.Bundle
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.SafeBundle
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.launch.MiniAppLaunchListener
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a mini-app's launch in its context: the view that shows it and the host's status listener
 * are bound, the launch config of the extras is kept, and the launch runs through its scheduler
 * (NormalLaunchScheduler): the app's meta, then its packages and the script runtime. The view and
 * the listener hear the meta or why it failed, the package's progress and install. The app's
 * services hear its creation (the first launch in the context) and its meta (LifeCycleManager),
 * and the load state tells the step (LoadStateManager). Once the script runtime and the first
 * page's render view are ready, the view hears that the environment is, and shows the page.
 * Finishing the app goes to the status listener, which the container answers.
 */
class LaunchScheduler(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    private var viewListener: MiniAppLaunchListener? = null
    private var statusListener: BdpAppStatusListener? = null
    private var appCreated = false
    private val launchTask by lazy { NormalLaunchScheduler(appContext) }

    /** The extras of the launch that runs, null before one starts. */
    var launchExtraBundle: SafeBundle? = null
        private set

    /** The process mode that the launch runs in ("host" in the host's process), null before one starts. */
    /** The page that the launch opens first (the schema's start page). */
    val realStartPage: String
        get() = appContext.appInfo.schemeInfo?.startPage.orEmpty()

    fun getStartMode(): String? = launchExtraBundle?.getString("mp_start_mode")

    fun bindView(listener: MiniAppLaunchListener?, bdpAppStatusListener: BdpAppStatusListener?) {
        viewListener = listener
        statusListener = bdpAppStatusListener
    }

    fun startLaunch(schemaInfo: SchemaInfo, extra: SafeBundle, from: String) {
        BdpLogger.i(TAG, "startLaunch", from, schemaInfo)
        launchExtraBundle = extra
        appContext.bindSchema(schemaInfo)
        val launchConfig = MiniAppLaunchConfig.convert(extra)
        if (launchConfig != null) {
            appContext.getService(MiniAppStatusService::class.java).miniAppLaunchConfig = launchConfig
        }
        statusListener?.onLaunchStart(schemaInfo.toSchema())
        viewListener?.onStartLaunch(launchConfig != null)
        if (!appCreated) {
            appCreated = true
            appContext.getService(LifeCycleManager::class.java).notifyAppCreate()
        }
        launchTask.handleStartLaunch(schemaInfo)
    }

    /** The app's meta is set in its info: the app's services, the view and the listener hear it. */
    fun requestAppInfoSuccess(appInfo: AppInfo) {
        appContext.getService(LifeCycleManager::class.java).notifyAppInfoInited()
        viewListener?.onAppInfoSuccess(appInfo)
        statusListener?.onMetaReady()
        statusListener?.onPrepareLoadPackage()
    }

    fun showNotSupportView() {
        viewListener?.onShowNotSupportView()
    }

    fun offline() {
        viewListener?.onOffline()
    }

    /** The packages' steps, heard on the loader's threads, go to the view on the main thread. */
    fun onMiniAppDownloadInstallFail(errorCode: ErrorCode, msg: String) {
        BdpPool.runOnMain {
            viewListener?.onMiniAppDownloadInstallFail(errorCode, msg)
            statusListener?.onAppError(BdpError(errorCode.monitorStatus, msg))
        }
    }

    fun onMiniAppInstallSuccess() {
        BdpPool.runOnMain { viewListener?.onMiniAppInstallSuccess() }
    }

    fun onLoadProgress(progress: Int) {
        BdpPool.runOnMain { viewListener?.onLoadProgress(progress) }
    }

    /** The first page's document is ready (pagePath): the view hears it. */
    fun onDOMReady(pagePath: String?) {
        BdpLogger.i(TAG, "onDOMReady", pagePath)
        BdpPool.runOnMain { viewListener?.onDOMReady() }
    }

    /** The page's render view has its page handed to the renderer: the launch hears it. */
    fun onRenderViewReady() {
        BdpLogger.i(TAG, "onRenderViewReady")
        launchTask.onRenderViewReady()
    }

    /** The script runtime and the first page's render view are ready: the view hears it. */
    fun onEnvironmentReady() {
        BdpLogger.i(TAG, "onEnvironmentReady")
        BdpPool.runOnMain { viewListener?.onEnvironmentReady() }
    }

    fun onRemoteDebugOpen(url: String?) {
        BdpPool.runOnMain { viewListener?.onRemoteDebugOpen(url) }
    }

    fun onMetaFail(errorCode: ErrorCode, msg: String) {
        BdpLogger.e(TAG, "meta", errorCode.code, msg)
        viewListener?.onAppInfoFail(errorCode, msg)
        statusListener?.onAppError(BdpError(errorCode.monitorStatus, msg))
    }

    /** A package of the app is loaded: the load state keeps where the main or a sub package came from. */
    fun notifySubPkgLoaded(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, hasKeySeed: Boolean) {
        BdpLogger.i(TAG, "notifySubPkgLoaded", packageConfig.root, pkgFile.absolutePath, isLocalPkg, hasKeySeed)
        val loadStateManager = appContext.getService(LoadStateManager::class.java)
        if (packageConfig.root == "__APP__") {
            loadStateManager.isLocalBasePkg = isLocalPkg
        } else {
            loadStateManager.isLocalSubPkg = isLocalPkg
        }
        launchTask.onSubPkgLoaded(packageConfig, pkgFile, isLocalPkg, hasKeySeed)
    }

    /** A new intent for the running app: another schema launches it again. */
    fun restartOnNewIntent(schemaInfo: SchemaInfo, extra: SafeBundle?) {
        if (schemaInfo.toSchema() != appContext.appInfo.schemeInfo?.toSchema()) {
            startLaunch(schemaInfo, extra ?: SafeBundle(), "newIntent")
        }
    }

    fun tryFinishApp(exitType: Int) {
        statusListener?.onAppFinish(exitType)
    }

    /**
     * The script runtime's SDK is loaded (its kind on the timeline): the container hears it, and the
     * launch goes on with the script's core ready (a game's runtime loads one).
     */
    fun onJsSdkLoaded(timelineType: Int) {
        BdpLogger.i(TAG, "onJsSdkLoaded", timelineType)
        statusListener?.onCustomEvent("js_sdk_loaded", Bundle().apply { putInt("timeline_type", timelineType) })
        launchTask.onJsCoreReady()
    }

    /** The container keeps what the app shows now as its snapshot ("update_snap_shot"). */
    fun notifyUpdateSnapShot() {
        statusListener?.onCustomEvent("update_snap_shot", null)
    }

    companion object {
        private const val TAG = "LaunchScheduler"
    }
}
