package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequestParams
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.SafeBundle
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.launch.MiniAppLaunchListener
import java.io.File

/**
 * Runs a mini-app's launch in its context: the view that shows it and the host's status listener
 * are bound, the launch config of the extras is kept, and the app's meta is requested from the
 * platform (AppInfoHelper); the view and the listener hear the meta or why it failed. The app's
 * services hear its creation (the first launch in the context) and its meta (LifeCycleManager),
 * and the load state tells the step (LoadStateManager). Loading the
 * package and starting the JS runtime follow the meta; their loaders (AbsLaunchScheduler's) are
 * not in the build, so the launch stops at the meta, with the package's loading announced.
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
        when {
            info.originData == null -> onMetaFail(ErrorCode.META.REQUEST_ERROR, "meta request failed: ${record?.url}")
            !AppInfoHelper.parseAppInfo(info) -> onMetaFail(ErrorCode.META.PARSE_ERROR, "meta parse failed")
            else -> {
                appContext.appInfo.metaInfo = info.metaInfo
                appContext.getService(LifeCycleManager::class.java).notifyAppInfoInited()
                viewListener?.onAppInfoSuccess(appContext.appInfo)
                statusListener?.onMetaReady()
                statusListener?.onPrepareLoadPackage()
            }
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
