/*
 * Declares what a pool service offers: submitting BdpTask objects, then waiting on, cancelling,
 * counting and inspecting them by task id, group id or runnable. Because it extends IBdpService it
 * can be looked up as a service, and later calls find a task through the int id that execute
 * returns.
 */
package com.bytedance.bdp.appbase.base.bdptask

import com.bytedance.bdp.bdpbase.service.IBdpService

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

interface BdpPoolService : IBdpService {
    /**
     * Returns the id that futureGet, cancelTask and updateLifecycle later use to find this task.
     */
    fun execute(task: BdpTask): Int

    fun updateLifecycle(taskId: Int)

    fun getThreadTask(): BdpTask?

    @Throws(ExecutionException::class, InterruptedException::class)
    fun futureGet(taskId: Int): Any?

    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    fun futureGet(taskId: Int, timeout: Long, unit: TimeUnit): Any?

    fun <T> cancelAll(futures: List<Future<T>>)

    fun cancelGroup(groupId: Int, mayInterruptIfRunning: Boolean)

    fun cancelRunnable(runnable: Runnable?, mayInterruptIfRunning: Boolean)

    fun cancelTask(taskId: Int, mayInterruptIfRunning: Boolean)

    fun getGroupTaskCount(groupId: Int): Int

    fun getUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler?

    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler)

    fun setTaskExecuteStatusListener(listener: TaskExecuteStatusListener?)

    fun getPoolStatus(type: BdpTask.TaskType): PoolStatus?

    fun getMaxConcurrentAndReset(type: BdpTask.TaskType): Int

    fun preStartPoolThreads()

    @Throws(InterruptedException::class)
    fun <T> invokeAll(task: BdpTask): List<Future<T>>?
}
