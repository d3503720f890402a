package com.bytedance.bdp.app.miniapp.business.launch.contextservice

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
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequestParams
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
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
 * are bound, the launch config of the extras is kept, and the app's meta is requested from the
 * platform (AppInfoHelper); the view and the listener hear the meta or why it failed. The app's
 * services hear its creation (the first launch in the context) and its meta (LifeCycleManager),
 * and the load state tells the step (LoadStateManager). The packages that the start page needs
 * follow the meta, through the stream loader (StreamLoaderService); the view hears their progress
 * and their install or why it failed. Starting the JS runtime (AbsLaunchScheduler's) is not in the
 * build, so the launch stops once the packages are installed.
 * Finishing the app goes to the status listener, which the container answers.
 */
class LaunchScheduler(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    private var viewListener: MiniAppLaunchListener? = null
    private var statusListener: BdpAppStatusListener? = null
    private var appCreated = false

    /** The extras of the launch that runs, null before one starts. */
    var launchExtraBundle: SafeBundle? = null
        private set

    fun bindView(listener: MiniAppLaunchListener, bdpAppStatusListener: BdpAppStatusListener?) {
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
        appContext.getService(LoadStateManager::class.java).setLoadState("meta_requesting")
        BdpPool.execute {
            val result = AppInfoHelper.request(appContext.applicationContext,
                MetaRequestParams(schemaInfo, TriggerType.normal, null))
            BdpPool.runOnMain { onMetaResult(result) }
        }
    }

    private fun onMetaResult(result: AppInfoRequestResult) {
        val record = result.requestRecordList.lastOrNull() as? AppInfoRequestResult.RequestMetaRecord
        val info = RequestResultInfo()
        info.originData = record?.data
        info.encryKey = record?.encryKey.orEmpty()
        info.encryIV = record?.encryIV.orEmpty()
        when {
            info.originData == null -> onMetaFail(ErrorCode.META.REQUEST_ERROR, "meta request failed: ${record?.url}")
            !AppInfoHelper.parseAppInfo(info) -> onMetaFail(ErrorCode.META.PARSE_ERROR, "meta parse failed")
            else -> {
                appContext.appInfo.metaInfo = info.metaInfo
                appContext.getService(LifeCycleManager::class.java).notifyAppInfoInited()
                viewListener?.onAppInfoSuccess(appContext.appInfo)
                statusListener?.onMetaReady()
                statusListener?.onPrepareLoadPackage()
                loadPackages(info.metaInfo)
            }
        }
    }

    /** The start page's packages through the stream loader; once all loaded, the view hears the install, else the first failure. */
    private fun loadPackages(metaInfo: MetaInfo) {
        val loadStateManager = appContext.getService(LoadStateManager::class.java)
        val streamLoader = appContext.getService(StreamLoaderService::class.java)
        streamLoader.init(metaInfo.packageConfigs)
        val needPackages = AppInfoHelper.getNeedPackages(metaInfo.packageConfigs, appContext.appInfo.schemeInfo?.startPage.orEmpty())
        loadStateManager.setLoadState("pkg_downloading")
        loadStateManager.pkgConfigCount = metaInfo.packageConfigs.size
        loadStateManager.startUpSubPkgCount = needPackages.size
        val leftCount = AtomicInteger(needPackages.size)
        val isFailed = AtomicBoolean(false)
        needPackages.forEach { packageConfig ->
            streamLoader.startDecode(packageConfig, TriggerType.start_page, object : StreamLoadListener {
                override fun onSubPkgLoadStart(packageConfig: PackageConfig, isLocalPkg: Boolean, pkgFile: File, url: String?) = Unit

                override fun onSubPkgLoadHeader(packageConfig: PackageConfig, headerInfo: TTAPkgInfo) = Unit

                override fun onSubPkgLoadProgress(packageConfig: PackageConfig, progress: Int, totalByte: Long, currentByte: Long) {
                    BdpPool.runOnMain { viewListener?.onProgressChanged(progress) }
                }

                override fun onSubPkgLoadRetry(packageConfig: PackageConfig, errorCode: ErrorCode, errorStr: String, failedUrl: String?, nextUrl: String) = Unit

                override fun onSubPkgLoadSuccess(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, url: String?, useTime: Long) {
                    if (leftCount.decrementAndGet() == 0 && !isFailed.get()) {
                        appContext.getService(AsyncUpdateManager::class.java).markCanStartAsyncDownload()
                        appContext.getService(AutoTestManager::class.java).addEventWithValue("finishDownloadPkgs", loadStateManager.startUpSubPkgCacheType)
                        BdpPool.runOnMain { viewListener?.onMiniAppInstallSuccess() }
                    }
                }

                override fun onStreamLoadError(packageConfig: PackageConfig?, isLocalPkg: Boolean, url: String?, errCode: ErrorCode, errMsg: String) {
                    if (isFailed.compareAndSet(false, true)) {
                        BdpLogger.e(TAG, "package", errCode.code, errMsg)
                        BdpPool.runOnMain {
                            viewListener?.onMiniAppDownloadInstallFail(errCode, errMsg)
                            statusListener?.onAppError(BdpError(errCode.monitorStatus, errMsg))
                        }
                    }
                }
            })
        }
    }

    private fun onMetaFail(errorCode: ErrorCode, msg: String) {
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

    companion object {
        private const val TAG = "LaunchScheduler"
    }
}
