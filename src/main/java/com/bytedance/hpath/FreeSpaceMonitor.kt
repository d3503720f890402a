/*
 * Periodically reads the available bytes for the registered root with StatFs and hands that figure
 * to each registered FreeHandler. MonitorTask runs a check and then queues itself again on handler
 * after intervalMs. start() configures the shared ForceFreeHandler and registers it. hPath must be
 * set before any check runs.
 */
package com.bytedance.hpath

import android.os.Handler
import android.os.HandlerThread
import android.os.StatFs
import com.bytedance.hpath.utils.HPathAppHolder
import com.bytedance.hpath.utils.HPathLogger
import com.bytedance.platform.godzilla.thread.HandlerThreadFactory
import com.bytedance.platform.godzilla.thread.ThreadConfig
import java.io.File

/**
 * 负责监控设备剩余空间
 * 结合业务设置的阈值简单如果监控到指定空间即回调
 */
internal object FreeSpaceMonitor {
    lateinit var hPath: BaseHPath<*, *>

    private object MonitorTask : Runnable {
        override fun run() {
            checkFreeSpace()
            rescheduleCheck()
        }
    }

    private val thread = createThread("HFreeSpaceMonitor")
    private val checkTask : Runnable = MonitorTask
    private lateinit var handler: Handler
    private val callbackList = ArrayList<FreeHandler>()
    private var intervalMs = -1L
    private var lastAvailableBytes: Long = 0

    private fun createThread(name: String): HandlerThread {
        return if (ThreadConfig.Settings2.isEnabled()) {
            HandlerThreadFactory.create(name, 0, ThreadConfig.Settings2.threadPriority)
        } else {
            HandlerThread(name)
        }
    }

    internal fun checkFreeSpace() {
        try {
            // Any exception from StatFs or from a callback is caught and logged, which also skips
            // the remaining callbacks for this pass.
            val stat = StatFs(hPath.root)
            val availableBytes = stat.availableBytes // 返回可用空间
            // Logs only when the figure changes, so unchanged checks stay quiet.
            if (lastAvailableBytes != availableBytes ) {
                HPathLogger.info("HFreeSpaceMonitor", "check free space change from $lastAvailableBytes to $availableBytes")
                lastAvailableBytes = availableBytes
            }
            // Iterates a copy so that an addCallback call during a pass cannot disturb the loop.
            for (callback in callbackList.toTypedArray()) {
                callback.onAvailableSpace(availableBytes)
            }
        } catch (error: Exception) {
            HPathLogger.error("HFreeSpaceMonitor", "check free space failed with cache dir is ${HPathAppHolder.context.externalCacheDir} and hPath.root[${hPath.root}] exists[${File(hPath.root).exists()}]", error)
        }
    }

    internal fun rescheduleCheck() {
        // Removing the pending check first keeps at most one check queued.
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, intervalMs)
    }

    fun addCallback(callback: FreeHandler) {
        if (!callbackList.contains(callback)) {
            callbackList += callback
        }
    }

    /**
     * Defaults are 50,000,000 bytes for the mark and 30 * 10000 * 1000 = 300,000,000 bytes to
     * free. Calling again overwrites these on the single ForceFreeHandler, which addCallback does
     * not add twice.
     */
    fun start(
        lowWaterMark: Long = 50 * 1000 * 1000L,
        forceFreeBytes: Long = 30 * 10000 * 1000L, listener: FreeSpaceCallback? = null) {
        ForceFreeHandler.lowWaterMark = lowWaterMark
        ForceFreeHandler.forceFreeBytes = forceFreeBytes
        ForceFreeHandler.listener = listener
        addCallback(ForceFreeHandler)
    }
}
