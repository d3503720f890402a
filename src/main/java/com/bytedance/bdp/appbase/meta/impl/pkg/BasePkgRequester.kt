/*
 * Fetches the main and sub packages that one meta version needs, either by reusing package files
 * already in the launch cache or by stream-downloading them. request turns the needed packages
 * into PkgRequestContext objects and looks up reusable files by md5 under the app directory lock.
 * It completes local hits at once and starts async downloads for the rest. Every outcome goes
 * through the callRequestContext methods, which set the context's status and timer, report stats
 * through overridable hooks, and call checkRequestResult. That check notifies the
 * StreamDownloadInstallListener with stop, fail or success only when no context is left at status
 * 0.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg

import android.content.Context
import android.util.Log
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamDownloadListener
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.bdpbase.util.IOUtils
import java.io.File

/**
 * Subclasses can override which packages are requested and how start, stop, success and failure
 * are reported; the download and aggregation methods themselves are final.
 */
open class BasePkgRequester {

    companion object {
        private const val TAG = "BasePkgRequester"
    }

    protected val mContext: Context
    /**
     * Null when built from a plain Context; this class never reads it.
     */
    protected val mApp: BdpAppContext?
    //触发类型
    protected val mTriggerType: TriggerType

    constructor(context: Context, triggerType: TriggerType) {
        mContext = context
        mApp = null
        mTriggerType = triggerType
    }

    /**
     * All cache directory lookups use appContext.applicationContext.
     */
    constructor(appContext: BdpAppContext, triggerType: TriggerType) {
        mApp = appContext
        mContext = appContext.applicationContext
        mTriggerType = triggerType
    }

    /**
     * 异步请求确定需要的压缩包
     */
    fun request(schemaInfo: SchemaInfo, metaInfo: MetaInfo, installListener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, mTriggerType, "request")
        val appId = schemaInfo.appId

        // New downloads land in this version directory, chosen by the meta's versionCode and the
        // trigger's mainType; fileForPkg takes only the md5, so configs with the same md5 share
        // one destination.
        val appNewVersionDir = LaunchCacheDAO.getCacheAppIdDir(mContext, appId).getCacheVersionDir(metaInfo.versionCode, mTriggerType.mainType)
        //step1. 确定需要的主包和分包
        val requestContexts = onResolvePkgRequests(schemaInfo, metaInfo)
        //step2. 复用本地已有的文件
        val md5ToLocalMap = copyUseableLocalPkg(metaInfo)
        //step3. 开始下载需要的主包和分包
        for (requestContext in requestContexts) {
            BdpLogger.d(TAG, requestContext.packageConfig.root, mTriggerType)
            val md5 = requestContext.packageConfig.md5
            // A hit means the md5 was found in the same or an older cache version; the file may
            // still sit in an older version directory.
            val localFile = md5ToLocalMap.get(md5)
            if (localFile != null) {
                //本地原有可以使用的压缩包文件
                requestContext.destFile = localFile
                requestContext.isNetDownload = false
                // Completes synchronously inside this loop; checkRequestResult returns early while
                // any context still has status 0, so the listener is not notified until the last
                // pending context finishes.
                callRequestContextSuccess(requestContexts, requestContext, installListener)
            } else {
                //从网络下载的压缩包
                requestContext.destFile = appNewVersionDir.fileForPkg(md5)
                requestContext.isNetDownload = true
                //开启异步下载
                requestContextAsync(requestContexts, requestContext, installListener)
            }
        }
    }

    /**
     * 寻找缓存目录中可以复用的压缩包文件
     */
    private fun copyUseableLocalPkg(metaInfo: MetaInfo) : Map<String, File> {
        BdpLogger.i(TAG, "copyUseableLocalPkg")
        val appId = metaInfo.appId
        val md5ToFileMap = HashMap<String, File>()
        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(mContext, appId)
        // If the lock cannot be taken the map is empty, and every package goes to the network.
        val lock = appIdDir.lock() ?: return md5ToFileMap
        try {
            val curVersionDir = appIdDir.getCacheVersionDir(metaInfo.versionCode, mTriggerType.mainType)
            for (packageConfig in metaInfo.packageConfigs) {
                val curVersion = curVersionDir.versionCode
                val md5 = packageConfig.md5
                val existOldFile = ArrayList<File>()
                val existEqualFile = ArrayList<File>()
                val curPkgFile = curVersionDir.fileForPkg(md5)
                //优先复用同版本目录中的文件；否则把旧版本目录中最后找到的文件复制到当前版本目录
                val cacheVersions = appIdDir.listCacheVersionDirs().filter { it.versionCode <= curVersion }
                for (cacheVersion in cacheVersions) {
                    val cacheFile = cacheVersion.fileForPkg(md5)
                    if (cacheFile.exists()) {
                        if (cacheVersion.versionCode < curVersion) {
                            existOldFile.add(cacheFile)
                        } else if (cacheVersion.versionCode == curVersion) {
                            existEqualFile.add(cacheFile)
                        }
                    }
                }
                if (existEqualFile.isNotEmpty()){
                    // Among several matches, the last one in listCacheVersionDirs order wins.
                    val file = existEqualFile[existEqualFile.size-1]
                    md5ToFileMap.put(md5, file)
                } else if (existOldFile.isNotEmpty()){
                    val file = existOldFile[existOldFile.size-1]
                    // The map holds the old-version file as the source for this launch, while a
                    // copy is also written into the current version directory.
                    md5ToFileMap.put(md5, file)
                    BdpLogger.i(TAG, "copyPkg", file.absolutePath, "to", curPkgFile.absolutePath)
                    IOUtils.copyFile(file, curPkgFile, false)
                }
            }
        } catch (e: Exception) {
            BdpLogger.e(TAG, "copyUseableLocalPkg failed", e)
        } finally {
            lock.unlock()
        }
        return md5ToFileMap
    }

    /**
     * With a start page, returns the packages AppInfoHelper finds for that page plus the main
     * package; without one, only the main package. first throws NoSuchElementException when no
     * config is marked main.
     */
    protected open fun onResolvePkgRequests(schemaInfo: SchemaInfo, metaInfo: MetaInfo): List<PkgRequestContext> {
        val packageConfigs = metaInfo.packageConfigs
        val mainConfig = packageConfigs.first { it.isMain }
        val startPage = schemaInfo.startPage
        if (startPage != null) {
            // 有指定初始页
            val needPackages = AppInfoHelper.getNeedPackages(packageConfigs, startPage).toMutableList()
            // contains uses equality, so a page lookup returning [sub A] becomes [sub A, main],
            // while one returning [main, sub A] stays at two entries.
            if (!needPackages.contains(mainConfig)) {// 避免非 independent 重复添加主包
                needPackages.add(mainConfig)
            }
            BdpLogger.i(TAG, "onResolvePkgRequester, size: " + needPackages.size)
            val list = arrayListOf<PkgRequestContext>()
            needPackages.forEach { list.add(PkgRequestContext(schemaInfo, metaInfo, it)) }
            return list
        } else {
            // 其它流程
            return listOf(PkgRequestContext(schemaInfo, metaInfo, mainConfig))
        }
    }

    /**
     * requestContext is net task
     */
    private fun requestContextAsync(requestContexts: List<PkgRequestContext>, requestContext: PkgRequestContext, listener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, mTriggerType, "requestContextAsync", requestContext.appId, requestContext.packageConfig.root)
        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(mContext, requestContext.appId)
        val cacheVersionDir = appIdDir.getCacheVersionDir(requestContext.versionCode, mTriggerType.mainType)
        val md5 = requestContext.packageConfig.md5
        // Downloads go to a temporary file first; only a verified file is renamed to destFile, so
        // a partial download never occupies the destination path.
        val tmpFile = cacheVersionDir.fileForTmpPkg(md5)
        StreamDownloader.startStreamDownloadPkg(mContext, requestContext.packageConfig, tmpFile, object : StreamDownloadListener {
            override fun onDownloadStart(url: String) {
                // The context's start hook runs here rather than in request, so the timer for a
                // net download begins once the URL is known.
                requestContext.downloadUrl = url
                callRequestContextStart(requestContexts, requestContext, listener)
            }

            override fun onDownloadProgress(progress: Int) {
            }

            // A retry reports a failure stat for the failed URL but leaves status untouched and
            // skips checkRequestResult, so the request stays pending while the next URL is tried.
            override fun onRetry(errMsg: String, failedUrl: String, nextUrl: String, httpStatusCode: Int, contentLength: Long) {
                requestContext.code = ErrorCode.DOWNLOAD.UNKNOWN
                requestContext.msg = errMsg
                requestContext.downloadUrl = failedUrl
                callRequestContextRetry(requestContexts, requestContext, listener)
            }

            override fun onStreamDownloadStop() {
                callRequestContextStop(requestContexts, requestContext, listener)
            }

            override fun onStreamDownloadFinish(downloadPath: File, httpStatusCode: Int, contentLength: Long) {
                val extraMap = hashMapOf<String, String>()
                // A file whose md5 does not match is deleted and the context fails with
                // PKG_MD5_ERROR; extraMap collects the details appended to the message.
                if (!PkgDownloadHelper.isPkgFileValid(requestContext.packageConfig.md5, downloadPath, extraMap)) {
                    IOUtils.delete(downloadPath)
                    requestContext.code = ErrorCode.DOWNLOAD.PKG_MD5_ERROR
                    requestContext.msg = "md5 verify failed, $extraMap"
                    callRequestContextFail(requestContexts, requestContext, listener)
                    return
                }
                // Takes the same app directory lock as copyUseableLocalPkg, so moving the file in
                // does not interleave with a cache scan or copy.
                val lock = appIdDir.lock()
                if (lock == null) {
                    requestContext.code = ErrorCode.MAIN.GET_LAUNCHCACHE_FILE_LOCK_FAIL
                    requestContext.msg = "onStreamDownloadFinish, get lock fail"
                    callRequestContextFail(requestContexts, requestContext, listener)
                    return
                }
                try {
                    cacheVersionDir.ensureDirs()
                    // destFile was set in request before the download started, so the assertion
                    // holds for contexts started there.
                    val destFile = requestContext.destFile!!
                    // Any existing file at the destination is deleted before the rename.
                    IOUtils.delete(destFile)
                    if (downloadPath.renameTo(destFile)) {
                        LaunchCacheHelper.updateSourceTypeLocked(
                                appIdDir.context,
                                appIdDir.appId,
                                destFile,
                                mTriggerType
                        )
                        // The lock is released in finally before the callbacks below, so listeners
                        // never run while holding the directory lock.
                        requestContext.status = 3
                    } else {
                        IOUtils.delete(downloadPath)
                        requestContext.status = 2
                        requestContext.code = ErrorCode.DOWNLOAD.MOVE_FILE_FAILED
                        requestContext.msg = "move file ${downloadPath.absoluteFile} failed"
                    }
                } catch (e: Exception) {
                    IOUtils.delete(downloadPath)
                    requestContext.status = 2
                    requestContext.code = ErrorCode.DOWNLOAD.UNKNOWN
                    requestContext.msg = Log.getStackTraceString(e)
                } finally {
                    lock.unlock()
                }
                // callRequestContextSuccess sets status 3 again; on the failure branch code and
                // msg were set above, and callRequestContextFail sets status 2 again.
                if (requestContext.status == 3) {
                    callRequestContextSuccess(requestContexts, requestContext, listener)
                } else {
                    callRequestContextFail(requestContexts, requestContext, listener)
                }
            }

            override fun onStreamDownloadError(errMsg: String, httpStatusCode: Int, contentLength: Long) {
                requestContext.code = ErrorCode.DOWNLOAD.UNKNOWN
                // The HTTP status is kept on the context so onRequestContextFail can pass it to
                // the install-fail monitor.
                requestContext.httpStatusCode = httpStatusCode
                requestContext.msg = errMsg
                callRequestContextFail(requestContexts, requestContext, listener)
            }
        })
    }

    /**
     * Stats are skipped for locally reused contexts.
     */
    protected open fun onRequestContextStart(requestContext: PkgRequestContext) {
        if (!requestContext.isNetDownload) {
            return
        }
        PkgDownloadHelper.uploadDownloadStartStat(
                requestContext.schemaInfo,
                requestContext.metaInfo,
                requestContext.packageConfig,
                mTriggerType)
    }

    /**
     * Reports a stop as a failure stat with the message callRequestContextStop set,
     * "onRequestPkgStop"; unlike start and success there is no net-download check.
     */
    protected open fun onRequestPkgStop(requestContext: PkgRequestContext) {
        PkgDownloadHelper.uploadDownloadFailStat(
                requestContext.schemaInfo,
                requestContext.metaInfo,
                requestContext.packageConfig,
                mTriggerType,
                requestContext.downloadUrl,
                requestContext.timeMeter.getIntervalTime(),
                requestContext.msg,
                0,
                0L)
    }

    protected open fun onRequestContextSuccess(requestContext: PkgRequestContext) {
        if (!requestContext.isNetDownload) {
            return
        }
        PkgDownloadHelper.uploadDownloadSuccessStat(
                requestContext.schemaInfo,
                requestContext.metaInfo,
                requestContext.packageConfig,
                mTriggerType,
                requestContext.downloadUrl,
                requestContext.timeMeter.getIntervalTime(),
                0,
                0L)
    }

    /**
     * Download-fail stats go out only for network contexts, but the install-fail monitor is
     * reported for every failure, and also on each retry through callRequestContextRetry.
     */
    protected open fun onRequestContextFail(requestContext: PkgRequestContext) {
        if (requestContext.isNetDownload) {
            PkgDownloadHelper.uploadDownloadFailStat(
                    requestContext.schemaInfo,
                    requestContext.metaInfo,
                    requestContext.packageConfig,
                    mTriggerType,
                    requestContext.downloadUrl,
                    requestContext.timeMeter.getIntervalTime(),
                    requestContext.msg,
                    0,
                    0L)
        }
        PkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
                requestContext.schemaInfo,
                requestContext.metaInfo,
                mTriggerType,
                requestContext.msg,
                requestContext.httpStatusCode)
    }

    fun callRequestContextStart(requestContexts: List<PkgRequestContext>, startContext: PkgRequestContext, installListener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, "requestContextStart", mTriggerType, startContext.appId)
        // timeMeter starts here and stops in retry, success, fail and stop, so getIntervalTime in
        // the hooks measures from the download start.
        startContext.timeMeter.start()
        onRequestContextStart(startContext)
    }

    fun callRequestContextRetry(requestContexts: List<PkgRequestContext>, retryContext: PkgRequestContext, installListener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, "requestContextRetry", mTriggerType, retryContext.appId)
        // The timer is stopped so the fail stat carries the time up to this attempt; it is not
        // restarted here for the next URL.
        retryContext.timeMeter.stop()
        onRequestContextFail(retryContext)
    }

    fun callRequestContextSuccess(requestContexts: List<PkgRequestContext>, successContext: PkgRequestContext, installListener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, "requestContextSuccess", mTriggerType, successContext.appId)
        successContext.status = 3
        successContext.timeMeter.stop()
        successContext.msg = "success"
        // Clears any code left by an earlier retry so the success carries no stale error.
        successContext.code = null
        onRequestContextSuccess(successContext)
        checkRequestResult(requestContexts, installListener)
    }

    fun callRequestContextFail(requestContexts: List<PkgRequestContext>, failContext: PkgRequestContext, installListener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, "requestContextFail", mTriggerType, failContext.appId, failContext.msg)
        failContext.status = 2
        failContext.timeMeter.stop()
        onRequestContextFail(failContext)
        checkRequestResult(requestContexts, installListener)
    }

    fun callRequestContextStop(requestContexts: List<PkgRequestContext>, stopContext: PkgRequestContext, installListener: StreamDownloadInstallListener) {
        BdpLogger.i(TAG, "requestContextStop", mTriggerType, stopContext.appId)
        stopContext.status = 1
        stopContext.timeMeter.stop()
        stopContext.code = ErrorCode.DOWNLOAD.REQUEST_STOP
        stopContext.msg = "onRequestPkgStop"
        onRequestPkgStop(stopContext)
        checkRequestResult(requestContexts, installListener)
    }

    /**
     * 检查请求结果：成功、失败
     * 状态值：0 未完成，1 停止，2 失败，3 成功
     */
    private fun checkRequestResult(requestContexts: List<PkgRequestContext>, listener: StreamDownloadInstallListener) {
        // failStatus starts at 3 (success) and is overwritten by each stopped or failed context,
        // so the last such context in list order decides. For example, statuses [3, 2, 1] lead to
        // onStop, while [1, 3, 2] lead to onFail with the third context's code and message.
        var failStatus = 3
        var failCode: ErrorCode? = null
        var failMsg = ""
        for (requestContext in requestContexts) {
            if (0 == requestContext.status) {
                BdpLogger.d(TAG, "tasks is not finish")
                // A context still at status 0 means work is pending; nothing is reported now, and
                // a later completion runs the check again.
                return
            } else if (2 == requestContext.status || 1 == requestContext.status) {
                failStatus = requestContext.status
                failCode = requestContext.code
                failMsg = requestContext.msg
            }
        }
        BdpLogger.i(TAG, "checkRequestResult, status", failStatus)
        if (1 == failStatus) {
            listener.onStop()
        } else if (2 == failStatus) {
            listener.onFail(failCode!!, failMsg)
        } else {
            // The first argument is the count of contexts not marked isNetDownload, the second the
            // count marked; three contexts with two downloaded call onDownloadSuccess(1, 2).
            val downloadPkgCount = requestContexts.size
            var reuseLocalCount = 0
            for (requestContext in requestContexts) {
                if (requestContext.isNetDownload) {
                    reuseLocalCount++
                }
            }
            listener.onDownloadSuccess(downloadPkgCount - reuseLocalCount, reuseLocalCount)
        }
    }
}
