/*
 * Decodes mini-app packages through the base stream loader and adds reporting around each load.
 * `init` rewrites each package config's path list before the base class stores it, and `findFile`
 * logs each successful lookup. `startDecode` first makes sure a built-in plugin has a cached
 * package file, copying it from assets if needed, then hands decoding to `mLoadTask`. Every load
 * event goes through `ServiceLoadListener`, which records timeline points, upload stats and perf
 * timings keyed by package root, then forwards the event to the caller's listener and notifies the
 * preload, launch and async-update services.
 */
package com.tt.miniapp.streamloader

import android.os.SystemClock
import com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.launchcache.LaunchCacheCleanDataManager
import com.bytedance.bdp.app.miniapp.launchcache.pkg.MiniAppPkgDownloadHelper
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkg.PluginCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.AbsStreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.tt.miniapp.debug.PerformanceService
import com.tt.miniapp.launchschedule.PreloadRuleService
import com.tt.miniapp.manager.PkgLoadDispatcher
import com.tt.miniapp.plugin.BuiltinPluginManager
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapphost.AppBrandLogger
import java.io.File

class MiniAppStreamLoaderServiceImpl(context: BdpAppContext) : AbsStreamLoaderService(context) {

    override fun init(packageConfigs: List<PackageConfig>) {
        // Each config is rebuilt with its paths passed through `PkgLoadDispatcher.convertPaths`;
        // all other fields are copied unchanged.
        super.init(packageConfigs.map {
            val list = PkgLoadDispatcher.convertPaths(it.path)
            PackageConfig(
                it.root,
                it.id,
                it.version,
                it.versionCode,
                it.md5,
                list,
                it.isIndependent,
                it.isPlugin
            )
        })
        // Runs after the base `init` returns, so the logged duration includes the base setup.
        appContext.getService(TimeLogger::class.java)
            .logTimeDuration("MiniAppStreamLoaderServiceImpl_init")
    }

    override fun startDecode(pkgCfg: PackageConfig, triggerType: TriggerType, listener: StreamLoadListener) {
        checkLaunched()
        // The wrapper is created before the plugin check so that the built-in-not-found error
        // below gets the same reporting as decode errors.
        val serviceLoadListener = ServiceLoadListener(triggerType, listener)

        // Check if builtin plugin is cached in PluginCacheDAO
        if (pkgCfg.isPlugin) {
            val context = appContext.applicationContext
            val cachePluginIdDir = PluginCacheDAO.getCachePluginIdDir(context, pkgCfg.id)
            // The loop below looks for a cached version whose `versionCode` matches and that has
            // an existing package file; it stops at the first match.
            val cacheVersionDirs = cachePluginIdDir.listCacheVersionDirs()
            var foundCache = false
            for (dir in cacheVersionDirs) {
                if (dir.versionCode == pkgCfg.versionCode && dir.getExistPkgFile() != null) {
                    foundCache = true
                    break
                }
            }
            // A cache hit skips the copy entirely, even if `BuiltinPluginManager` has no entry for
            // this id.
            if (!foundCache) {
                // Not cached, copy from builtin plugins
                val builtinInfo = BuiltinPluginManager.findBuiltinPlugin(pkgCfg.id)
                if (builtinInfo == null) {
                    // Passes `isLocalPkg` = true and a null url, so only the install-fail monitor
                    // is uploaded, not the download-fail stat, and decoding is never started.
                    serviceLoadListener.onStreamLoadError(
                        pkgCfg, true, null,
                        ErrorCode.DOWNLOAD.BUILT_IN_PLUGIN_NOT_FOUND,
                        "built-in plugin not found: $pkgCfg"
                    )
                    return
                }
                val cacheVersionDir = cachePluginIdDir.getCacheVersionDir(
                    pkgCfg.versionCode,
                    triggerType.getMainType()
                )
                // The asset is copied to a temporary file and then renamed, so the final package
                // file name only appears once the copy has finished.
                val tmpFile = cacheVersionDir.fileForTmpPkg(builtinInfo.md5)
                IOUtils.copyAssets(context, builtinInfo.assetPath, tmpFile.absolutePath)
                tmpFile.renameTo(cacheVersionDir.fileForPkg(builtinInfo.md5))
            }
        }

        // With a null `mLoadTask` the safe call does nothing, and the listener gets no callback.
        mLoadTask?.startDecode(pkgCfg.root, triggerType, serviceLoadListener)
    }

    /**
     * 查找文件，并上报文件访问
     */
    override fun findFile(fileNameOrUri: String): TTAPkgFile? {
        // The base class does the lookup; only a non-null result is logged, under its `fileName`.
        val file = super.findFile(fileNameOrUri)
        if(file != null) {
            appContext.getService(FileAccessLogger::class.java)
                .logFileAccess(file.fileName)
        }
        return file
    }

    companion object {
    }

    /**
     * Wraps the caller's listener for one `startDecode` call, so `triggerType` is fixed for every
     * stat it uploads. Each callback reports first and then forwards to `delegateListener`.
     */
    private inner class ServiceLoadListener(private val triggerType: TriggerType, private val delegateListener: StreamLoadListener): StreamLoadListener {
        /**
         * Download timings keyed by package root. An entry is created only for non-local packages
         * and is stopped, but never removed, on success, retry or error.
         */
        private val perfTimings = HashMap<String, PerformanceService.PerformanceTiming>()
        /**
         * Set from the most recent header and read on success, so a success that arrives before
         * any header passes false.
         */
        private var hasKeySeed = false

        override fun onStreamLoadError(
            packageConfig: PackageConfig?,
            isLocalPkg: Boolean,
            url: String?,
            errCode: ErrorCode,
            errMsg: String
        ) {
            AppBrandLogger.e("MiniAppStreamLoaderServiceImpl", errCode.code, errCode.desc, errMsg)
            val appInfo = appContext.appInfo
            val schemeInfo = appInfo.schemeInfo
            val metaInfo = appInfo.metaInfo
            // The download-fail stat is uploaded only for remote packages; the install-fail
            // monitor below is uploaded in both cases.
            if (!isLocalPkg) {
                MiniAppPkgDownloadHelper.uploadDownloadFailStat(
                    appContext, schemeInfo!!, metaInfo, packageConfig, triggerType, url, -1L, errMsg, -2, -2L
                )
            }
            MiniAppPkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
                schemeInfo!!,
                metaInfo,
                triggerType,
                errMsg,
                errCode.monitorStatus
            )

            delegateListener.onStreamLoadError(packageConfig, isLocalPkg, url, errCode, errMsg)
            // With a null `packageConfig`, the timing stop and the preload notification are both
            // skipped; the delegate has already been called.
            packageConfig?.let {
                if (!isLocalPkg) {
                    val root = packageConfig.root
                    perfTimings[root]?.stop(System.currentTimeMillis())
                }
                appContext.getService(PreloadRuleService::class.java).notifyPkgLoadFinish(packageConfig.root)
            }
        }

        override fun onSubPkgLoadStart(packageConfig: PackageConfig, isLocalPkg: Boolean, pkgFile: File, url: String?) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onSubPkgLoadStart", isLocalPkg, pkgFile.absolutePath, url)
            val mpTimeService = appContext.getService(MpTimeLineReporterService::class.java)
            val appInfo = appContext.appInfo
            val schemeInfo = appInfo.schemeInfo
            val metaInfo = appInfo.metaInfo
            if (!isLocalPkg) {
                // Runs only inside the `!isLocalPkg` branch, so `pkg_type` here is always 0.
                mpTimeService.addPoint("request_ttpkg_begin", System.currentTimeMillis(), SystemClock.elapsedRealtime(),
                    MpTimeLineReporterService.ExtraBuilder()
                        .kv("root", packageConfig.root)
                        .kv("pkg_type", if (isLocalPkg) 2 else 0)
                        .kv("meta_type", metaInfo?.getFromType ?: -1)
                        .kv("request_type", 0)
                        .kv("url", url)
                        .kv("pkg_compress_type", 1)
                        .build())
                MiniAppPkgDownloadHelper.uploadDownloadStartStat(
                    appContext, schemeInfo!!, metaInfo, packageConfig, triggerType)
            }
            // The header-parse start point is recorded for both local and remote packages, with
            // `pkg_type` 2 for local and 0 for remote.
            mpTimeService.addPoint("parse_ttpkg_header_begin",
                MpTimeLineReporterService.ExtraBuilder()
                    .kv("root", packageConfig.root)
                    .kv("pkg_type", if (isLocalPkg) 2 else 0)
                    .kv("meta_type", appInfo.getFromType)
                    .build())

            delegateListener.onSubPkgLoadStart(packageConfig, isLocalPkg, pkgFile, url)
            appContext.getService(PreloadRuleService::class.java).notifyPkgDecodeStart(packageConfig.root)
            if (!isLocalPkg) {
                val root = packageConfig.root
                // Overwrites any earlier timing for the same root, for example one left behind by
                // a retry.
                perfTimings[root] = appContext.getService(PerformanceService::class.java)
                    .createPerformanceTimingObj("downloadPackage", System.currentTimeMillis(), root)
            }
        }

        override fun onSubPkgLoadSuccess(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, url: String?, useTime: Long) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onSubPkgLoadSuccess", isLocalPkg, pkgFile.absolutePath, url, useTime)
            val appInfo = appContext.appInfo
            val schemeInfo = appInfo.schemeInfo
            val metaInfo = appInfo.metaInfo
            if (!isLocalPkg) {
                val root = packageConfig.root
                // Stops the timing started in `onSubPkgLoadStart`; the safe call covers a root
                // that never got one.
                perfTimings[root]?.stop(System.currentTimeMillis())
                appContext.getService(MpTimeLineReporterService::class.java)
                    .addPoint("request_ttpkg_end", MpTimeLineReporterService.ExtraBuilder().kv("name", root).build())
                MiniAppPkgDownloadHelper.uploadDownloadSuccessStat(
                    appContext, appInfo.schemeInfo!!, appInfo.metaInfo, packageConfig, triggerType, url, useTime,
                    -2, -2L)
            }

            // `hasKeySeed` reflects the header seen most recently by this listener.
            appContext.getService(LaunchScheduler::class.java).notifySubPkgLoaded(packageConfig, pkgFile, isLocalPkg, hasKeySeed)

            // 分包加载成功后管理启动缓存
            metaInfo?.let {
                LaunchCacheCleanDataManager.manageCacheForLaunchSuccess(appContext.applicationContext,
                    schemeInfo!!.appId,
                    metaInfo.versionCode
                )
            }

            // The delegate is told before the preload and async-update services, so their handling
            // follows the caller's.
            delegateListener.onSubPkgLoadSuccess(packageConfig, pkgFile, isLocalPkg, url, useTime)
            appContext.getService(PreloadRuleService::class.java).notifyPkgLoadFinish(packageConfig.root)
            appContext.getService(AsyncUpdateManager::class.java)
                .notifyPkgLoadSuccess(packageConfig, pkgFile)
        }

        override fun onSubPkgLoadRetry(packageConfig: PackageConfig, errorCode: ErrorCode, errorStr: String, failedUrl: String?, nextUrl: String) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onSubPkgLoadRetry", errorCode.code, errorStr, failedUrl)
            val appInfo = appContext.appInfo
            val mpTimeService = appContext.getService(MpTimeLineReporterService::class.java)
            // The request end point is skipped only when `failedUrl` is exactly this default text.
            // A null `failedUrl` is not equal to it, so the point is still added.
            if (failedUrl != "Default failUrl, maybe decode local file failed.") {
                mpTimeService.addPoint("request_ttpkg_end",
                    MpTimeLineReporterService.ExtraBuilder().kv("name", packageConfig.root).build())
            }
            // The timing is stopped without being removed; the next `onSubPkgLoadStart` for this
            // root replaces it.
            perfTimings[packageConfig.root]?.stop(System.currentTimeMillis())
            // Every retry uploads a fail stat, whether or not the timeline point above was added.
            MiniAppPkgDownloadHelper.uploadDownloadFailStat(appContext, appInfo.schemeInfo!!, appInfo.metaInfo,
                packageConfig, triggerType, failedUrl,
                -1L, errorStr, -2, -2L)
            delegateListener.onSubPkgLoadRetry(packageConfig, errorCode, errorStr, failedUrl, nextUrl)
        }

        override fun onSubPkgLoadHeader(packageConfig: PackageConfig, headerInfo: TTAPkgInfo) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onSubPkgLoadHeader")
            // True only when `keySeed` is non-null and non-empty; a null `keySeed` gives false
            // through the `== true` comparison.
            hasKeySeed = headerInfo.keySeed?.isNotEmpty() == true
            delegateListener.onSubPkgLoadHeader(packageConfig, headerInfo)
            appContext.getService(MpTimeLineReporterService::class.java)
                .addPoint("parse_ttpkg_header_end",
                MpTimeLineReporterService.ExtraBuilder().kv("name", packageConfig.root).build())
        }

        override fun onSubPkgLoadProgress(packageConfig: PackageConfig, progress: Int, totalByte: Long, currentByte: Long) {
            // Progress is forwarded unchanged, with no logging or reporting.
            delegateListener.onSubPkgLoadProgress(packageConfig, progress, totalByte, currentByte)
        }
    }
}
