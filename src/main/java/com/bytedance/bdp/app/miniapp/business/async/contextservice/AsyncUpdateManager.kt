/*
 * Runs a one-shot background update for a running mini app. It asks the meta service for fresh
 * meta info, and if the returned version code is higher, it downloads that version's package
 * through an async package requester and reports each outcome to an AsyncUpdateCallback. Steps are
 * posted to a handler on the background handler thread, and one status integer acts as a state
 * machine that drops repeated or out-of-order results. The download needs both a meta success and
 * a go-ahead, which comes from markCanStartAsyncDownload or a 6-second timer. Separately,
 * notifyPkgLoadSuccess copies a loaded package that the newer version also lists into that
 * version's cache directory.
 */
package com.bytedance.bdp.app.miniapp.business.async.contextservice

import com.bytedance.bdp.app.miniapp.launchcache.meta.MiniAppMetaRequestHelper
import com.bytedance.bdp.app.miniapp.launchcache.pkg.MiniAppAsyncPkgRequester
import com.bytedance.bdp.appbase.base.bdptask.BdpHandler
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.thread.HandlerThreadUtil
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.StreamDownloadInstallListener
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapphost.AppBrandLogger
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import java.io.File

/**
 * The class passes itself as the listener for its own meta request, so the three
 * AppInfoRequestListener methods below are the only transitions out of the requesting state.
 */
class AsyncUpdateManager(appContext: MiniAppContext) :
    ContextService<MiniAppContext>(appContext), AppInfoRequestListener {
    companion object {
        private const val TAG = "AsyncUpdateManager"

        // Update state machine values
        private const val STATE_IDLE = 1
        /**
         * The normal path runs 1 to 2 to 4 to 6 to 8. States 3, 5, 7 and 9 are end states where
         * nothing further happens.
         */
        private const val STATE_ASYNC_META_INFO_REQUESTING = 2
        private const val STATE_ASYNC_META_INFO_REQUEST_FAIL = 3
        private const val STATE_ASYNC_META_INFO_REQUEST_SUCCESS = 4
        private const val STATE_ASYNC_META_INFO_INVALID = 5
        private const val STATE_ASYNC_PKG_REQUESTING = 6
        private const val STATE_ASYNC_PKG_UPDATE_FAIL = 7
        private const val STATE_ASYNC_PKG_UPDATE_SUCCESS = 8
        private const val STATE_ASYNC_META_INFO_NO_UPDATE = 9
    }

    /**
     * It is bound to the background thread's looper, so every posted step below, including the
     * download listener's results, runs there in post order.
     */
    private val updateHandler: BdpHandler

    /**
     * It is never reset to idle, so one instance drives at most one update attempt.
     */
    private var updateStatus = STATE_IDLE

    /**
     * It is set only inside posted runnables, by markCanStartAsyncDownload or by the delayed
     * fallback, and checkAndAsyncUpdatePkg reads it.
     */
    private var canStartAsyncDownload: Boolean = false

    private var updateCallback: AsyncUpdateCallback? = null

    /**
     * It is set from a successful async meta result before the version check, so it may equal or
     * trail the running version.
     */
    var updateMetaInfo: MetaInfo? = null

    init {
        updateHandler = BdpHandler(HandlerThreadUtil.getBackgroundHandlerThread().looper)
    }

    override fun onDestroy() {

    }

    fun startRequestAsyncMetaInfo(callback: AsyncUpdateCallback) {
        AppBrandLogger.i(TAG, "updateAsyncAppInfo");
        updateHandler.post(object : Runnable {
            override fun run() {
                // A second call, even with a different callback, is ignored after logging an error
                // with a stack trace, and the first callback stays.
                if (updateStatus != STATE_IDLE) {
                    AppBrandLogger.e(TAG, "Don't requestAsyncMetaInfo more than once.", Throwable());
                    return
                }
                updateCallback = callback;
                updateStatus = STATE_ASYNC_META_INFO_REQUESTING;
                AppBrandLogger.i(TAG, "handleUpdateAppInfo")
                appContext.getService(MetaService::class.java)
                    .requestAsyncMeta(
                        MiniAppMetaRequestHelper.defaultQueryParams(appContext.applicationContext),
                        this@AsyncUpdateManager
                    );
            }
        });
    }

    fun markCanStartAsyncDownload() {
        AppBrandLogger.i(TAG, "updateAsyncPkg");
        // If meta has not succeeded yet, the flag simply waits until requestAppInfoSuccess calls
        // checkAndAsyncUpdatePkg.
        updateHandler.post(object : Runnable {
            override fun run() {
                canStartAsyncDownload = true
                checkAndAsyncUpdatePkg();
            }
        });
    }

    override fun requestAppInfoSuccess(newMetaInfo: MetaInfo) {
        // A result that arrives in any other state, such as a duplicate response, is dropped.
        if (updateStatus != STATE_ASYNC_META_INFO_REQUESTING) {
            return;
        }
        updateStatus = STATE_ASYNC_META_INFO_REQUEST_SUCCESS;
        AppBrandLogger.i(TAG, "asyncUpdateMetaSuccess");
        val currentMetaInfo = appContext.appInfo.metaInfo!!
        updateMetaInfo = newMetaInfo;
        // The callback hears of success before the version check, so it fires even when no update
        // follows.
        updateCallback?.onAsyncMetaSuccess(newMetaInfo)

        // Example: with running version 12, a fetched 12 or 11 ends here in the no-update state,
        // while a fetched 13 goes on to the download step.
        if (newMetaInfo.versionCode <= currentMetaInfo.versionCode) {
            updateStatus = STATE_ASYNC_META_INFO_NO_UPDATE;
            AppBrandLogger.i(
                TAG,
                "no update, currentVersionCode: ",
                currentMetaInfo.versionCode,
                "newVersionCode: ",
                newMetaInfo.versionCode
            );
            return;
        }

        // False means there is no go-ahead yet. The fallback forces the flag after 6000 ms, and if
        // markCanStartAsyncDownload already started the download, the delayed check sees the
        // requesting state and does nothing.
        if (!checkAndAsyncUpdatePkg()) {
            updateHandler.postDelayed(object : Runnable {
                override fun run() {
                    canStartAsyncDownload = true
                    checkAndAsyncUpdatePkg();
                }
            }, 6000);
        }
    }

    override fun requestAppInfoFail(code: ErrorCode, errorMsg: String) {
        if (updateStatus != STATE_ASYNC_META_INFO_REQUESTING) {
            return;
        }
        updateStatus = STATE_ASYNC_META_INFO_REQUEST_FAIL;
        AppBrandLogger.e(TAG, "asyncUpdateMetaFailed", code, errorMsg);
        updateCallback?.onAsyncMetaFail(code, errorMsg)
    }

    override fun onAppInfoInvalid(metaInfo: MetaInfo, invalidType: Int) {
        if (updateStatus != STATE_ASYNC_META_INFO_REQUESTING) {
            return;
        }
        updateStatus = STATE_ASYNC_META_INFO_INVALID;
        AppBrandLogger.e(TAG, "asyncUpdateMetaInvalid", invalidType);
        updateCallback?.onAsyncMetaInvalid(invalidType);
    }

    /**
     * It returns true once it has left the meta-success state (download started or marked failed).
     * It returns false while it still lacks meta success or the go-ahead, and
     * requestAppInfoSuccess uses false to schedule its fallback.
     */
    fun checkAndAsyncUpdatePkg(): Boolean {
        AppBrandLogger.i(TAG, "checkAndAsyncUpdatePkg")

        if (updateStatus != STATE_ASYNC_META_INFO_REQUEST_SUCCESS) {
            return false;
        }

        if (!canStartAsyncDownload) {
            return false;
        }

        // Moving to requesting first makes every later call return false, so at most one download
        // starts.
        updateStatus = STATE_ASYNC_PKG_REQUESTING;
        AppBrandLogger.i(
            TAG,
            "startUpdatePkg",
            updateMetaInfo?.versionCode,
            appContext.appInfo.metaInfo!!.versionCode
        );
        if (updateMetaInfo == null) {
            updateStatus = STATE_ASYNC_PKG_UPDATE_FAIL;
            return true;
        }

        val requester = MiniAppAsyncPkgRequester(appContext);
        requester.request(appContext.appInfo.schemeInfo!!, updateMetaInfo!!,
            object : StreamDownloadInstallListener {
                override fun onDownloadingProgress(progress: Int) {

                }

                override fun onHeaderInfoSuccess(
                    packageConfig: PackageConfig,
                    headerInfo: TTAPkgInfo
                ) {

                }

                override fun onDownloadSuccess(localPkgCount: Int, netPkgCount: Int) {
                    // Results are posted back to the update handler, so the status checks in
                    // onDownloadPkgSuccess and onDownloadPkgFail run in order with the other
                    // posted steps.
                    updateHandler.post(object : Runnable {
                        override fun run() {
                            onDownloadPkgSuccess()
                        }
                    });
                }

                override fun onFail(errCode: ErrorCode, errMsg: String) {
                    updateHandler.post(object : Runnable {
                        override fun run() {
                            onDownloadPkgFail(errCode, errMsg)
                        }
                    });

                }

                override fun onStop() {

                }
            });

        return true;
    }

    /**
     * It acts only while a download is in flight, so a repeated or late result is ignored.
     */
    fun onDownloadPkgFail(code: ErrorCode, errMsg: String) {
        if (updateStatus != STATE_ASYNC_PKG_REQUESTING) {
            return;
        }
        updateStatus = STATE_ASYNC_PKG_UPDATE_FAIL;
        AppBrandLogger.i(TAG, "asyncUpdatePkgFailed");
        updateCallback?.onAsyncPkgFail(code, errMsg)
    }

    fun onDownloadPkgSuccess() {
        if (updateStatus != STATE_ASYNC_PKG_REQUESTING) {
            return;
        }
        updateStatus = STATE_ASYNC_PKG_UPDATE_SUCCESS;
        AppBrandLogger.i(TAG, "asyncUpdatePkgSuccess");
        // It reports using the fetched meta that triggered the download.
        updateCallback?.onPkgAsyncSuccess(updateMetaInfo!!)
    }

    /**
     * When a package is loaded for the running version and the fetched, higher version lists a
     * package with the same md5, the file is copied into that higher version's async cache
     * directory.
     */
    fun notifyPkgLoadSuccess(packageConfig: PackageConfig, pkgFile: File) {
        // A local val gives a stable, non-null value for the checks below.
        val updateMetaInfo = updateMetaInfo ?: return
        val appInfo = appContext.appInfo
        // Example: running version 5 and fetched version 6 go on, while fetched 5 or lower copies
        // nothing.
        if (appInfo.versionCode < updateMetaInfo.versionCode) {
            if (updateMetaInfo.packageConfigs.any { it.md5 == packageConfig.md5 }) {
                val cacheAppIdDir =
                    LaunchCacheDAO.getCacheAppIdDir(appContext.applicationContext, updateMetaInfo.appId)
                val cachePkgFile = cacheAppIdDir
                    .getCacheVersionDir(updateMetaInfo.versionCode, RequestType.async)
                    .fileForPkg(packageConfig.md5)

                // It skips when the target already exists or the source is missing, so repeated
                // notifications copy at most once.
                if (!cachePkgFile.exists() && pkgFile.exists()) {
                    // A null lock means the copy is skipped, not retried.
                    var lockObject = cacheAppIdDir.lock();
                    if (lockObject != null) {
                        try {
                            AppBrandLogger.i(
                                TAG,
                                "copy pkg, from",
                                pkgFile.absoluteFile,
                                "to",
                                cachePkgFile.absoluteFile
                            );
                            IOUtils.copyFile(pkgFile, cachePkgFile, false)
                        } catch (e: Exception) {
                            // Copy errors are logged and swallowed, and the finally block still
                            // releases the lock.
                            BdpLogger.e(TAG, e)
                        } finally {
                            lockObject.unlock();
                        }
                    }
                }
            }
        }
    }

    /**
     * It receives at most one of the three meta outcomes and, only after a newer-version meta
     * success, at most one package outcome.
     */
    interface AsyncUpdateCallback {
        fun onAsyncMetaSuccess(newMetaInfo: MetaInfo)

        fun onAsyncMetaFail(code: ErrorCode, errorMsg: String)

        fun onAsyncMetaInvalid(invalidType: Int)

        fun onPkgAsyncSuccess(newMetaInfo: MetaInfo)

        fun onAsyncPkgFail(code: ErrorCode, errMsg: String)
    }
}
