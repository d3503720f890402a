/*
 * Loads game subpackages through StreamLoaderService with at most five decodes running at once.
 * createPkgTask maps a requested name to a package root and its PackageConfig, then loadPkgTask
 * either starts the decode or queues the task. Each StreamLoadCallback forwards throttled
 * progress, failure or success to the task's LoadCallback, and on failure or success calls
 * scheduleFinishPkgTask, which frees the slot and starts the oldest queued task. Slot bookkeeping
 * runs under the service's own lock, while decodes are started outside it.
 */
package com.bytedance.bdp.app.minigame.basic.subpkg

import android.os.SystemClock

import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.tt.miniapphost.AppBrandLogger

import java.io.File
import java.util.LinkedList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

class SubPackageService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    override fun onDestroy() {
    }

    /**
     * Task ids start at 0 and are consumed only when a task is actually created.
     */
    private val mTaskIdCalculator = AtomicInteger(0)
    private val mPendingTaskQueue = LinkedList<SubPkgLoadTask>()
    /**
     * Holds package roots, not task names, so two running tasks with the same root count once
     * toward the limit and one finishing clears both.
     */
    private var mExecutingTaskSet = HashSet<String>()

    data class SubPkgLoadTask(
        val name: String,
        val id: Int,
        val pkgConfig: PackageConfig,
        val callback: LoadCallback
    )

    interface LoadCallback {
        fun onSubLoadProgress(loadTaskId: Int, progress: Int, total: Long, written: Long)
        fun onSubLoadFailed(loadTaskId: Int, errMsg: String)
        fun onSubLoadSucceed(loadTaskId: Int)
    }

    fun createPkgTask(name: String, callback: LoadCallback): SubPkgLoadTask? {
        AppBrandLogger.i(TAG, "createPkgTask", name)
        // Returns null when the name matches no mapping or the root has no package config in the
        // app meta info.
        val root = matchRoot(name) ?: return null
        val packageConfig = matchPackageConfig(root) ?: return null
        return SubPkgLoadTask(name, mTaskIdCalculator.getAndIncrement(), packageConfig, callback)
    }

    fun loadPkgTask(newTask: SubPkgLoadTask) {
        AppBrandLogger.i(TAG, "loadPkgTask", newTask.name)
        var task: SubPkgLoadTask? = newTask
        synchronized(this) {
            if (mExecutingTaskSet.size < MAX_DOWNLOADING_TASK_SIZE) {
                mExecutingTaskSet.add(newTask.pkgConfig.root)
            } else {
                //如果执行的任务太多，需要放置的队列里面
                mPendingTaskQueue.offer(newTask)
                // Queued tasks start later from scheduleFinishPkgTask, oldest first.
                task = null
            }
        }
        //把loadTask给真正执行
        task?.let {
            // Decoding starts outside the lock; the task's root already holds a slot.
            appContext.getService(StreamLoaderService::class.java).startDecode(it.pkgConfig, TriggerType.cp_preload,
                StreamLoadCallback(
                    it
                )
            )
        }
    }

    fun scheduleFinishPkgTask(oldTask: SubPkgLoadTask) {
        AppBrandLogger.i(TAG, "loadPkgTask", oldTask.name)
        var task: SubPkgLoadTask? = null
        synchronized(this) {
            mExecutingTaskSet.remove(oldTask.pkgConfig.root)
            // offer adds at the tail and pop takes from the head, so waiting tasks run in arrival
            // order.
            if (mPendingTaskQueue.isNotEmpty()) {
                task = mPendingTaskQueue.pop()
                mExecutingTaskSet.add(task!!.pkgConfig.root)
            }
        }
        task?.let {
            appContext.getService(StreamLoaderService::class.java).startDecode(it.pkgConfig, TriggerType.cp_preload,
                StreamLoadCallback(
                    it
                )
            )
        }
    }

    private fun matchRoot(raw: String): String? {
        AppBrandLogger.d(TAG, "matchRootRaw", raw)
        if (raw.isEmpty()) {
            return null
        }

        // First tries the name as a page root, then as a package root with or without a trailing
        // slash; for example "sub" matches a packageRoot of "sub/".
        val packageMappings =
            appContext.getService(AppConfigManager::class.java).appConfig?.packageMappings ?: return null
        for (mapping in packageMappings) {
            if (raw == mapping.pageRoot) {
                return mapping.packageRoot
            }
        }

        val slash = if (raw.endsWith("/")) {
            raw
        } else {
            raw + "/"
        }
        for (mapping in packageMappings) {
            if (raw == mapping.packageRoot || slash == mapping.packageRoot) {
                return mapping.packageRoot
            }
        }
        return null
    }

    private fun matchPackageConfig(root: String): PackageConfig? {
        // The first config with an equal root wins.
        return appContext.appInfo.metaInfo?.packageConfigs?.firstOrNull {
            it.root == root
        }
    }

    private inner class StreamLoadCallback(val pkgLoadTask: SubPkgLoadTask) : StreamLoadListener {

        private var lastProgressTimestamp = 0L

        override fun onSubPkgLoadProgress(packageConfig: PackageConfig, progress: Int, totalByte: Long, currentByte: Long) {
            val timestamp = SystemClock.elapsedRealtime()
            // Reports at most once per 500 ms; the first report normally passes since the
            // timestamp starts at 0, and a last update inside the window is dropped.
            if (timestamp - lastProgressTimestamp < 500L) {
                return
            } else {
                lastProgressTimestamp = timestamp
                pkgLoadTask.callback.onSubLoadProgress(pkgLoadTask.id, progress, totalByte, currentByte)
            }
        }

        override fun onStreamLoadError(
            packageConfig: PackageConfig?,
            isLocalPkg: Boolean,
            url: String?,
            errCode: ErrorCode,
            errMsg: String
        ) {

            // Failure and success both notify the caller before releasing the slot.
            pkgLoadTask.callback.onSubLoadFailed(pkgLoadTask.id, errMsg)
            scheduleFinishPkgTask(pkgLoadTask)
        }

        /**
         * Header, start and retry events are ignored.
         */
        override fun onSubPkgLoadHeader(packageConfig: PackageConfig, headerInfo: TTAPkgInfo) {

        }

        override fun onSubPkgLoadStart(
            packageConfig: PackageConfig,
            isLocalPkg: Boolean,
            pkgFile: File,
            url: String?
        ) {

        }

        override fun onSubPkgLoadRetry(
            packageConfig: PackageConfig,
            errorCode: ErrorCode,
            errorStr: String,
            failedUrl: String?,
            nextUrl: String
        ) {
        }

        override fun onSubPkgLoadSuccess(
            packageConfig: PackageConfig,
            pkgFile: File,
            isLocalPkg: Boolean,
            url: String?,
            useTime: Long
        ) {
            pkgLoadTask.callback.onSubLoadSucceed(pkgLoadTask.id)
            scheduleFinishPkgTask(pkgLoadTask)
        }
    }

    companion object {
        private const val TAG = "SubPackageServiceImpl"

        //最大异步请求并发数
        private const val MAX_DOWNLOADING_TASK_SIZE = 5
    }
}
