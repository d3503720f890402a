/*
 * Starts a mini app from a parsed schema along one of three start modes: a shared child process, a
 * single child process, or the host (either as an activity or as a view embedded in a
 * caller-supplied container). open first stamps timing data into a SafeBundle and builds an
 * AppLaunchInfo2 through buildLaunchInfo. It then routes to openMiniAppActivity or
 * openHostMiniAppWithContainer, and in single-process mode may first wait for a TTWebView loading
 * screen. The same bundle travels through every step, gains timestamps at each step, and ends up
 * as the intent extra "mp_launch_extra". Process preparation, meta prefetch and event reporting
 * run on BdpPool background tasks, while activity and view work is posted to the main thread.
 */
package com.bytedance.bdp.app.miniapp.core

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.bytedance.bdp.app.miniapp.base.helper.MiniAppSchemaParseHelper
import com.bytedance.bdp.app.miniapp.base.helper.StartUpModeHelper
import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.app.miniapp.core.appinst.MiniAppInstance
import com.bytedance.bdp.app.miniapp.core.appinst.MiniAppStatusListenerManager
import com.bytedance.bdp.app.miniapp.core.appinst.MiniAppViewModeInstance
import com.bytedance.bdp.app.miniapp.launchcache.LaunchCacheCleanDataManager
import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaRequestHelper
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequestParams
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.process.BdpLaunchInfo
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.core.container.BdpAppContainer
import com.bytedance.bdp.bdpbase.core.container.IBdpAppView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.SafeBundle
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.manager.MiniAppManagerInitializer
import com.tt.miniapp.manager.MiniAppTopActivityHolder
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.process.manager.AppLaunchInfo2
import com.tt.miniapp.process.manager.MiniAppProcLaunchConfig
import com.tt.miniapp.process.manager.MiniAppProcessManager
import com.tt.miniapp.process.manager.MiniAppSubProcessInfo
import com.tt.miniapp.process.bridge.MiniAppProcessInfoSender
import com.tt.miniapp.dialog.ErrorDialogHelper
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.util.ActivityAnimationUtils
import com.tt.miniapp.util.MiniAppExtraInfoUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppLogReporter
import com.tt.miniapphost.report.ApiReportHelper
import com.tt.miniapphost.util.DisablePageHelper
import com.tt.miniapphost.util.JsonBuilder
import com.tt.miniapphost.util.MiniAppExceptionReporter
import com.tt.miniapphost.util.MiniAppLaunchConfigResolver
import com.tt.miniapphost.util.TimeMeter

/**
 * 小程序启动流程入口
 */
object MiniAppStartUpManager {
    private const val TAG = "MiniAppStartUpManager"
    /**
     * Computed once, on first access, as the elapsed-realtime gap since the first initialization,
     * or -1 when no such timestamp exists. It is only read from reportEntranceClick's background
     * task for the first open, so its value is fixed by when that report runs.
     */
    val init2OpenDuration: Long by lazy {
        val fistInitTimestamp = MiniAppIniter.getFistInitTimestamp()?:return@lazy -1L
        SystemClock.elapsedRealtime() - fistInitTimestamp
    }
    /**
     * Counts calls to open; reportEntranceClick snapshots it so init_to_open is attached only to
     * the first open of the process.
     */
    @Volatile
    private var sOpenTime : Long = 0

    /**
     * Entry point for every launch; startMode selects the route, and an unknown mode only reports
     * START_MODE_ERROR to the listener. Nothing is thrown to the caller: every failure path ends
     * in a listener callback, an error dialog or a report.
     */
    fun open(launchId: String, startMode: String, schemaInfo: SchemaInfo, startUpParam: BdpStartUpParam?, bdpAppStatusListener: BdpAppStatusListener?) {
        BdpLogger.i(TAG, "open", launchId, startMode, schemaInfo, startUpParam)
        //启动对外入口
        val context:Context=(BdpManager.getInst().getService(BdpContextService::class.java) as BdpContextService).hostApplication
        // The caller's extras are copied into a fresh SafeBundle, or an empty one is created, so
        // the timing keys below can be added to it in every case.
        var launchExtraBundle: SafeBundle = if (startUpParam?.extras == null) SafeBundle() else SafeBundle(startUpParam?.extras)
        var  openAppSchemaTimestamp=System.currentTimeMillis()
        var openAppSchemaCPUTime=SystemClock.elapsedRealtime()
        // Falls back to 0 when startUpParam is null or has no "bdp_open_start_time"; a stored
        // value of another type would fail the Long cast.
        val startOpenTime= (startUpParam?.get("bdp_open_start_time")?:0L) as Long
        sOpenTime++
        launchExtraBundle.putLong("bdp_open_start_time", startOpenTime)
        launchExtraBundle.putLong("mp_open_app_schema_timestamp", openAppSchemaTimestamp)
        launchExtraBundle.putLong("mp_open_app_schema_cputime", openAppSchemaCPUTime)
        launchExtraBundle.putString("mp_start_mode" ,startMode)
        // A launch config already present in the bundle wins; otherwise one is resolved from the
        // schema and serialized under "launchConfig", so the launched side reads the same config
        // from the bundle.
        var startUpLaunchConfig=MiniAppLaunchConfig.convert(launchExtraBundle)
        if(startUpLaunchConfig==null){
            startUpLaunchConfig=MiniAppLaunchConfigResolver.resolve(schemaInfo)
            startUpLaunchConfig?.let {
                launchExtraBundle.putString("launchConfig" ,it.toJsonString())
            }
        }
        // Float style defaults to false when neither the bundle nor the schema yields a config.
        var launchWithFloatStyle=startUpLaunchConfig?.isLaunchWithFloatStyle?:false
        when (startMode) {
            "child_shared" -> {
                // child_shared passes hostMode=false and isShard=true; a null launch info stops
                // here, because buildLaunchInfo has already reported the failure.
                val launchInfo2=buildLaunchInfo(context, schemaInfo, launchWithFloatStyle,false,true,openAppSchemaTimestamp, bdpAppStatusListener)
                launchInfo2?.let{
                    openMiniAppActivity(context,launchId, it, schemaInfo, launchExtraBundle, startUpParam, bdpAppStatusListener)
                }
            }
            "child_single" -> {
                // child_single passes hostMode=false and isShard=false, and may detour through the
                // TTWebView loading screen before opening.
                val launchInfo2=buildLaunchInfo(context, schemaInfo, launchWithFloatStyle,false,false,openAppSchemaTimestamp, bdpAppStatusListener)
                launchInfo2?.let {
                    // The strategy was set by buildLaunchInfo from
                    // MiniAppTTWebDependHelper.getStartUpDependStrategy; 0 skips the TTWebView
                    // check entirely.
                    val ttWebStrategy = (it.launchConfig as MiniAppProcLaunchConfig).ttWebviewDependStrategy
                    if (ttWebStrategy != 0) {
                        // The loading screen is shown only when the target process is not already
                        // in use and TTWebView has not loaded successfully; otherwise the launch
                        // falls through to the direct open below.
                        if (!it.processInfo.isProcessUsing && !MiniAppTTWebLoadStateManager.isSuccess()) {
                            val meter = TimeMeter.newAndStart()
                            DragEventReporter.report(schemaInfo, "start", "start", 0)
                            // The download is kicked off for the target process name before the
                            // loading activity is shown, so the loading screen can observe
                            // progress.
                            MiniAppTTWebLoadStateManager.tryDownloadTTWebView(it.processInfo.processName)
                            // The loading activity is started on the main thread, and the mini app
                            // opens only from inside these callbacks.
                            BdpPool.runOnMain {
                                try {
                                    MiniAppTTWebLoadStateManager.openTTWebViewLoadingActivity(context, object :
                                        MiniAppTTWebLoadStateManager.ITTWebViewLoadingActivityCallback {
                                        override fun onSuccess() {
                                            BdpLogger.i(TAG, "load ttwebview success, schema: $schemaInfo")
                                            meter.stop()
                                            DragEventReporter.report(
                                                schemaInfo, "success", "success", meter.intervalTime
                                            )
                                            // The load cost is written into the bundle before
                                            // opening, so the launched activity receives it in
                                            // "mp_launch_extra".
                                            launchExtraBundle.putLong("mp_load_ttwebview_cost", meter.intervalTime)
                                            openMiniAppActivity(
                                                context, launchId, it, schemaInfo, launchExtraBundle, startUpParam, bdpAppStatusListener
                                            )
                                        }

                                        override fun onFailure(failState: MiniAppTTWebLoadStateManager.State) {
                                            BdpLogger.i(
                                                TAG, "load ttwebview fail, $failState, strategy: $ttWebStrategy, " +
                                                    "schema: $schemaInfo"
                                            )
                                            meter.stop()
                                            DragEventReporter.report(
                                                schemaInfo, "fail", failState.toString(), meter.intervalTime
                                            )
                                            launchExtraBundle.putLong("mp_load_ttwebview_cost", meter.stop())
                                            // Branches are checked in order. Strategy 3 always
                                            // abandons the launch, and strategy 1 always opens
                                            // despite the failure. Any other strategy opens only
                                            // when failState.state is -3, and otherwise resets the
                                            // process info.
                                            when {
                                                ttWebStrategy == 3 -> {
                                                    // 如果是lazy场景，则不拉起正式小程序进程
                                                    it.processInfo.reset()
                                                }
                                                ttWebStrategy == 1 -> {
                                                    openMiniAppActivity(
                                                        context, launchId, it, schemaInfo, launchExtraBundle, startUpParam, bdpAppStatusListener
                                                    )
                                                }
                                                failState.state == -3 -> {
                                                    openMiniAppActivity(
                                                        context, launchId, it, schemaInfo, launchExtraBundle, startUpParam, bdpAppStatusListener
                                                    )
                                                }
                                                else -> it.processInfo.reset()
                                            }
                                        }

                                        override fun onCancel(lastState: MiniAppTTWebLoadStateManager.State?) {
                                            BdpLogger.i(TAG, "load ttwebview cancel, $lastState, schema: $schemaInfo")
                                            meter.stop()
                                            DragEventReporter.report(
                                                schemaInfo, "cancel", lastState.toString(), meter.intervalTime
                                            )
                                            // A cancel never opens the app; resetting processInfo
                                            // releases the prepared process slot.
                                            it.processInfo.reset()
                                        }
                                    })
                                } catch (e: Throwable) {
                                    // Any throwable raised while showing the loading activity is
                                    // reported as an open error and surfaced with the generic
                                    // START_MINI_APP_ERROR dialog.
                                    uploadOpenMiniAppError(e, schemaInfo, launchExtraBundle)
                                    ErrorDialogHelper.showErrorDialog(
                                        context, ErrorCode.MAIN.START_MINI_APP_ERROR.code
                                    )
                                }
                            }
                            // Returning here prevents the direct open below from running while the
                            // loading screen is pending.
                            return
                        }
                    }
                    BdpLogger.i(TAG, "openMiniAppActivity without tryLoadTTwebview, strategy: $ttWebStrategy,"
                                    + " using: ${it.processInfo.isProcessUsing}, schema: $schemaInfo")
                    openMiniAppActivity(context, launchId, it, schemaInfo, launchExtraBundle, startUpParam, bdpAppStatusListener)
                }
            }
            "host" -> {
                // In host mode, a container supplied by the caller means the app is embedded as a
                // view instead of started as an activity.
                val appContainer= startUpParam?.appContainer
                if(appContainer!=null){ 
                    // The launch info is still built on the container path. Its only role there is
                    // the null check, which stops the launch with the error already reported.
                    val launchInfo2=buildLaunchInfo(context, schemaInfo, launchWithFloatStyle,true,false,openAppSchemaTimestamp, bdpAppStatusListener)
                    launchInfo2?.let {
                        openHostMiniAppWithContainer(launchId, appContainer, startUpParam, schemaInfo, launchExtraBundle, bdpAppStatusListener)
                    }
                }else{
                    val launchInfo2=buildLaunchInfo(context, schemaInfo, launchWithFloatStyle,true,false,openAppSchemaTimestamp, bdpAppStatusListener)
                    launchInfo2?.let {
                        openMiniAppActivity(context, launchId,it, schemaInfo, launchExtraBundle, startUpParam, bdpAppStatusListener)
                    }
                }
            }
            else -> {
                BdpLogger.e(TAG, "start mode error:", startMode)
                // No launch info is built for an unknown mode, so nothing is launched or reported
                // beyond this error.
                bdpAppStatusListener?.onAppError(BdpError(ErrorCode.MAIN.START_MODE_ERROR.monitorStatus, "start mode error"))
            }
        }
    }

    /**
     * Builds the process launch config from schema fields and the chosen mode, then asks
     * MiniAppProcessManager for launch info. Both host-stack flags are true only when the launch
     * mode is HOST_STACK, and microGame is true only for the MICROGAME host. A null result is
     * reported as a failed launch, with the time elapsed since openStartTime, and sent to the
     * listener as LAUNCH_INFO_ERROR before null is returned.
     */
    private fun buildLaunchInfo(context:Context, info:SchemaInfo,launchWithFloatStyle:Boolean, hostMode:Boolean, isShard:Boolean, openStartTime:Long, bdpAppStatusListener: BdpAppStatusListener?):AppLaunchInfo2?{
        var startLaunchMode = StartUpModeHelper.getStartUpLaunchMode(info)
        var launchInfo2 = MiniAppProcessManager.getInstance().createLaunchInfo(
                context, MiniAppProcLaunchConfig.Builder()
                .appId(info.appId)
                .versionType(info.versionType.name)
                .hostStack(SchemaInfo.LaunchMode.HOST_STACK == startLaunchMode)
                .hostStackAlt(SchemaInfo.LaunchMode.HOST_STACK == startLaunchMode)
                .forceColdBoot(info.getBooleanCustomField("forceColdBoot"))
                .forceHotBoot(info.getBooleanCustomField("forceHotBoot"))
                .hostMode(hostMode)
                .microGame(SchemaInfo.Host.MICROGAME == info.host)
                .shared(isShard)
                .floatStyle(launchWithFloatStyle)
                .floatStyleAlt(launchWithFloatStyle)
                .ttWebDependStrategy(MiniAppTTWebDependHelper.getStartUpDependStrategy(context, info))
                .build()
        )
        if (launchInfo2 == null) {
            AppLogReporter.reportLaunchResult(info, info.getAppId(), info.getLaunchFrom(), info.getScene()
                , MiniAppSchemaParseHelper.getSubScene(info), info.isGame(), TimeMeter.nowDiff(openStartTime)
                , "fail"
                , "launchInfo is null")
            bdpAppStatusListener?.onAppError(BdpError(ErrorCode.MAIN.LAUNCH_INFO_ERROR.monitorStatus, "launchInfo is null"))
        }
        return launchInfo2
    }

    /**
     * entrance start mini app
     */
    fun openMiniAppActivity(context: Context, launchId: String, launchInfo: AppLaunchInfo2, schemaEntity: SchemaInfo, launchExtraBundle: SafeBundle, startUpParam: BdpStartUpParam?, bdpAppStatusListener: BdpAppStatusListener?) {
        //往主进程注册 TMA 进程状态监听
        MiniAppStatusListenerManager.monitorAppStatusListener(schemaEntity.getAppId(), launchInfo, bdpAppStatusListener)
        // Runs on the caller's thread and only queues work: process preparation goes to BdpPool,
        // and the activity start is posted to the main thread.
        BdpLogger.i(TAG, "openMiniAppActivity context:", launchId, context, launchInfo)
        // True when no process exists yet for this app id; it is reported as cold_launch and
        // decides whether main-process preparation is done.
        val processUsing=!MiniAppProcessManager.getInstance().checkProcessExistWithApp(context, schemaEntity.appId)
        // The entrance click is reported before initialization and cache cleanup, so its durations
        // are measured as close to the open call as possible.
        reportEntranceClick(context, schemaEntity, launchInfo, processUsing, launchExtraBundle)
        MiniAppManagerInitializer.initialize()
        //优先处理缓存清理
        LaunchCacheCleanDataManager.manageCacheForNormalLaunch(context,schemaEntity.appId)
        // Put before the two steps below, because both read this bundle: one sends it to the child
        // process and one attaches it to the intent.
        launchExtraBundle.putString("mp_open_launch_id", launchId)

        // Preparation runs asynchronously and is not awaited, so the activity start may race ahead
        // of it.
        if (processUsing) {//进程没有启动过，冷启动前先在主进程做准备
            doOnMainProcessBeforeColdLaunch(context, launchId, launchInfo, schemaEntity, launchExtraBundle)
        }
        // The start is only posted here, so the onLaunchFinish call that follows fires before the
        // activity has actually been started.
        startActivityInMainThread(context, launchInfo, schemaEntity, launchExtraBundle)
        //设置启动监听
        bdpAppStatusListener?.onLaunchFinish(MiniAppInstance(launchId, schemaEntity, startUpParam))
    }
    /**
     * Wraps startMiniAppActivity on the main thread; any throwable is reported and shown as
     * START_MINI_APP_ERROR instead of crashing the caller.
     */
    private fun startActivityInMainThread(context: Context, launchInfo: BdpLaunchInfo, schemaEntity: SchemaInfo, launchExtraBundle: SafeBundle){
        BdpPool.runOnMain {
            try {
                launchInfo.processInfo.processType
                startMiniAppActivity(context, launchInfo, schemaEntity, launchExtraBundle)
                // After a successful start, an empty process is preloaded with a delay whenever
                // the process type is not 1.
                if (launchInfo.processInfo.processType != 1) {
                    //开启后，预加载紧接着打开的进程
                    MiniAppProcessManager.getInstance().preloadEmptyProcess(context, 2, 5000, "delay_preload_next_process")
                }
            } catch (e: Throwable) {
                uploadOpenMiniAppError(e, schemaEntity, launchExtraBundle)
                ErrorDialogHelper.showErrorDialog(context, ErrorCode.MAIN.START_MINI_APP_ERROR.code)
            }
        }
    }
    /**
     * start activity in main thread
     */
    fun startMiniAppActivity(context: Context, launchInfo: BdpLaunchInfo, schemaEntity: SchemaInfo, launchExtraBundle: SafeBundle) {
        // Builds and fires the launch intent, then adjusts the transition of the activity that was
        // on top.
        BdpLogger.i(TAG, "startMiniAppActivity")
        // Captured before the start so the transition override below applies to the outgoing
        // activity, not the new one.
        val topActivity = MiniAppTopActivityHolder.topActivity()
        val appLaunchConfig = launchInfo.launchConfig as MiniAppProcLaunchConfig;
        val processInfo = launchInfo.processInfo;
        // Shared and preload flags are only read from MiniAppSubProcessInfo; any other process
        // info counts as neither.
        val isFromShare = processInfo is MiniAppSubProcessInfo && processInfo.isSharedProcess;
        val isFromPreload = processInfo is MiniAppSubProcessInfo && processInfo.isPreloadProcess;
        // Preloaded processes are treated like plugin loading, which suppresses all launch
        // animations below.
        val pluginLoading: Boolean = schemaEntity.getBooleanCustomField("pluginLoading") || isFromPreload
        val launchIntent = Intent()
        launchIntent.setClass(context, launchInfo.getLaunchActivityClass())
        // The schema travels as a URI string, so the receiving activity must parse it back.
        launchIntent.putExtra("schema_entity", schemaEntity.toUri())

        // Shared process: CLEAR_TOP always, plus SINGLE_TOP when the task need not be cleared, so
        // an existing instance can be reused. Non-shared process: CLEAR_TASK only when
        // needClearTask() is true.
        if (isFromShare) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (!launchInfo.needClearTask()) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        } else if (launchInfo.needClearTask()) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // These keys are added before the bundle is attached on the next step; anything put after
        // attachment would not reach the intent.
        launchExtraBundle?.putBoolean("forceHotLaunch", appLaunchConfig.isForceHotBoot)
        launchExtraBundle?.putLong("mp_start_activity_timestamp", System.currentTimeMillis())
        launchExtraBundle?.putLong("mp_start_activity_cputime", SystemClock.elapsedRealtime())

        // Only the underlying Bundle of the SafeBundle is placed in the intent.
        launchIntent.putExtra("mp_launch_extra", launchExtraBundle.bundle)
        // NEW_TASK is needed because open passes the host application context, and Android
        // requires this flag to start an activity from a non-activity context.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // REORDER_TO_FRONT brings an existing instance forward when the app runs in the host
        // process.
        if (appLaunchConfig.isForceInHostProcess) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        AppBrandLogger.i(TAG, "startMiniAppActivity context:", context)
        if (pluginLoading) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        DisablePageHelper.startWithIntent(context, launchIntent)
        // Without a known top activity, no transition override is applied.
        if (topActivity != null) {
            if (pluginLoading) {
                ActivityAnimationUtils.disableTransition(topActivity)
            } else {
                // The host UI service receives "app" for the MICROAPP host and "game" for every
                // other host.
                val ma = if (SchemaInfo.Host.MICROAPP == schemaEntity.host) "app" else "game"
                BdpManager.getInst().getService(BdpHostBaseUIService::class.java).overridePendingTransition(topActivity, com.welsato.android.h.parent.R.anim.microapp_i_slide_in_top, com.welsato.android.h.parent.R.anim.microapp_i_slide_in_no, 1, ma)
            }
        }
    }

    /**
     * Embeds the mini app as a view in the caller's container, without starting an activity. The
     * context comes from MiniAppContextManager keyed by schema and launch id, and view work is
     * posted to the main thread.
     */
    private fun openHostMiniAppWithContainer(launchId: String, container: BdpAppContainer, startUpParam: BdpStartUpParam?, schemaEntity: SchemaInfo, launchExtraBundle: SafeBundle, statusListener: BdpAppStatusListener?) {
        AppBrandLogger.i(TAG, "openHostMiniAppWithActivity")
        launchExtraBundle.putLong("mp_start_activity_timestamp", System.currentTimeMillis())
        launchExtraBundle.putLong("mp_start_activity_cputime", SystemClock.elapsedRealtime())
        var miniAppContext: MiniAppContext = MiniAppContextManager.getOrCreateAppContextBySchema(schemaEntity, launchId)
        BdpPool.runOnMain {
            val miniAppViewService = miniAppContext.getService(MiniAppViewService::class.java)
            miniAppViewService.addMiniAppViewToContainer(container.container)
            var activity = container.activity
            // The container must expose a non-null activity; otherwise the non-null assertion
            // throws on the main thread.
            miniAppViewService.bindActivity(activity!!, statusListener)
            // The view is added to the container and bound to the activity before startLaunch, and
            // the listener is told only after startLaunch returns.
            miniAppViewService.startLaunch(schemaEntity, launchExtraBundle)
            statusListener?.onLaunchFinish(MiniAppViewModeInstance(launchId, schemaEntity, startUpParam, miniAppViewService.bdpAppView as IBdpAppView))
        }
    }

    /**
     * Requests app meta on a background thread with the prefetch_host trigger, then forwards it to
     * the target process when it has request records. An empty record list is silently dropped.
     */
    fun prefetchMetaInfo(context: Context,launchId: String, schemaEntity: SchemaInfo,launchInfo:BdpLaunchInfo){
        BdpLogger.i(TAG, "prefetchMetaInfo", launchId)
        BdpPool.execute {
            try {
                val defaultRequestParams = MetaRequestParams(
                        schemaEntity,
                        TriggerType.prefetch_host,
                        MiniAppMetaRequestHelper.defaultQueryParams(context))
                val meta = AppInfoHelper.request(context, defaultRequestParams)
                if (meta.requestRecordList.isNotEmpty()) {
                    // Sending has its own catch, so a send failure is reported under a different
                    // tag than a request failure.
                    try {
                        MiniAppProcessInfoSender.sendPrefetchedAppInfo(launchInfo.processIdentity, launchId, meta)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MiniAppExceptionReporter.reportException(null, schemaEntity, null, "MiniAppStartUpManager_doOnMainProcessBeforeColdLaunch_sendPrefetchedAppInfo", e, null)
                    }
                }

            } catch (e: Exception) {
                AppBrandLogger.eWithThrowable(TAG, "prefetchAppInfo", e)
                MiniAppExceptionReporter.reportException(null, schemaEntity, null, "MiniAppStartUpManager_doOnMainProcessBeforeColdLaunch_requestAppInfo", e, null)
            }
        }
    }

    /**
     * do something on main process before cold-launch
     */
    fun doOnMainProcessBeforeColdLaunch(context: Context,launchId: String, launchInfo: BdpLaunchInfo, schemaEntity: SchemaInfo, extra: SafeBundle) {
        // Cold-launch preparation from the main process. It runs after openMiniAppActivity has
        // decided no process exists for the app.
        BdpLogger.i(TAG, "doOnMainProcessBeforeColdLaunch", launchId)
        // Order inside the task: start process monitoring, send app info with the launch bundle,
        // then prefetch meta. The prefetch still runs when sending fails, because that exception
        // is caught, and it queues yet another background task.
        BdpPool.execute {
            val processInfo = launchInfo.processInfo
            processInfo.startMonitor(context)
            try {
                MiniAppProcessInfoSender.sendAppInfo(processInfo.processIdentity, schemaEntity, extra)
            } catch (e: Exception) {
                BdpLogger.e(TAG, "sendAppInfo", e)
                MiniAppExceptionReporter.reportException(null, schemaEntity, null, "MiniAppStartUpManager_doOnMainProcessBeforeColdLaunch_prepareLaunch", e, null)
            }
            prefetchMetaInfo(context, launchId, schemaEntity, launchInfo)
        }
    }

    /**
     * report mp_entrance_click
     */
    private fun reportEntranceClick(context: Context
                                    , schemaInfo: SchemaInfo
                                    , launchInfo: AppLaunchInfo2
                                    , coldLaunch: Boolean
                                    , launchExtraBundle: SafeBundle) {
        // All durations use elapsedRealtime and are computed on the calling thread, before the
        // report is queued. Each duration is -1 when its start point is unknown.
        val now = SystemClock.elapsedRealtime()
        val preload2OpenDuration = MiniAppContextManager.getFistPreloadTimestamp()?.let {
            now - it
        } ?: -1L
        val processInfo = launchInfo.processInfo
        val processStartReason = processInfo.startReason
        // A startTime of 0 or less means the process start time is unknown. Example: startTime
        // 1000 and now 1800 give 800.
        val processStart2OpenDuration = if (processInfo.startTime > 0) (now - processInfo.startTime) else -1L
        // Snapshotted on the caller thread, because later open calls may increment sOpenTime
        // before the background task runs.
        val openTime = sOpenTime
        BdpLogger.d(TAG, "reportEntranceClick", processStartReason, processStart2OpenDuration)
        BdpPool.execute(Runnable {
            // init_to_open is set only when openTime equals 1, the first open; for any later open
            // it is null.
            val eventBuilder = EventBuilder.create("mp_entrance_click", null, schemaInfo, null).put("cold_launch", coldLaunch).put("open_app_time", openTime).put("preload_to_open", preload2OpenDuration).put("init_to_open", if (1L == openTime) init2OpenDuration else null).put("forcelogin_before_openminiapp", BdpManager.getInst().getService(BdpMiniAppService::class.java).forceLoginBeforeOpenMiniApp()).put("process_start_reason", processStartReason).put("process_start_to_open", processStart2OpenDuration)

            // The start mode is read back from the bundle, where open stored it under
            // "mp_start_mode".
            val startMode = launchExtraBundle.getString("mp_start_mode")
            eventBuilder.put("start_mode", startMode ?: "")

            // Extra info for the app id is merged into the event only when present.
            val extraInfo = MiniAppExtraInfoUtil.getExtraInfo(schemaInfo.appId, true)
            extraInfo?.let {
                eventBuilder.put(it)
            }
            eventBuilder.report()
        })
    }

    /**
     * Reports a failed open in two ways: an mp_start_error API event with fixed code 5000, and a
     * launch result marked fail. The launch duration is measured from the bundle's
     * entrance_click_timestamp, and getLong returns 0 when that key is absent.
     */
    fun uploadOpenMiniAppError(throwable: Throwable, schemaEntity: SchemaInfo, launchExtraBundle: SafeBundle) {
        val eventBuilder = JsonBuilder().put("errCode", 5000)
                .put("errMsg", "openMiniAppActivity Abnormal")
                .build()
        val exeInfo = JsonBuilder().put("throwable", throwable.toString()).build()
        ApiReportHelper.report(null, schemaEntity, null, "mp_start_error", eventBuilder, null, exeInfo)
        AppBrandLogger.eWithThrowable(TAG, "openMiniAppActivity", throwable)
        val entranceTimestamp = launchExtraBundle.getLong("entrance_click_timestamp")
        AppLogReporter.reportLaunchResult(schemaEntity, schemaEntity.appId, schemaEntity.launchFrom, schemaEntity.getScene()
            , MiniAppSchemaParseHelper.getSubScene(schemaEntity), schemaEntity.isGame
            , TimeMeter.nowDiff(entranceTimestamp), "fail"
            , "openMiniAppActivity exp")
    }
}
