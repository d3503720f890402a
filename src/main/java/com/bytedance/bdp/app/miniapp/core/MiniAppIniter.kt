/*
 * Initializes the mini-app SDK once per process, choosing one of three setup paths from the
 * current process name: the host's main process, the :miniapp200 to :miniapp203 processes, or any
 * other process whose name contains ":miniapp". init is synchronized and guarded by the volatile
 * inited flag, so calls after a success return true without repeating work. A failed attempt, or
 * one from an unrecognized process, returns false and leaves the flag unset, so a later call tries
 * again. The main-process path records the first init time, runs the shared initCommon setup, then
 * handles caches, preloading and a logout listener that calls finishAllMiniApp, while the sc path
 * runs its own shorter sequence instead of initCommon.
 */
package com.bytedance.bdp.app.miniapp.core

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.base.helper.MiniAppLogHelper
import com.bytedance.bdp.app.miniapp.base.helper.StartUpModeHelper
import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.app.miniapp.launchcache.LaunchCacheCleanDataManager
import com.bytedance.bdp.app.miniapp.launchcache.PreloadEnhanceManager
import com.bytedance.bdp.app.miniapp.launchcache.SilenceUpdateManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.language.LocaleManager
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import com.bytedance.bdp.appbase.base.thread.ThreadPools
import com.bytedance.bdp.appbase.meta.bdpservice.BdpPreDownloadAppService
import com.bytedance.bdp.appbase.meta.impl.predownload.PkgPreDownloadHolder
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.service.init.BdpGlobalInitializerService
import com.bytedance.bdp.bdpbase.util.ProcessUtil
import com.bytedance.bdp.serviceapi.defaults.BdpStarkService
import com.bytedance.bdp.serviceapi.defaults.i18n.BdpI18nService
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLogoutCallback
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import com.tt.miniapp.ad.service.BdpAdDependService
import com.tt.miniapp.base.file.localcache.LocalCacheHelper
import com.tt.miniapp.base.file.transfer.FileTransferHelper
import com.tt.miniapp.MiniAppProcessStarter
import com.tt.miniapp.bootstrap.MiniAppBootstrap
import com.tt.miniapp.entity.MiniAppEntityHelper
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.event.helper.MiniAppEventHelper
import com.tt.miniapp.debug.uiAutoTest.UiAutoTestHelper
import com.tt.miniapp.manager.MiniAppManagerInitializer
import com.tt.miniapp.manager.MiniAppPreloadManager
import com.tt.miniapp.manager.MiniAppTopActivityHolder
import com.tt.miniapp.manager.basebundle.SdkVersionHelper
import com.tt.miniapp.thread.MainThreadRunner
import com.tt.miniapp.offlinezip.OfflineZipHelper
import com.tt.miniapp.process.manager.MiniAppProcessManager
import com.tt.miniapp.settings.logger.SettingsLogger
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandSupport
import com.tt.miniapphost.DisableStateManager
import com.tt.miniapphost.bdp.ImageEditContract
import com.tt.miniapphost.util.AppBrandLogger2
import com.tt.miniapphost.util.AppbrandPageView

/*
初始化MiniAppSdk
*/
object MiniAppIniter {
    @Volatile
    private var inited = false

    val isInited: Boolean
        get() = inited

    /**
     * Set on the first main-process init and never cleared; null means the main-process path has
     * not started in this process. Both the background report task and getFistInitTimestamp read
     * it.
     */
    private var sFirstInitTimestamp: Long? = null

    @Deprecated(
        "use initParam",
        ReplaceWith(
            "init(MiniAppInitParam(triggerFrom))",
            "com.bytedance.bdp.app.miniapp.core.MiniAppIniter.init", "com.bytedance.bdp.app.miniapp.core.MiniAppInitParam"
        )
    )
    /**
     * Delegates to the param-based overload, so the same once-only and locking rules apply.
     */
    fun init(triggerFrom: String): Boolean {
        return init(MiniAppInitParam(triggerFrom))
    }

    @Synchronized
    fun init(initParam: MiniAppInitParam): Boolean {
        // Fast path: after one success, every later call returns true with no work, whatever its
        // trigger.
        if (inited) {
            return true
        }
        val application =
            BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
        // Any Throwable from a setup path is logged and turns into false with inited still unset,
        // so the next call runs the whole path again; steps that already ran are not undone.
        try {
            // The returned value is discarded; only the getter call happens here, before any setup
            // path runs.
            BdpInternalSettingsUtil.getInstance().startUpSettingsTime
            val processName = ProcessUtil.getCurProcessName(application)
            // The main process is checked first, then names are matched by suffix and substring.
            // Example: "com.host:miniapp201" takes the sc path, "com.host:miniapp1" the mini path,
            // and "com.host:push" logs a warning and returns false.
            if (ProcessUtil.isMainProcess(application)) {
                initMainProcess(application, initParam)
                inited = true
                return true
            } else if (isScProcess(processName)) {
                initScProcess(application)
                inited = true
                return true
            } else if (isMiniProcess(processName)) {
                initMiniProcess(application)
                inited = true
                return true
            } else {
                BdpLogger.w(
                    "MiniAppIniter",
                    "init error: current process is $processName, not miniapp process or host process"
                )
            }
        } catch (e: Throwable) {
            BdpLogger.e("MiniAppIniter", "init error:", e)
        }
        return false
    }

    /**
     * 是否为 :miniapp200 ~ :miniapp203 进程
     */
    private fun isScProcess(processName: String): Boolean {
        // This is an exact suffix match, so "com.host:miniapp2010" is not an sc process and falls
        // through to isMiniProcess instead.
        return (processName.endsWith(":miniapp200")
                || processName.endsWith(":miniapp201")
                || processName.endsWith(":miniapp202")
                || processName.endsWith(":miniapp203"))
    }

    /**
     * sc names also contain ":miniapp", so they are excluded first; otherwise they would match
     * here too.
     */
    private fun isMiniProcess(processName: String): Boolean {
        return !isScProcess(processName) && processName.contains(":miniapp")
    }

    /**
     * Shared setup for the main and mini processes. setIsInit comes last, so AppbrandSupport is
     * marked initialized only after every earlier step ran without throwing.
     */
    private fun initCommon(application: Application, isMainProcess: Boolean) {
        BdpManager.getInst().checkHotfix()
        MiniAppLogHelper.initLogger()
        ImageEditContract.init()
        BdpManager.getInst().getService(BdpGlobalInitializerService::class.java).init()
        BdpManager.getInst().getService(BdpAdDependService::class.java).initAdDepend()
        BdpManager.getInst().getService(BdpMiniAppService::class.java).initMiniApp {}
        MiniAppHelium.init(application)
        AppBrandLogger2.init()
        AppbrandPageView.init(application)
        // true registers the IPC providers in this process; false queues a bind to the main
        // process instead (see MiniAppIpc.registerIpc).
        MiniAppIpc.init(isMainProcess)
        val initLocale = BdpManager.getInst().getService(BdpI18nService::class.java).initLocale
        LocaleManager.getInst().notifyLangChange(application, initLocale)

        AppbrandSupport.inst().setIsInit()
    }

    private fun initMainProcess(application: Application, initParam: MiniAppInitParam) {
        BdpLogger.i(TAG, "initMainProcess")
        // The timestamp is set before initCommon. If a first attempt throws later on, the retry
        // finds it set, so the drag report is queued only once.
        if (sFirstInitTimestamp == null) {
            sFirstInitTimestamp = SystemClock.elapsedRealtime()
            BdpPool.execute(Runnable {
                // Both times come from elapsedRealtime. Example: host start 10000 and first init
                // 12500 give 2500; a host value of -1 gives -1. The timestamp is set before this
                // task is queued and never cleared, so the !! finds a value.
                val launchTimeInterval = BdpManager.getInst().getService(BdpInfoService::class.java)
                    .hostInfo.hostStartUpElapsedRealtime.takeIf { t -> -1L != t }
                    ?.let { hostStartTime ->
                        sFirstInitTimestamp!! - hostStartTime
                    } ?: -1L
                DragEventReporter.report(
                    initParam.mSchemaInfo,
                    launchTimeInterval,
                    initParam.triggerFrom
                )
            })
        }

        // Common setup runs after the timestamp capture, so its duration is not part of the
        // reported interval.
        initCommon(application, true)
        MiniAppEventHelper.init()
        MiniAppTopActivityHolder.init(application)
        DisableStateManager.refresh()
        LocalCacheHelper.manageCache(application)
        LaunchCacheCleanDataManager.manageCacheForSdkLaunch(application)
        BdpManager.getInst().getService(BdpStarkService::class.java)
            .triggerScGameManage("sdk_launch", "")
        PreloadEnhanceManager.preloadEnhance(application)
        SilenceUpdateManager.updateForSdkLaunch(application)

        MiniAppEntityHelper.init()

        SdkVersionHelper.getInstance().init()
        MiniAppManagerInitializer.init(application)
        OfflineZipHelper.Loader.init(application)

        // If the preload manager does not implement BdpPreDownloadAppService, the cast throws
        // ClassCastException, which init catches and turns into false.
        PkgPreDownloadHolder.getInstance()
            .pkgPreDownloadManager = MiniAppPreloadManager.getInstance() as BdpPreDownloadAppService

        //默认预加载一个空进程；宿主进程模式或由 uc_init 触发时不预加载。
        val isHostProcessMode = StartUpModeHelper.isHostProcessMode(
            initParam.mStartUpParam,
            initParam.mSchemaInfo
        )
        // TextUtils.equals accepts null, so a null trigger simply counts as not "uc_init".
        val isInitByUcInit = TextUtils.equals(initParam.triggerFrom, "uc_init")
        //小程序如果想关闭预加载进程，可以自己实现BdpMiniAppService的preloadEmptyProcessOnInit方法
        val preloadProcessOnInit =
            BdpManager.getInst().getService(BdpMiniAppService::class.java).preloadEmptyProcessOnInit()
        // All three conditions must hold. Host-process mode, a "uc_init" trigger or a service that
        // returns false each skip the empty-process preload and only log the three flags.
        if (!isHostProcessMode && !isInitByUcInit && preloadProcessOnInit) {
            MiniAppProcessManager.getInstance().preloadEmptyProcess(
                application,
                2,
                0,
                initParam.mTriggerFrom
            )
        } else {
            BdpLogger.i(
                TAG,
                "miniapp init without preload process...",
                isHostProcessMode,
                isInitByUcInit,
                preloadProcessOnInit
            )
        }
        MainThreadRunner.execute(Runnable {
            SettingsLogger.getInstance().init()
        }, ThreadPools.longIO())
        UiAutoTestHelper.getInstance().init()
        // 退出登录时 finish未关闭的 miniapp
        BdpManager.getInst().getService(BdpAccountService::class.java)
            .registerLogoutListener(BdpLogoutCallback {
                // finishAllMiniApp queues its work on an IO task, so the logout callback returns
                // at once.
                finishAllMiniApp(application, "logout")
            })
        // This measures only the FileTransferHelper init and logs it at debug level.
        val startTime = SystemClock.elapsedRealtime()
        FileTransferHelper.Transfer.getInstance().init(application)
        BdpLogger.d(
            "MiniAppUserDirTransferManager",
            "init transfer task time",
            SystemClock.elapsedRealtime() - startTime
        )
        // manageCache runs a second time here, after the file-transfer init.
        LocalCacheHelper.manageCache(application)
    }

    /**
     * Pool threads are pre-started before initCommon, whose IPC step queues the bind to the main
     * process on BdpPool.
     */
    private fun initMiniProcess(application: Application) {
        // 在小程序进程中 做一系列初始化
        MiniAppBootstrap.init()
        BdpPool.preStartPoolThreads()
        BdpLogger.i(TAG, "initMiniProcess")
        initCommon(application, false)
        MiniAppProcessStarter.init(application, false)
        MiniAppContextManager.preloadContextInMiniProcess()
    }

    /**
     * sc processes call MiniAppIpc.init(true), so they register the provider list locally, as the
     * main process does, instead of binding. They skip the hotfix check and the image-edit, ad,
     * Helium and AppBrandLogger2 setup that initCommon does.
     */
    private fun initScProcess(application: Application) {
        BdpLogger.d(TAG, "initScProcess")
        MiniAppLogHelper.initLogger()
        BdpManager.getInst().getService(BdpGlobalInitializerService::class.java).init()
        AppbrandPageView.init(application)
        MiniAppIpc.init(true)
        BdpManager.getInst().getService(BdpMiniAppService::class.java).initMiniApp {}

        val initLocale = BdpManager.getInst().getService(BdpI18nService::class.java).initLocale
        LocaleManager.getInst().notifyLangChange(application, initLocale)

        MiniAppProcessStarter.init(application, true)
        BdpManager.getInst().getService(BdpStarkService::class.java).initProcess(application)

        AppbrandSupport.inst().setIsInit()
    }

    /**
     * 第一次小程序初始化的时间戳
     */
    fun getFistInitTimestamp(): Long? {
        // Stays null in mini and sc processes, and in the main process until its first init
        // attempt.
        return sFirstInitTimestamp
    }

    private const val TAG = "MiniAppIniter"

    /**
     * All work runs on an IO task, so this returns immediately. The first Exception is logged and
     * skips the remaining steps: finishing contexts, refreshing the disable state, clearing the
     * local cache and cleaning sc storage.
     */
    fun finishAllMiniApp(application: Application, from: String) {
        BdpPool.execute(BdpTask.TaskType.IO) {
            try {
                BdpLogger.i(TAG, "finish all miniapp by ", from)
                MiniAppContextManager.finishAllAppContext(application)
                DisableStateManager.refresh()
                LocalCacheHelper.clearCache(application)
                BdpManager.getInst().getService(BdpStarkService::class.java)
                    .cleanScStorage(100)
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, e)
            }
        }
    }
}
