/*
 * Runs a one-shot preload of a mini app's packages and reports the outcome to a
 * StreamDownloadInstallListener. request() builds and launches a LoadTask of preload type under
 * the object's lock on a scheduler thread, then starts decoding with StreamLoaderListenerAdapter,
 * which turns loader callbacks into statistics uploads and listener calls. cancel() and
 * getLoadTask() use the same lock as request(), so mLoadTask and mIsCanceled are read and written
 * under one monitor. Calling cancel() before the scheduled work runs leaves no task, so the
 * request then does nothing.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg

import android.content.Context
import android.util.Log

import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.thread.Scheduler
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTask
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.TimeMeter

import java.io.File

class StreamPreloadPkgRequester(private val context: Context, private val schemaInfo: SchemaInfo, private val metaInfo: MetaInfo) {

    companion object {
        const val TAG = "StreamPreloadPkgRequester"
    }

    private var mLoadTask: LoadTask? = null
    private var mRequestingUrl: String? = null
    private var mStartLoadTs: Long = 0
    private var mIsCanceled = false


    // Starts a preload of the app package on the given scheduler; a second request fails with REQUEST_TWICE
    fun request(scheduler: Scheduler, streamDownloadInstallListener: StreamDownloadInstallListener) {
        scheduler.execute(Runnable {
            try {
                // Locking on this orders task creation against cancel(). A task already present
                // means an earlier request got here first, so only the first request can create a
                // task.
                synchronized(this) {
                    if (null != mLoadTask) {
                        streamDownloadInstallListener.onFail(
                                ErrorCode.DOWNLOAD.REQUEST_TWICE,
                                "StreamPreloadPkgRequester mLoadTask is not null")
                        return@Runnable
                    }

                    // If cancel() ran first, no task is made and mLoadTask stays null. The
                    // startDecode call below is then skipped, and the listener gets no callback at
                    // all.
                    if (!mIsCanceled) {
                        mLoadTask = LoadTask(context, RequestType.preload)
                        val packageConfigs = metaInfo.packageConfigs
                        mLoadTask?.launch(schemaInfo.getAppId(), packageConfigs)
                        mStartLoadTs = TimeMeter.currentMillis()
                    }
                }
                // This runs after the lock is released and reads the field again, so decoding
                // happens outside the monitor. Loader callbacks reach the listener only through
                // the adapter.
                mLoadTask?.startDecode("__APP__", TriggerType.preload, StreamLoaderListenerAdapter(streamDownloadInstallListener))
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, e)
                val trace = "${e.message}\n${Log.getStackTraceString(e)}"
                PkgDownloadHelper.uploadDownloadFailStat(schemaInfo, metaInfo, null, TriggerType.preload, null, -1, trace,
                    -2, -2)
                PkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
                    schemaInfo,
                    metaInfo,
                    TriggerType.preload,
                    trace,
                    ErrorCode.DOWNLOAD.UNKNOWN.getMonitorStatus()
                )
                streamDownloadInstallListener.onFail(ErrorCode.DOWNLOAD.UNKNOWN, trace)
            }
        })
    }

    /**
     * Inner class, so every callback can read the outer schemaInfo and metaInfo and write
     * mRequestingUrl. Statistics are sent only for remote packages, while listener calls go out
     * for local and remote packages alike.
     */
    private inner class StreamLoaderListenerAdapter(
        private val streamDownloadInstallListener: StreamDownloadInstallListener
    ) :
            StreamLoadListener {


        override fun onStreamLoadError(packageConfig: PackageConfig?, isLocalPkg: Boolean, url: String?, errCode: ErrorCode, errMsg: String) {
            AppBrandLogger.e(TAG, errCode.getCode(), errCode.getDesc(), errMsg)
            // A local package had no network download, so only the monitor event and onFail are
            // sent for it.
            if (!isLocalPkg) {
                PkgDownloadHelper.uploadDownloadFailStat(schemaInfo, metaInfo, packageConfig, TriggerType.preload, url, -1, errMsg,
                    -2, -2)
            }
            PkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
                schemaInfo,
                metaInfo,
                TriggerType.preload,
                errMsg,
                errCode.getMonitorStatus()
            )
            streamDownloadInstallListener.onFail(errCode, errMsg)
        }

        override fun onSubPkgLoadStart(packageConfig: PackageConfig, isLocalPkg: Boolean, pkgFile: File, url: String?) {
            // 统一上传下载启动埋点
            if (!isLocalPkg) {
                // Only remote loads record their URL here and send the download-start event.
                mRequestingUrl = url
                BdpAppEvent.Builder("mp_download_start", schemaInfo, metaInfo)
                        .kv("request_type", TriggerType.preload.getMainType())
                        .build().flush()
            }
        }

        override fun onSubPkgLoadSuccess(packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, url: String?, useTime: Long) {
            if (!isLocalPkg) {
                PkgDownloadHelper.uploadDownloadSuccessStat(schemaInfo, metaInfo, packageConfig, TriggerType.preload, url, useTime, -2,
                    -2)
            }
            // Progress is forced to 100 before success, even if the loader never reported that
            // value.
            streamDownloadInstallListener.onDownloadingProgress(100)
            // The two counts split local from remote: a local package reports (1, 0) and a remote
            // one reports (0, 1).
            if (isLocalPkg) {
                streamDownloadInstallListener.onDownloadSuccess(1, 0)
            } else {
                streamDownloadInstallListener.onDownloadSuccess(0, 1)
            }
        }

        /**
         * Each failed URL is logged as a failure statistic while the loader moves on to nextUrl.
         * The listener is not told, so only the final outcome reaches it.
         */
        override fun onSubPkgLoadRetry(packageConfig: PackageConfig, errorCode: ErrorCode, errorStr: String, failedUrl: String?, nextUrl: String) {
            PkgDownloadHelper.uploadDownloadFailStat(schemaInfo, metaInfo, packageConfig, TriggerType.preload, failedUrl, -1, errorStr,
                -2, -2)
        }

        override fun onSubPkgLoadHeader(packageConfig: PackageConfig, headerInfo: TTAPkgInfo) {
            streamDownloadInstallListener.onHeaderInfoSuccess(packageConfig, headerInfo)
        }

        /**
         * Only the percentage is passed on; the byte counts are dropped.
         */
        override fun onSubPkgLoadProgress(packageConfig: PackageConfig, progress: Int, totalByte: Long, currentByte: Long) {
            streamDownloadInstallListener.onDownloadingProgress(progress)
        }

    }

    /**
     * Repeat calls only log an error. The first call sets the flag, releases the task and clears
     * the field, so a later request() creates no task.
     */
    fun cancel() {
        synchronized(this) {
            if (mIsCanceled) {
                BdpLogger.e(TAG, "Already canceled before!!")
                return
            }
            mIsCanceled = true
            mLoadTask?.release()
            mLoadTask = null
        }
    }

    fun getLoadTask(): LoadTask? {
        synchronized(this) { return mLoadTask }
    }

}
