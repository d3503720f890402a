package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService
import com.bytedance.bdp.app.minigame.basic.runtime.JsTMGRuntime
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.MiniAppConfig
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.MiniAppViewService
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The launch of a mini-app or a game from its schema: its meta (MetaService), then the packages
 * that its start page needs (the stream loader); once they can be read the app config is read, the
 * script runtime is ready and the app's launch and its first route go to the script (a game's
 * launch once its runtime loaded its core). The app's environment is ready once the runtime is and
 * the start page's render view rendered its page.
 */
class NormalLaunchScheduler(app: MiniAppContext) : AbsLaunchScheduler(app) {
    private val jsCoreReady = AtomicBoolean()
    private val renderViewReady = AtomicBoolean()
    private val environmentReady = AtomicBoolean()

    override fun getLaunchType(): String = "normal"

    public override fun handleStartLaunch(schemaInfo: SchemaInfo) {
        environmentReady.set(false)
        startRequestMeta(object : AppInfoRequestListener {
            override fun requestAppInfoSuccess(metaInfo: MetaInfo) {
                BdpPool.runOnMain {
                    updateRequestMetaSuccess(metaInfo)
                    // no developer tool opens a remote debug here: its step ends at once
                    onRemoteDebugFinish()
                    loadPackages(schemaInfo, metaInfo)
                }
            }

            override fun requestAppInfoFail(code: ErrorCode, errorMsg: String) {
                BdpPool.runOnMain { launchScheduler.onMetaFail(code, errorMsg) }
            }

            override fun onAppInfoInvalid(metaInfo: MetaInfo, invalidType: Int) {
                BdpPool.runOnMain {
                    if (invalidType == 1) launchScheduler.offline() else launchScheduler.showNotSupportView()
                }
            }
        })
    }

    private fun loadPackages(schemaInfo: SchemaInfo, metaInfo: MetaInfo) {
        val startPage = schemaInfo.startPage ?: ""
        streamLoaderService.init(metaInfo.packageConfigs)
        val needPackages = AppInfoHelper.getNeedPackages(metaInfo.packageConfigs, startPage).toTypedArray()
        downloadInstallPackages(needPackages, schemaInfo, metaInfo, object : DownloadInstallCallback {
            override fun onPkgFailed(errCode: ErrorCode, errMsg: String) {
                launchScheduler.onMiniAppDownloadInstallFail(errCode, errMsg)
            }

            override fun onPkgHeaderSuccess(needPackages: Array<PackageConfig>) {
                launchScheduler.onMiniAppInstallSuccess()
                val isGame = mApp.appInfo.isGame()
                // the package's app config (a game's game.json), whose window settings the pages show
                mApp.getService(AppConfigManager::class.java).appConfig = streamLoaderService
                    .loadStringFromStream(if (isGame) "game.json" else "app-config.json")?.let { MiniAppConfig.parse(it) }
                val routeEventService = mApp.getService(AppRouteEventService::class.java)
                routeEventService.onAppLaunch()
                if (isGame) {
                    startGame()
                    return
                }
                // the start page opens as the home page of the view's window stack, which routes the
                // script to it (views change on the main thread)
                BdpPool.runOnMain { mApp.getService(MiniAppViewService::class.java).viewWindowRoot.setupLaunch(startPage) }
                onJsCoreReady()
            }

            override fun onPkgProgress(packageConfig: PackageConfig, progress: Int) {
                launchScheduler.onLoadProgress(progress)
            }
        })
    }

    /**
     * A game has no page to render: its script runtime, the game engine's, is made now that the
     * package can be read; it loads its core, which readies the launch (onJsSdkLoaded), and the
     * engine is set up and the game's script read from its package.
     */
    private fun startGame() {
        onRenderViewReady()
        val runtime = jsBridgeManager.currentRuntime as JsTMGRuntime
        runtime.setupEngine()
        runtime.loadJsScriptIfNot("game.js", false)
    }

    override fun onRemoteDebugOpen(isRemoteDebug: Boolean, v8DebugUrl: String) {
        launchScheduler.onRemoteDebugOpen(v8DebugUrl)
    }

    /** Public: the launch scheduler hands on each package that the stream loader loaded. */
    public override fun onSubPkgLoaded(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, isEncryptedPkg: Boolean) {
        super.onSubPkgLoaded(packageConfig, pkgFile, isLocalPkg, isEncryptedPkg)
    }

    /** Public: the launch scheduler hands on that the script runtime loaded its core. */
    public override fun onJsCoreReady() {
        mApp.getService(AppRouteEventService::class.java).onJsCoreReady()
        jsCoreReady.set(true)
        notifyEnvironmentReadyIfNeed()
    }

    /** Public: the launch scheduler hands on that a page's render view rendered its page. */
    public override fun onRenderViewReady() {
        renderViewReady.set(true)
        notifyEnvironmentReadyIfNeed()
    }

    private fun notifyEnvironmentReadyIfNeed() {
        if (jsCoreReady.get() && renderViewReady.get() && environmentReady.compareAndSet(false, true)) {
            launchScheduler.onEnvironmentReady()
        }
    }
}
