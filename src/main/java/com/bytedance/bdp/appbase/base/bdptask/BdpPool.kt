/*
 * A static facade that forwards task scheduling, cancellation, future lookup and pool-status
 * queries to one BdpPoolService, taken from BdpManager or else a new BdpPoolServiceImpl. The
 * convenience overloads build a BdpTask through BdpTask.Builder and funnel it into execute(task).
 * They set the task type (CPU when unspecified), an optional millisecond delay, a lifecycle owner,
 * and a logic-thread or main-thread target. Alongside scheduling it keeps a per-thread list of
 * TracePoint entries in PoolUtil.sThreadTrace. directRun creates and later removes that list when
 * the thread has none, and otherwise nests into the list already there. The init block replaces
 * the pool's uncaught-exception handler with a reporting wrapper around the previous one.
 */
package com.bytedance.bdp.appbase.base.bdptask

import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.monitor.BdpExceptionMonitor
import com.bytedance.bdp.bdpbase.manager.BdpManager
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic

/**
 * <p>
 * 分配任务的线程池
 * <p/>
 */
public object BdpPool {
    /**
     * Resolved once when the object initialises; every forwarding method below uses this same
     * instance, and the fallback covers a null result from the service lookup.
     */
    private val impl: BdpPoolService = BdpManager.getInst().getService(BdpPoolService::class.java) ?: BdpPoolServiceImpl()
    /**
     * Built only on the first getIOExecutor call and reused after that.
     */
    private val mIOExecutor: Lazy<BdpExecutorService> = lazy { BdpExecutorService(BdpTask.TaskType.IO) }

    init {
        // 自定义异常处理
        val parent = getUncaughtExceptionHandler()
        // The previous handler is read before the replacement is installed; reading it afterwards
        // would return this wrapper and make the delegation below call itself.
        setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler { t, e ->
            // #1 开启上报debug模式, 不是local_test的渠道则只上报不崩溃.
            BdpExceptionMonitor.reportCustomException(
                null,
                null, "threadpool-exception",
                e
            )
            // Every exception is reported first; it is handed on to the previous handler only when
            // the channel equals local_test, otherwise reporting is the only effect.
            val appInfo = BdpAppInfoUtil.getInstance()
            // #2 可供debug开发忽略处理
            if ("local_test" == appInfo.channel) {
                parent.uncaughtException(t, e)
            }
        })
    }

    /**
     * When the calling thread has no trace list, the submission runs inside directRun so a list
     * exists while impl.execute runs and is removed afterwards. Returns the task id produced by
     * impl.
     */
    @JvmStatic
    fun execute(task: BdpTask): Int {
        return if (getTraceList() == null) {
            // 如果调用者没有trace, 用当前类名占位
            directRun("BdpPool.execute") { impl.execute(task) }
        } else {
            impl.execute(task)
        }
    }

    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class)
    fun futureGet(taskId: Int): Any? {
        return impl.futureGet(taskId)
    }

    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    fun futureGet(taskId: Int, timeout: Long, unit: TimeUnit): Any? {
        return impl.futureGet(taskId, timeout, unit)
    }

    @JvmStatic
    fun <T> cancelAll(futures: ArrayList<Future<T>>) {
        impl.cancelAll(futures)
    }

    /**
     * The one-argument cancel overloads (group, runnable, task) all pass mayInterruptIfRunning =
     * true.
     */
    @JvmStatic
    fun cancelGroup(groupId: Int) {
        cancelGroup(groupId, true)
    }

    @JvmStatic
    fun cancelGroup(groupId: Int, mayInterruptIfRunning: Boolean) {
        impl.cancelGroup(groupId, mayInterruptIfRunning)
    }

    @JvmStatic
    fun cancelRunnable(runnable: Runnable) {
        cancelRunnable(runnable, true)
    }

    @JvmStatic
    fun cancelRunnable(runnable: Runnable, mayInterruptIfRunning: Boolean) {
        impl.cancelRunnable(runnable, mayInterruptIfRunning)
    }

    @JvmStatic
    fun cancelTask(taskId: Int) {
        cancelTask(taskId, true)
    }

    @JvmStatic
    fun cancelTask(taskId: Int, mayInterruptIfRunning: Boolean) {
        impl.cancelTask(taskId, mayInterruptIfRunning)
    }

    @JvmStatic
    fun getGroupTaskCount(groupId: Int): Int {
        return impl.getGroupTaskCount(groupId)
    }

    internal fun updateLifecycle(taskId: Int) {
        impl.updateLifecycle(taskId)
    }

    @JvmStatic
    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        // 自定义异常处理
        impl.setUncaughtExceptionHandler(handler)
    }

    /**
     * The !! throws NullPointerException if impl has no handler; the init block depends on this
     * returning the previous handler.
     */
    @JvmStatic
    fun getUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler {
        // 自定义异常处理
        return impl.getUncaughtExceptionHandler()!!
    }

    @JvmStatic
    fun setTaskExecuteStatusListener(listener: TaskExecuteStatusListener?) {
        impl.setTaskExecuteStatusListener(listener)
    }

    @JvmStatic
    fun getPoolStatus(type: BdpTask.TaskType): PoolStatus {
        // Same !! rule: a null status from impl becomes a NullPointerException here.
        return impl.getPoolStatus(type)!!
    }

    @JvmStatic
    fun getMaxConcurrentAndReset(type: BdpTask.TaskType): Int {
        return impl.getMaxConcurrentAndReset(type)
    }

    /**
     * 提前启动线程池中的线程.
     */
    @JvmStatic
    fun preStartPoolThreads() {
        impl.preStartPoolThreads()
    }

    /**
     * Runnable and lambda overloads without a type default to CPU and pass no lifecycle owner.
     */
    @JvmStatic
    fun execute(r: Runnable): Int {
        return execute(null, BdpTask.TaskType.CPU, r)
    }

    @JvmStatic
    fun execute(r: () -> Unit): Int {
        return execute(null, BdpTask.TaskType.CPU, r)
    }

    @JvmStatic
    fun execute(taskType: BdpTask.TaskType, r: Runnable): Int {
        return execute(null, taskType, r)
    }

    @JvmStatic
    fun execute(taskType: BdpTask.TaskType, r: () -> Unit): Int {
        return execute(null, taskType, r)
    }

    /**
     * A null type becomes CPU; the owner, possibly null, goes to lifecycleOnlyDestroy on the
     * builder.
     */
    @JvmStatic
    fun execute(owner: LifecycleOwner?, type: BdpTask.TaskType?, r: () -> Unit): Int {
        val task = BdpTask.Builder()
            .runnable(r)
            .taskType(type ?: BdpTask.TaskType.CPU)
            .lifecycleOnlyDestroy(owner)
            .build()
        return execute(task)
    }

    @JvmStatic
    fun execute(owner: LifecycleOwner?, type: BdpTask.TaskType?, r: Runnable): Int {
        val task = BdpTask.Builder()
            .runnable(r)
            .taskType(type ?: BdpTask.TaskType.CPU)
            .lifecycleOnlyDestroy(owner)
            .build()
        return execute(task)
    }

    /**
     * 默认在Bdp-Logic单线程执行
     */
    @JvmStatic
    fun postLogic(r: Runnable): Int {
        return postLogic(0, r)
    }

    /**
     * 默认在Bdp-Logic单线程执行
     */
    @JvmStatic
    fun postLogic(delayMillis: Long, r: Runnable): Int {
        return postLogic(null, delayMillis, r)
    }

    /**
     * 默认在Bdp-Logic单线程执行
     */
    @JvmStatic
    fun postLogic(owner: LifecycleOwner?, delayMillis: Long, r: () -> Unit): Int {
        val task = BdpTask.Builder()
            .runnable(r)
            .delayed(delayMillis, TimeUnit.MILLISECONDS)
            .lifecycleOnlyDestroy(owner)
            .onLogic()
            .build()
        return execute(task)
    }

    /**
     * 默认在Bdp-Logic单线程执行
     */
    @JvmStatic
    fun postLogic(owner: LifecycleOwner?, delayMillis: Long, r: Runnable): Int {
        val task = BdpTask.Builder()
            .runnable(r)
            .delayed(delayMillis, TimeUnit.MILLISECONDS)
            .lifecycleOnlyDestroy(owner)
            .onLogic()
            .build()
        return execute(task)
    }

    /**
     * Lambda form with no owner and no delay.
     */
    @JvmStatic
    fun postMain(r: () -> Unit): Int {
        return postMain(null, 0, r)
    }

    @JvmStatic
    fun postMain(r: Runnable): Int {
        return postMain(0, r)
    }

    /**
     * 默认在主线程切换
     */
    @JvmStatic
    fun postMain(delayMillis: Long, r: Runnable): Int {
        return postMain(null, delayMillis, r)
    }

    /**
     * Same builder chain as postLogic but with onMain as the target.
     */
    @JvmStatic
    fun postMain(owner: LifecycleOwner?, delayMillis: Long, r: () -> Unit): Int {
        return execute(
            BdpTask.Builder()
                .runnable(r)
                .delayed(delayMillis, TimeUnit.MILLISECONDS)
                .lifecycleOnlyDestroy(owner)
                .onMain()
                .build()
        )
    }

    @JvmStatic
    fun postMain(owner: LifecycleOwner?, delayMillis: Long, r: Runnable): Int {
        return execute(
            BdpTask.Builder()
                .runnable(r)
                .delayed(delayMillis, TimeUnit.MILLISECONDS)
                .lifecycleOnlyDestroy(owner)
                .onMain()
                .build()
        )
    }

    /**
     * 默认执行在主线程
     *
     * @param r 可运行的函数
     */
    @JvmStatic
    fun runOnMain(r: Runnable): Int {
        return runOnMain(null, r)
    }

    @JvmStatic
    fun runOnMain(r: () -> Unit): Int {
        return runOnMain(null, r)
    }

    /**
     * On the main thread the lambda runs synchronously inside directRun, traced by its class name,
     * and 0 is returned instead of a task id; from any other thread it is posted to main with no
     * delay.
     */
    @JvmStatic
    fun runOnMain(owner: LifecycleOwner?, r: () -> Unit): Int {
        if (isOnMain()) {
            val traceString = PoolUtil.getClzName(r::class.java)
            directRun(traceString) { r() }
            return 0
        }
        return postMain(owner, 0, r)
    }

    /**
     * Runnable variant of the same rule; directRun(Runnable) derives the trace name itself.
     */
    @JvmStatic
    fun runOnMain(owner: LifecycleOwner?, r: Runnable): Int {
        if (isOnMain()) {
            directRun(r)
            return 0
        }
        return postMain(owner, 0L, r)
    }

    /**
     * 如果在主线程
     *
     * @param r   可运行的函数
     */
    @JvmStatic
    fun runOnAsyncIfMain(r: Runnable): Int {
        return runOnAsyncIfMain(null, BdpTask.TaskType.CPU, r)
    }

    @JvmStatic
    fun runOnAsyncIfMain(r: () -> Unit): Int {
        return runOnAsyncIfMain(null, BdpTask.TaskType.CPU, r)
    }

    @JvmStatic
    fun runOnAsyncIfMain(taskType: BdpTask.TaskType, r: Runnable): Int {
        return runOnAsyncIfMain(null, taskType, r)
    }

    /**
     * Inverse of runOnMain: off the main thread r runs inline and returns 0; on the main thread it
     * is submitted to the pool, CPU when taskType is null.
     */
    @JvmStatic
    fun runOnAsyncIfMain(
        owner: LifecycleOwner?,
        taskType: BdpTask.TaskType?,
        r: () -> Unit
    ): Int {
        if (!isOnMain()) {
            val traceString = PoolUtil.getClzName(r::class.java)
            directRun(traceString) { r() }
            return 0
        }
        return execute(owner, taskType ?: BdpTask.TaskType.CPU, r)
    }

    @JvmStatic
    fun runOnAsyncIfMain(owner: LifecycleOwner?, taskType: BdpTask.TaskType?, r: Runnable): Int {
        if (!isOnMain()) {
            directRun(r)
            return 0
        }
        return execute(owner, taskType ?: BdpTask.TaskType.CPU, r)
    }

    /**
     * 获取当前线程的 task
     *
     * @return 当前线程正在执行的 task, 没有则为 null
     */
    @JvmStatic
    fun curThreadTask(): BdpTask? {
        return impl.getThreadTask()
    }

    @JvmStatic
    fun isOnMain(): Boolean {
        // A thread without a Looper gets null from myLooper, which never equals the main looper,
        // so it returns false.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * 当前线程是否是线程池线程
     *
     * @return 当前线程是否是线程池线程
     */
    @JvmStatic
    fun isOnOWNPool(): Boolean {
        // Decided by the type of the task impl reports for this thread; with no task the safe call
        // yields null and the result is false. The IO and CPU checks below work the same way.
        val task = impl.getThreadTask()
        return task?.taskType == BdpTask.TaskType.OWN
    }

    /**
     * 当前线程是否是线程IO池线程
     *
     * @return 当前线程是否是线程IO池线程
     */
    @JvmStatic
    fun isOnIOPool(): Boolean {
        val task = impl.getThreadTask()
        return task?.taskType == BdpTask.TaskType.IO
    }

    /**
     * 当前线程是否是线程CPU池线程
     *
     * @return 当前线程是否是线程CPU池线程
     */
    @JvmStatic
    fun isOnCPUPool(): Boolean {
        val task = impl.getThreadTask()
        return task?.taskType == BdpTask.TaskType.CPU
    }

    @JvmStatic
    fun isOnLogic(): Boolean {
        // Decided purely by the current thread's name.
        return "Bdp-Logic" == Thread.currentThread().name
    }

    /**
     * Runs callable on the calling thread while recording start and FIN trace points, and returns
     * its result or rethrows its failure.
     */
    @JvmStatic
    fun <V> directRun(trace: String, prevList: LinkedList<TracePoint>?, callable: Callable<V>): V {
        var eventKey = ""
        // An event key is carried over only when the first point of prevList has event 3;
        // otherwise it stays empty.
        if (prevList != null && prevList.size > 0) {
            eventKey = if (prevList.first.event == 3) {
                prevList.first.eventKey
            } else {
                ""
            }
        }
        val list = getTraceList()
        // No list on this thread: this call owns a new list for its duration.
        if (list == null) {
            val newList = LinkedList<TracePoint>()
            // 线程运行时, 保存变量, 便于其他地方使用
            try {
                // The new list is installed before prevList is merged, because insertTraceListLast
                // works on the thread-local list and does nothing when none is set.
                PoolUtil.sThreadTrace.set(newList)
                    prevList?.let {
                        insertTraceListLast(prevList)
                    }
                // Event 1 marks the start of this section; the FIN point added later uses event 4.
                val point = TracePoint(trace, eventKey, 1)
                PoolUtil.tracePointSectionStart(point)
                PoolUtil.addNewPointToList(newList, point)
                return callable.call()
            } catch (t: Throwable) {
                BdpLogger.e("UNCAUGHT_ERROR", Log.getStackTraceString(BdpTaskError(getTraceString() ?: "", t)))
                BdpLogger.flush()
                throw t
            } finally {
                // The FIN point and section end run on success and failure alike, and the
                // thread-local is removed so a later task on the same thread starts without this
                // trace.
                PoolUtil.addNewPointToList(newList, TracePoint("FIN $trace","", 4))
                PoolUtil.tracePointSectionEnd()
                // 释放变量
                PoolUtil.sThreadTrace.remove()
            }
        } else {
            // 继承变量, 中间插入一个, 无需释放
            val point = TracePoint(trace,eventKey, 1)
            PoolUtil.beginSection(point)
            PoolUtil.addNewPointToList(list, point)
            val result: V
            try {
                result = callable.call()
            } finally {
                PoolUtil.endSection()
            }
            // 无需释放
            PoolUtil.addNewPointToList(list, TracePoint("FIN $trace", "", 4))
            return result
        }
    }

    @JvmStatic
    fun <V> directRun(trace: String, callable: Callable<V>): V {
        return directRun(trace, null, callable)
    }

    @JvmStatic
    fun directRun(runnable: Runnable) {
        // The trace label is derived from the runnable's class.
        val trace = PoolUtil.getClzName(runnable::class.java)
        directRun(trace) {
            runnable.run()
        }
    }

    @JvmStatic
    internal fun getTraceList(): LinkedList<TracePoint>? {
        return PoolUtil.sThreadTrace.get()
    }

    @JvmStatic
    fun copyTraceList(): LinkedList<TracePoint>? {
        val list = getTraceList()
        // Returns a new LinkedList holding the same points, so later appends to the thread list do
        // not change it; null when the thread has no list.
        return if (list != null) LinkedList(list) else null
    }

    @JvmStatic
    fun appendTraceList(list: List<TracePoint>) {
        val currentTrace = getTraceList()
        if (currentTrace != null) {
            // Points are passed from last to first; for [a, b, c] appendTrace receives c, then b,
            // then a.
            for (i in list.size - 1 downTo 0) {
                PoolUtil.appendTrace(currentTrace, list[i])
            }
        }
    }

    @JvmStatic
    fun insertTraceListLast(list: List<TracePoint>) {
        val currentTrace = getTraceList()
        if (currentTrace != null) {
            PoolUtil.insertTraceLast(currentTrace, list)
        }
    }

    @JvmStatic
    fun appendTrace(trace: String, sub: String?): Boolean {
        val list = getTraceList()
        if (list != null) {
            PoolUtil.appendTrace(list, TracePoint(trace, sub ?: "", 2))
            return true
        }
        return false
    }

    @JvmStatic
    fun appendTrace(point: TracePoint): Boolean {
        val list = getTraceList()
        if (list != null) {
            PoolUtil.appendTrace(list, point)
            return true
        }
        return false
    }

    @JvmStatic
    fun getTraceString(): String? {
        val list = getTraceList()
        if (list != null) {
            return PoolUtil.getTraceString(list)
        }
        return null
    }

    @JvmStatic
    fun getSimpleTrace(): String? {
        val list = getTraceList()
        if (list != null) {
            return PoolUtil.getSimpleTrace(list)
        }
        return null
    }

    @JvmStatic
    fun isTraceEnable(): Boolean{
        return PoolUtil.isDebug()
    }

    @JvmStatic
    fun getIOExecutor(): ExecutorService {
        return mIOExecutor.value
    }
}
