/*
 * Maps the pool service onto BdpPoolImpl: every overridden method except invokeAll passes its
 * arguments on unchanged and returns that call's result, so instances hold no state of their own.
 * The handler and the status listener are written straight into BdpPoolImpl's shared fields, so
 * all instances of this class see the same values.
 */
package com.bytedance.bdp.appbase.base.bdptask

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Bdp线程池调用接口impl类
 */
class BdpPoolServiceImpl : BdpPoolService {
    override fun execute(task: BdpTask): Int {
        return BdpPoolImpl.execute(task)
    }

    override fun updateLifecycle(taskId: Int) {
        BdpPoolImpl.updateLifecycle(taskId)
    }

    override fun getThreadTask(): BdpTask? {
        return BdpPoolImpl.getThreadTask()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun futureGet(taskId: Int): Any? {
        return BdpPoolImpl.futureGet(taskId)
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun futureGet(taskId: Int, timeout: Long, unit: TimeUnit): Any? {
        return BdpPoolImpl.futureGet(taskId, timeout, unit)
    }

    override fun <T> cancelAll(futures: List<Future<T>>) {
        BdpPoolImpl.cancelAll(futures)
    }

    override fun cancelGroup(groupId: Int, mayInterruptIfRunning: Boolean) {
        BdpPoolImpl.cancelGroup(groupId, mayInterruptIfRunning)
    }

    override fun cancelRunnable(runnable: Runnable?, mayInterruptIfRunning: Boolean) {
        // A null runnable is passed through unchanged, and BdpPoolImpl decides how it is handled.
        BdpPoolImpl.cancelRunnable(runnable, mayInterruptIfRunning)
    }

    override fun cancelTask(taskId: Int, mayInterruptIfRunning: Boolean) {
        BdpPoolImpl.cancelTask(taskId, mayInterruptIfRunning)
    }

    override fun getGroupTaskCount(groupId: Int): Int {
        return BdpPoolImpl.getGroupTaskCount(groupId)
    }

    override fun getUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler? {
        return BdpPoolImpl.uncaughtExceptionHandler
    }

    override fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        // Replaces the handler for the whole pool, so the change applies to all callers and not
        // just this instance.
        BdpPoolImpl.uncaughtExceptionHandler = handler
    }

    override fun setTaskExecuteStatusListener(listener: TaskExecuteStatusListener?) {
        // Assigning null here overwrites any listener set earlier, whether through this instance
        // or another one.
        BdpPoolImpl.mTaskExecuteStatusListener = listener
    }

    override fun getPoolStatus(type: BdpTask.TaskType): PoolStatus? {
        return BdpPoolImpl.getPoolStatus(type)
    }

    override fun getMaxConcurrentAndReset(type: BdpTask.TaskType): Int {
        return BdpPoolImpl.getMaxConcurrentAndReset(type)
    }

    override fun preStartPoolThreads() {
        // The delegated call returns Unit, so there is no result to pass back.
        return BdpPoolImpl.preStartPoolThreads()
    }

    override fun <T> invokeAll(task: BdpTask): List<Future<T>>? {
        return null
    }
}
