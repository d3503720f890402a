/*
 * Drives a mini app's cold launch. Subclasses start it in handleStartLaunch and request meta
 * through startRequestMeta, and updateRequestMetaSuccess stores the resulting MetaInfo on the app
 * context and forwards it to the LaunchScheduler service. downloadInstallPackages starts a stream
 * decode for each package needed at start-up. It folds the per-package listener calls into one
 * header-ready notification and at most one failure, using atomic counters. After remote debugging
 * finishes, onRemoteDebugFinish refreshes history and domain config, and for cached meta it calls
 * asyncRequestAppMeta. That method merges a newer meta into the current one and sends update
 * events to the JS runtime. The services are looked up lazily from the shared MiniAppContext.
 */
package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaRequestHelper
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaParseException
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.thread.LaunchThreadPool
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.history.BdpAppHistoryService
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnCheckForUpdateApiInvokeParamBuilder
import com.tt.SafeBundle
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.event.ErrorReporter
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.net.domain.DomainConfigManager
import com.tt.miniapp.process.launcher.MiniAppLauncher
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.service.suffixmeta.SuffixMetaServiceInterface
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 小程序冷启动模块 抽象调度器
 */
abstract class AbsLaunchScheduler(val mApp: MiniAppContext) {

    /**
     * Resolved from mApp on first access with no synchronization (NONE mode). The same lazy
     * pattern applies to the services below. Used here to pass on successful meta, to show the
     * not-supported view, and to take the app offline.
     */
    val launchScheduler by lazy(LazyThreadSafetyMode.NONE) {
        mApp.getService(LaunchScheduler::class.java)

    }

    /**
     * Holds the launch state shared across the steps: load state, meta and package origin flags,
     * and package counts. Several stream-load callbacks write it directly.
     */
    val loadStateManager by lazy(LazyThreadSafetyMode.NONE) {
        mApp.getService(LoadStateManager::class.java)

    }

    protected val jsBridgeManager by lazy(LazyThreadSafetyMode.NONE) {
        mApp.getService(JsRuntimeManager::class.java)

    }

    val streamLoaderService by lazy(LazyThreadSafetyMode.NONE) {
        mApp.getService(StreamLoaderService::class.java)

    }

    protected val autoTestManager by lazy(LazyThreadSafetyMode.NONE) {
        mApp.getService(AutoTestManager::class.java)

    }

    val timeLogger by lazy(LazyThreadSafetyMode.NONE) {
        mApp.getService(TimeLogger::class.java)

    }

    /**
     * 启动类型
     */
    abstract fun getLaunchType(): String

    protected abstract fun handleStartLaunch(schemaInfo: SchemaInfo)
    protected abstract fun onRemoteDebugOpen(isRemoteDebug: Boolean, v8DebugUrl: String)

    /**
     * 开始请求meta
     */
    protected fun startRequestMeta(listener: AppInfoRequestListener) {
        // The state is set before the request is issued. The result of the request reaches the
        // caller only through the supplied listener.
        loadStateManager.setLoadState("meta_requesting")
        autoTestManager.addEvent("startRequestMeta")

        timeLogger.logTimeDuration("startRequestMeta")
        // Query parameters come from the application context. The meta service performs the
        // request, and the listener receives its outcome.
        mApp.getService(MetaService::class.java).requestNormalMeta(
                MiniAppMetaRequestHelper.defaultQueryParams(mApp.applicationContext),
                listener)
    }

    protected open fun beforeBackGround(exitType: Int) = Unit

    /**
     * Marks the meta as local only when it was a cache hit. The meta is stored on appInfo before
     * requestAppInfoSuccess, so the scheduler receives an appInfo that already carries it. The
     * version is marked as launched last.
     */
    fun updateRequestMetaSuccess(metaInfo: MetaInfo) {
        val appInfo = mApp.appInfo
        val schema = appInfo.schemeInfo
        timeLogger.logTimeDuration("AbsLaunchScheduler_requestAppInfoSuccess", metaInfo.type.toString())
        autoTestManager.addEvent("requestAppInfoSuccess")
        // 通过判断meta是否来自缓存命中，判断本地是否存在meta
        val isMetaExist = (metaInfo.getFromType == RequestResultInfo.GET_FROM_CACHE)
        autoTestManager.addEventWithValue("isMetaExist", isMetaExist)
        loadStateManager.isLocalMeta = isMetaExist

        appInfo.metaInfo = metaInfo
        // Requires appInfo.schemeInfo to be non-null. Otherwise the !! throws here, after the meta
        // has been stored but before the launch is recorded or the scheduler is notified.
        autoTestManager.addEventWithValue("appId", schema!!.appId)
        timeLogger.logTimeDuration("AbsLaunchScheduler_AppInfoUpdatedAfterRequest")
        // The launch record runs on the IO pool with the captured schema and meta, so it may
        // finish after requestAppInfoSuccess has returned.
        BdpPool.execute(BdpTask.TaskType.IO, Runnable {
            MiniAppLauncher.recordLaunch(schema.appId, mApp.uniqueId,
                    false, schema.isGame, metaInfo.isSpecial)
        })

        launchScheduler.requestAppInfoSuccess(appInfo)

        LaunchCacheHelper.markLaunched(mApp.applicationContext, schema.appId, metaInfo.versionCode)
    }

    /**
     * Local-test apps skip the meta refresh. Cached meta triggers a background update check. Meta
     * that was just fetched is reported as a check with no update, because true matches the
     * equal-version flag that asyncRequestAppMeta passes.
     */
    protected fun onRemoteDebugFinish() {
        // 本地不需要请求meta
        if (!mApp.appInfo.isLocalTest) {
            if (mApp.appInfo.getFromType == RequestResultInfo.GET_FROM_CACHE) {
                asyncRequestAppMeta()
            } else {
                DragEventReporter.reportCheckUpdate(mApp, true, mApp.appInfo.version, mApp.appInfo.versionCode.toLong())
            }
        }

        // Runs for every app, including local tests: recent-app history, domain configuration,
        // suffix meta request and the ad-site check.
        BdpManager.getInst().getService(BdpAppHistoryService::class.java).addToRecentApps(mApp.appInfo)

        val domainService = mApp.getService(DomainService::class.java)
        val domainMap = domainService.getDomainMap()
        // Pushes this context's domain map into the process-wide DomainConfigManager under the app
        // id.
        DomainConfigManager.getInstance().updateDomains(mApp.applicationContext, mApp.appInfo.appId, domainMap)
        mApp.getService(SuffixMetaServiceInterface::class.java).requestSuffixMeta()

        // With no meta, the ad-site check is skipped. An ad site gets the not-supported view only
        // after the other steps have run.
        mApp.appInfo.metaInfo?.also {
            if (it.isAdSite) {
                launchScheduler.showNotSupportView()
            }
        }
    }

    /**
     * Receives the outcome of one downloadInstallPackages call. onPkgFailed fires at most once.
     * onPkgHeaderSuccess fires once, after every package's header has arrived. Progress is
     * reported per package.
     */
    interface DownloadInstallCallback {
        fun onPkgFailed(errCode: ErrorCode, errMsg: String)
        fun onPkgHeaderSuccess(needPackages: Array<PackageConfig>)
        fun onPkgProgress(packageConfig: PackageConfig, progress: Int)
    }

    /**
     * Every package gets its own listener, but they share the failure flag and both counters. An
     * empty needPackages starts no decode, so no callback fires and onAllPkgDownloadFinished is
     * never reached.
     */
    protected fun downloadInstallPackages(
            needPackages: Array<PackageConfig>,
            schemaInfo: SchemaInfo,
            metaInfo: MetaInfo,
            callback: DownloadInstallCallback) {
        timeLogger.logTimeDuration("AbsLaunchScheduler_downloadInstallMiniApp")
        autoTestManager.addEvent("startDownloadPkgs")
        loadStateManager.setLoadState("pkg_downloading")
        // Total packages in the meta, compared with the subset required to start.
        loadStateManager.pkgConfigCount = metaInfo.packageConfigs.size
        loadStateManager.startUpSubPkgCount = needPackages.size

        // 回调可能来自多个线程，因此用原子变量记录失败状态和剩余计数
        val isFailed = AtomicBoolean(false)
        // Counts down on each header. For example, with three packages the third header brings it
        // to zero, and onPkgHeaderSuccess is posted then.
        val headerCountDown = AtomicInteger(needPackages.size)
        // Counts down on both success and error. One failure among three packages still reaches
        // zero once all three have reported, so the finish hook runs either way.
        val finishCountDown = AtomicInteger(needPackages.size)

        // 1.下载启动所需的分包
        // 2.所有分包的header回调后，通知onPkgHeaderSuccess
        // 3.任一分包失败，通知onPkgFailed
        needPackages.forEach { packageConfig ->
            streamLoaderService.startDecode(packageConfig, TriggerType.start_page, object : StreamLoadListener {
                // Retries are handled inside the stream loader, and the launch state here is not
                // touched.
                override fun onSubPkgLoadRetry(packageConfig: PackageConfig, errorCode: ErrorCode, errorStr: String, failedUrl: String?, nextUrl: String) {
                    // do nothing
                }

                // The main or an independent package fills the base-package fields, and any other
                // package fills the sub-package fields. When several packages load, plain
                // assignment keeps the values from the last callback.
                override fun onSubPkgLoadStart(packageConfig: PackageConfig, isLocalPkg: Boolean, pkgFile: File, url: String?) {
                    // 主包或独立分包
                    if (packageConfig.isMain || packageConfig.isIndependent) {
                        loadStateManager.isLocalBasePkg = isLocalPkg
                        loadStateManager.isIndependentPkg = packageConfig.isIndependent
                        if (isLocalPkg) {
                            // A local file gets its source type from the launch cache. A network
                            // load is recorded as normal.
                            loadStateManager.basePkgSource =
                                    LaunchCacheHelper.getSourceType(mApp.applicationContext, schemaInfo.appId, pkgFile)
                        } else {
                            loadStateManager.basePkgSource = TriggerType.normal
                        }
                    } else {
                        loadStateManager.isLocalSubPkg = isLocalPkg
                        if (isLocalPkg) {
                            loadStateManager.subPkgSource =
                                    LaunchCacheHelper.getSourceType(mApp.applicationContext, schemaInfo.appId, pkgFile)
                        } else {
                            loadStateManager.subPkgSource = TriggerType.normal
                        }
                    }
                    // The container's initial height rate is reported together with the current
                    // start-up package cache type and package type.
                    val configHeight: Float = mApp.getService(MiniAppStatusService::class.java).miniAppLaunchConfig.containerViewInitHeightRate

                    ErrorReporter.reportPkgLoadStart(mApp, configHeight, loadStateManager.startUpSubPkgCacheType, loadStateManager.startUpSubPkgType)
                }

                override fun onSubPkgLoadSuccess(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, url: String?, useTime: Long) {
                    AppBrandLogger.d("AbsLaunchScheduler", "miniAppDownloadSuccess")
                    val leftCount = finishCountDown.decrementAndGet()
                    if (leftCount == 0) {
                        onAllPkgDownloadFinished()
                    }
                }

                override fun onSubPkgLoadProgress(packageConfig: PackageConfig, progress: Int, totalByte: Long, currentByte: Long) {
                    // Progress is passed straight through on the loader's thread, once per
                    // package.
                    callback.onPkgProgress(packageConfig, progress)
                }

                override fun onSubPkgLoadHeader(packageConfig: PackageConfig, headerInfo: TTAPkgInfo) {
                    val headerLeftCount = headerCountDown.decrementAndGet()
                    if (headerLeftCount == 0) {
                        // onPkgHeaderSuccess is posted to the launch thread pool instead of
                        // running on the loader's callback thread. It receives the whole
                        // needPackages array.
                        LaunchThreadPool.getInst().execute(Runnable {
                            callback.onPkgHeaderSuccess(needPackages)
                        })
                    }
                }

                override fun onStreamLoadError(packageConfig: PackageConfig?, isLocalPkg: Boolean, url: String?, errCode: ErrorCode, errMsg: String) {
                    AppBrandLogger.e("AbsLaunchScheduler", "miniAppDownloadInstallFail")

                    /**
                     * 并发情况下，可能有多线程中多次进入这个方法
                     */
                    if (isFailed.compareAndSet(false, true)) {
                        // The first error reaches the callback. Any later error is only logged
                        // with its code and message.
                        callback.onPkgFailed(errCode, errMsg)
                    } else {
                        AppBrandLogger.e("AbsLaunchScheduler", "already failed before, " + errCode.code + ", " + errMsg)
                    }
                    // A failed package still counts toward completion, so the finish hook is not
                    // blocked by errors.
                    val leftCount = finishCountDown.decrementAndGet()

                    if (leftCount == 0) {
                        onAllPkgDownloadFinished()
                    }
                }
            })
        }
    }

    /**
     * Runs once, when the last package settles by success or error. Async downloads are allowed
     * only after that point.
     */
    private fun onAllPkgDownloadFinished() {
        mApp.getService(AsyncUpdateManager::class.java).markCanStartAsyncDownload()
        autoTestManager.addEventWithValue("finishDownloadPkgs", loadStateManager.getStartUpSubPkgCacheType())
    }

    /**
     * Used only for cached meta. It requests a newer meta in the background and turns the outcome
     * into JS events: onCheckForUpdate, onUpdateReady or onUpdateFailed.
     */
    protected fun asyncRequestAppMeta() {
        timeLogger.logTimeDuration("AbsLaunchScheduler_asyncRequestAppMeta")
        mApp.getService(AsyncUpdateManager::class.java).startRequestAsyncMetaInfo(object : AsyncUpdateManager.AsyncUpdateCallback {
            override fun onAsyncMetaSuccess(newMetaInfo: MetaInfo) {
                // Requires meta already stored on appInfo. Otherwise the !! throws inside the
                // callback.
                val oldMetaInfo = mApp.appInfo.metaInfo!!
                DragEventReporter.reportCheckUpdate(mApp, TextUtils.equals(oldMetaInfo.version, newMetaInfo.version),
                        oldMetaInfo.version, newMetaInfo.versionCode.toLong())
                try {
                    // A failed merge ends handling, so onCheckForUpdate is not sent for this
                    // result.
                    updateMetaOnAsyncUpdate(oldMetaInfo, newMetaInfo)
                } catch (e: Exception) {
                    AppBrandLogger.e("AbsLaunchScheduler", e)
                    return
                }
                // Compares version codes of the captured old meta. For example, old 5 and new 6
                // gives true, and equal codes give false.
                val hasUpdate = oldMetaInfo.versionCode < newMetaInfo.versionCode
                try {
                    val apiRuntime = mApp.getService(CpApiService::class.java).getApiRuntime()
                    val apiParam: IApiInvokeParam = OnCheckForUpdateApiInvokeParamBuilder.create()
                            .hasUpdate(hasUpdate)
                            .build()
                    // If the JS bridge or its core runtime is absent, the event is dropped without
                    // an error.
                    jsBridgeManager.jsBridge?.jsCoreApiRuntime?.handleApiInvoke(ApiInvokeInfo.Builder.create(apiRuntime, "onCheckForUpdate", apiParam).build())
                } catch (e: Exception) {
                    AppBrandLogger.e("onCheckForUpdate", e)
                }
            }

            override fun onAsyncMetaFail(code: ErrorCode, errorMsg: String) {
                AppBrandLogger.i("AbsLaunchScheduler", "onAppInfoAsyncFailed", code, errorMsg)
                handleAsyncUpdateVersionFailed()
            }

            override fun onAsyncMetaInvalid(invalidType: Int) {
                when (invalidType) {
                    // Only invalid type 1 takes the app offline. Every other value is ignored.
                    1 -> launchScheduler.offline()
                    else -> {
                    }
                }
            }

            override fun onAsyncPkgFail(code: ErrorCode, errMsg: String) {
                AppBrandLogger.i("AbsLaunchScheduler", "onPkgAsyncFailed", code, errMsg)
                handleAsyncUpdateVersionFailed()
            }

            // The new packages are ready. JS receives onUpdateReady with empty parameters, and the
            // report pairs the new version with the version currently on appInfo.
            override fun onPkgAsyncSuccess(newMetaInfo: MetaInfo) {
                AppBrandLogger.i("AbsLaunchScheduler", "onPkgAsyncSuccess")
                try {
                    val apiRuntime = mApp.getService(CpApiService::class.java).getApiRuntime()
                    val apiParam: IApiInvokeParam = BdpCpApiInvokeParam.EMPTY
                    jsBridgeManager.jsBridge?.jsCoreApiRuntime?.handleApiInvoke(ApiInvokeInfo.Builder.create(apiRuntime, "onUpdateReady", apiParam).build())
                } catch (e: Exception) {
                    AppBrandLogger.e("onCheckForUpdate", e)
                }
                DragEventReporter.reportUpdateReady(mApp, newMetaInfo.version, mApp.appInfo.metaInfo?.version)
            }

            // Shared by meta failures and package failures, so JS sees the same onUpdateFailed
            // event with empty parameters for both.
            private fun handleAsyncUpdateVersionFailed() {
                AppBrandLogger.i("AbsLaunchScheduler", "handleAsyncUpdateVersionFailed")
                try {
                    val apiRuntime = mApp.getService(CpApiService::class.java).getApiRuntime()
                    val apiParam: IApiInvokeParam = BdpCpApiInvokeParam.EMPTY
                    jsBridgeManager.jsBridge?.jsCoreApiRuntime?.handleApiInvoke(ApiInvokeInfo.Builder.create(apiRuntime, "onUpdateFailed", apiParam).build())
                } catch (e: Exception) {
                    AppBrandLogger.e("onUpdateVersionFailed", e)
                }
            }
        })
    }

    /**
     * 收到异步请求成功时，会更新AppInfo的信息
     */
    @Throws(JSONException::class, MetaParseException::class)
    fun updateMetaOnAsyncUpdate(oldMetaInfo: MetaInfo, newMetaInfo: MetaInfo) {
        // Builds the merged meta from a copy of every old field, then overwrites selected fields
        // with new data. appInfo is replaced only after the whole merge succeeds, so an exception
        // leaves the old meta in place.
        val oldJsonInfo = oldMetaInfo.originData
        val newJsonInfo = newMetaInfo.originData

        val mergeJsonData = JSONObject()

        //旧的客户端秘钥
        val oldKey = oldMetaInfo.encryKey
        // The old key and IV are kept because the merged meta is rebuilt with them. Fields copied
        // from the new meta must therefore be encrypted under the old key.
        val oldIv = oldMetaInfo.encryIV
        val keyList = oldJsonInfo.keys()

        while (keyList.hasNext()) {
            val key = keyList.next()
            mergeJsonData.put(key, oldJsonInfo.opt(key))
        }

        //新的客户端秘钥
        val newKey = newMetaInfo.encryKey
        val newIv = newMetaInfo.encryIV

        //不需要加密的字段，直接用新的数据替换
        val notEncryptList = arrayOf("share_level", "state", "version_state", "ad")
        notEncryptList.forEach {
            // opt returns null for a missing field, and JSONObject.put with null removes the key.
            // A field absent from the new meta is therefore dropped rather than kept from the old
            // one.
            mergeJsonData.put(it, newJsonInfo.opt(it))
        }

        //需要替换的字段，先解密一次，再用旧的客户端秘钥加密
        val encryptKeyList = arrayOf("extra", "ttblackcode", "ttcode", "domains")

        encryptKeyList.forEach {
            // Each field is decrypted with the new key and IV, then encrypted with the old ones. A
            // missing field reaches reEncrypt as an empty string, because optString returns "".
            mergeJsonData.put(it, AppInfoHelper.reEncrypt(newJsonInfo.optString(it), newKey, newIv, oldKey, oldIv))
        }

        // 根据新的数据更新AppInfo
        mergeJsonData.also {
            // Keeps the old key, IV and source type, so the merged meta still counts as a cache
            // hit. Constructing the MetaInfo may throw MetaParseException, as the method declares.
            val metaInfo = MetaInfo(it, oldMetaInfo.encryKey, oldMetaInfo.encryIV, oldMetaInfo.getFromType)
            mApp.appInfo.metaInfo = metaInfo
        }
    }

    /**
     * The default implementation passes the package's absolute path and encryption flag to the
     * current JS runtime. Overrides replace this unless they call super.
     */
    protected open fun onSubPkgLoaded(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, isEncryptedPkg: Boolean) {
        mApp.getService(JsRuntimeManager::class.java).currentRuntime.notifyLoadSubPkg(pkgFile.absolutePath, isEncryptedPkg)
    }

    /**
     * Lifecycle hooks do nothing by default, and subclasses override the ones they need.
     */
    protected open fun onDomReady(pageUrl: String) = Unit
    protected open fun onJsCoreReady() = Unit
    protected open fun onRenderViewReady() = Unit
    protected open fun onPluginLoadMainAppService() = Unit
    protected open fun restartOnNewIntent(schemaInfo: SchemaInfo, launchExtraBundle: SafeBundle?) = Unit

    companion object
}
