package com.bytedance.bdp.appbase.base.bdptask

import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * An ExecutorService for libraries that want one: each command runs as a BdpTask of the given
 * type. Shutting it down is not supported; the pool lives as long as the process.
 */
class BdpExecutorService(private val taskType: BdpTask.TaskType) : AbstractExecutorService() {

    override fun execute(command: Runnable) {
        BdpTask.Builder().taskType(taskType).runnable(command).start()
    }

    override fun shutdown() {
        throw UnsupportedOperationException("BdpExecutorService can not be shut down")
    }

    override fun shutdownNow(): MutableList<Runnable> {
        throw UnsupportedOperationException("BdpExecutorService can not be shut down")
    }

    override fun isShutdown(): Boolean = false

    override fun isTerminated(): Boolean = false

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = false
}
