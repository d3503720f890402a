/*
 * Dispatches BdpFutureTask work to one of three places according to the task's own routing: a
 * single background HandlerThread that runs tasks one at a time, the main looper, or a shared
 * priority pool whose OWN, CPU and IO types each have their own cap. execute copies the submitting
 * thread's trace chain into the task, enqueues it, then posts one wake-up (a Handler message or a
 * PoolRunnable). That wake-up later polls a queue, so what runs is decided by queue order at poll
 * time, not by wake-up order. Every runner sets thread-local task and trace state, lets the
 * listener veto, runs the task and clears the state in finally.
 */
package com.bytedance.bdp.appbase.base.bdptask

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService
import com.bytedance.platform.godzilla.thread.HandlerThreadFactory
import com.bytedance.platform.godzilla.thread.ThreadConfig
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bdp 任务执行器调度控制
 */
internal class BdpPoolExecutor constructor(procCount: Int, maxProcCount: Int) {

    /**
     * OWN 任务的最大执行数量
     */
    @JvmField
    val maximumOWNCount = Math.max(2, procCount / 2)

    /**
     * IO 任务的最大执行数量
     */
    @JvmField
    val maximumIOCount = maxProcCount

    /**
     * CPU 任务的最大执行数量
     */
    @JvmField
    val maximumCPUCount = Math.max(2, procCount - 2)

    /**
     * 线程池任务队列
     */
    @JvmField
    val priorityPoolQueue =
            BdpPoolQueue(object : BdpPoolQueue.Adapter<BdpFutureTask<*>>() {
                // Maps each type to a slot in the pool queue: OWN 2, CPU 1, IO and any other type
                // 0, all below typeCount() of 3.
                override fun typeToIndex(taskType: BdpTask.TaskType): Int {
                    return when (taskType) {
                        BdpTask.TaskType.OWN -> 2
                        BdpTask.TaskType.CPU -> 1
                        else -> 0
                    }
                }

                // Per-type run cap. With procCount 8 and maxProcCount 16, OWN gets max(2, 4)=4,
                // CPU gets max(2, 6)=6 and IO gets 16; with procCount 2 both OWN and CPU fall back
                // to 2.
                override fun getTypeMaxConcurrent(taskType: BdpTask.TaskType): Int {
                    return when (taskType) {
                        BdpTask.TaskType.OWN -> maximumOWNCount
                        BdpTask.TaskType.CPU -> maximumCPUCount
                        else -> maximumIOCount
                    }
                }

                override fun typeCount(): Int {
                    return 3
                }

            })

    /**
     * Logic 线程是否被唤醒
     */
    @JvmField
    val logicRunning: AtomicBoolean = AtomicBoolean(false)

    /**
     * Main 线程是否被唤醒
     */
    @JvmField
    val mainRunning: AtomicBoolean = AtomicBoolean(false)

    /**
     * 串行执行队列
     */
    @JvmField
    val priorityLogicQueue: BlockingQueue<BdpFutureTask<*>> = PriorityBlockingQueue()

    /**
     * 主线程任务队列
     */
    @JvmField
    val priorityMainQueue: BlockingQueue<BdpFutureTask<*>> = PriorityBlockingQueue()

    /**
     * Own 线程池
     */
    private val mOWNExecutor = ThreadPoolExecutor(maximumOWNCount, maximumOWNCount, 60,
            TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), object : ThreadFactory {
        // All OWN threads share one non-daemon group whose priority ceiling is MAX_PRIORITY, so
        // the NORM_PRIORITY set below is never clamped by the group.
        private val group = ThreadGroup("BdpPool")
        // Numbers threads from 1, giving names such as BdpPool-OWN-1.
        private val threadNumber = AtomicInteger(1)
        private val namePrefix: String = "BdpPool-OWN-"

        init {
            group.isDaemon = false
            group.maxPriority = Thread.MAX_PRIORITY
        }

        // Builds the thread with stack size 0 (the VM default) and rewraps it if configured; the
        // result is forced non-daemon and NORM_PRIORITY whatever the creating thread had.
        override fun newThread(r: Runnable): Thread {
            val threadNumberIndex = threadNumber.andIncrement
            val t: Thread = createThread(object : Thread(group, r, namePrefix + threadNumberIndex, 0) {})
            if (t.isDaemon) t.isDaemon = false
            if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
            return t
        }

        // 按配置决定是否以指定栈大小重新创建线程
        private fun createThread(t: Thread): Thread {
            // The first thread is never started; it only serves as the Runnable of a new thread
            // with the same group and name, whose run calls through to r.
            return if (ThreadConfig.Settings2.useCustomStackSize()) {
                Thread(t.threadGroup, t, t.name, ThreadConfig.Settings2.stackSize)
            } else t
        }
    })

    /**
     * 主线程 Handler
     */
    private val mMainHandler: Handler by lazy { MainHandler(this, Looper.getMainLooper()) }

    /**
     * 串行执行的 Handler
     */
    private val mLogicHandler: Handler by lazy {
        // Created lazily on the first LOGIC submission; because it is a single thread, LOGIC tasks
        // never overlap.
        val handlerThread = newHandlerThread("Bdp-Logic", Process.THREAD_PRIORITY_URGENT_DISPLAY)
        handlerThread.start()
        object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                // Each message handles at most one task; logicRunning is true only while this
                // method runs.
                logicRunning.set(true)
                var throwable: Throwable? = null
                // The message payload is ignored and the highest-priority queued task is taken, so
                // one message per enqueued task keeps the queue drained.
                val poll = priorityLogicQueue.poll()
                if (poll != null) {
                    // A true answer from the listener means skip: the polled task is dropped
                    // without running and no end callback fires.
                    if (beforeLogicExecute(poll)) {
                        logicRunning.set(false)
                        return
                    } else {
                        val task: BdpTask = poll.task
                                ?: throw IllegalArgumentException("BdpTask can not be null!!!");
                        try {
                            // Clears any leftover interrupt flag so it does not reach the task;
                            // the call in finally does the same for the next message.
                            Thread.interrupted()
                            sThreadTask.set(task)
                            PoolUtil.sThreadTrace.set(poll.tracePoints)
                            // Uses the key of the first trace point only when it is the event-3
                            // marker added by execute, so key k gives a section named k#LOGIC;
                            // otherwise the name is #LOGIC.
                            val parentEventKey: String = if (poll.tracePoints.size > 0) {
                                if (poll.tracePoints.first.event == 3) {
                                    poll.tracePoints.first.eventKey
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                            val tracePoint = TracePoint(task.trace
                                    ?: "", parentEventKey + "#" + BdpTask.TaskType.LOGIC.toString(), 1)
                            PoolUtil.tracePointSectionStart(tracePoint)
                            PoolUtil.addNewPointToList(poll.tracePoints, tracePoint)
                            poll.run()
                        } catch (t: Throwable) {
                            throwable = t
                            // Rethrown only after finally has closed the trace section and called
                            // the end listener.
                            throw t
                        } finally {
                            PoolUtil.tracePointSectionEnd()
                            PoolUtil.sThreadTrace.remove()
                            sThreadTask.remove()
                            Thread.interrupted()
                            afterLogicExecute(poll, throwable)
                            logicRunning.set(false)
                        }
                    }
                } else {
                    logicRunning.set(false)
                }
            }
        }
    }

    // 按配置决定是否以指定栈大小创建 HandlerThread
    private fun newHandlerThread(name: String, priority: Int): HandlerThread {
        if (ThreadConfig.Settings2.useCustomStackSize()) {
            return HandlerThreadFactory.create(name, priority, ThreadConfig.Settings2.stackSize)
        }
        return HandlerThread(name, priority)
    }


    /*
        FOR WORK EXECUTOR
     */

    internal fun execute(command: Runnable) {
        // Runnables that are not BdpFutureTask are ignored without error.
        if (command is BdpFutureTask<*>) {
            execute(command)
        }
    }

    internal fun execute(command: BdpFutureTask<*>): Boolean {
        val task = command.task ?: throw IllegalArgumentException("BdpTask can not be null!!!");
        val parentTracePoints = PoolUtil.sThreadTrace.get()
        val currTracePoints = command.tracePoints
        // The trace list is rebuilt on every submission, so a resubmitted task does not accumulate
        // old points.
        currTracePoints.clear()
        // Only a submission made from inside a running task inherits that task's chain, plus an
        // event-3 marker naming the new task's type and trace, which the runners later read back
        // as the parent key.
        if (parentTracePoints != null) {
            currTracePoints.addAll(parentTracePoints)
            PoolUtil.appendTrace(currTracePoints, TracePoint(task.taskType.toString() + " Task:" + task.trace,
                    "", 3))
        }
        // A task that reports both logicThread and mainThread goes to the logic thread, because
        // that check comes first.
        if (command.logicThread()) {
            priorityLogicQueue.add(command)
            mLogicHandler.sendMessage(mLogicHandler.obtainMessage(0, command.task?.trace))
        } else if (command.mainThread()) {
            priorityMainQueue.add(command)
            // A head task's message jumps the looper queue, but the handler still polls the
            // priority queue, so the task that runs is whichever that queue yields first.
            if (command.isHead()) {
                mMainHandler.sendMessageAtFrontOfQueue(mMainHandler.obtainMessage(0, command.task?.trace))
            } else {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(0, command.task?.trace))
            }
        } else {
            priorityPoolQueue.add(command)
            // A runner is started only if the type's cap allows; otherwise no runner is started
            // here and the task waits in the queue.
            poolSendRunMessage(command.taskType)
        }
        return true
    }

    /**
     * Removal only affects tasks still queued, not one already polled; the queue is chosen by the
     * same routing as execute.
     */
    internal fun remove(task: BdpFutureTask<*>): Boolean {
        return when {
            task.logicThread() -> priorityLogicQueue.remove(task)
            task.mainThread() -> priorityMainQueue.remove(task)
            else -> priorityPoolQueue.remove(task)
        }
    }


    /*
        DO FOR TASK RUN
     */

    fun beforeLogicExecute(task: BdpFutureTask<*>): Boolean {
        // All three before hooks return true to skip the task; with no listener set they return
        // false, so the task runs.
        return callTaskStartListener(task.taskId)
    }

    fun afterLogicExecute(task: BdpFutureTask<*>, throwable: Throwable?) {
        callTaskEndListener(task.taskId)
    }

    fun beforeMainExecute(task: BdpFutureTask<*>): Boolean {
        return callTaskStartListener(task.taskId)
    }

    fun afterMainExecute(task: BdpFutureTask<*>, throwable: Throwable?) {
        callTaskEndListener(task.taskId)
    }

    fun beforePoolExecute(task: BdpFutureTask<*>): Boolean {
        return callTaskStartListener(task.taskId)
    }

    fun afterPoolExecute(task: BdpFutureTask<*>, throwable: Throwable?) {
        callTaskEndListener(task.taskId)
    }

    private fun poolSendRunMessage(type: BdpTask.TaskType) {
        val threadService = BdpManager.getInst().getService(BdpThreadService::class.java)
        when (type) {
            BdpTask.TaskType.IO -> {
                if (priorityPoolQueue.allowRun(type)) {
                    threadService.executeIO(PoolRunnable(type))
                }
            }
            BdpTask.TaskType.OWN -> {
                if (priorityPoolQueue.allowRun(type)) {
                    // When no OWN thread is busy, an extra IO-type runner is started alongside the
                    // OWN one.
                    if (mOWNExecutor.activeCount == 0) {
                        threadService.executeIO(PoolRunnable(BdpTask.TaskType.IO))
                    }
                    // The OWN executor's work queue is unbounded, so the runner queues here even
                    // when every OWN thread is busy.
                    mOWNExecutor.execute(PoolRunnable(type))
                }
            }
            else -> {
                // CPU tasks, and LOGIC or MAIN types if they reach here, run on the thread
                // service's CPU pool.
                if (priorityPoolQueue.allowRun(type)) {
                    threadService.executeCPU(PoolRunnable(type))
                }
            }
        }

    }

    private fun callTaskEndListener(taskId: Int) {
        mExecuteListener?.executeTaskEnd(taskId)
    }

    private fun callTaskStartListener(taskId: Int): Boolean {
        return mExecuteListener?.executeTaskStart(taskId) ?: false
    }

    /**
     * Drains the pool queue on whichever thread runs it, looping until no task can be polled for
     * its type or the listener vetoes one.
     */
    private inner class PoolRunnable constructor(val fromType: BdpTask.TaskType) : Runnable {

        override fun run() {
            while (true) {
                var throwable: Throwable? = null
                // OWN runners take only OWN tasks, CPU runners ask for CPU and OWN, and IO runners
                // use the queue's general poll.
                val poll = when (fromType) {
                    BdpTask.TaskType.OWN -> {
                        priorityPoolQueue.pollForce(BdpTask.TaskType.OWN)
                    }
                    BdpTask.TaskType.CPU -> {
                        priorityPoolQueue.pollForce(BdpTask.TaskType.CPU, BdpTask.TaskType.OWN)
                    }
                    else -> {
                        priorityPoolQueue.poll()
                    }
                }

                if (poll != null) {
                    // On a veto the polled task is dropped and this runner exits; the remaining
                    // tasks wait for another runner.
                    if (!beforePoolExecute(poll)) {
                        val task: BdpTask = poll.task
                                ?: throw IllegalArgumentException("BdpTask can not be null!!!");
                        try {
                            // The counter is raised before the run and lowered in finally, so the
                            // per-type cap counts this task for its whole run, even when it
                            // throws.
                            priorityPoolQueue.incrementCurConcurrent(poll.taskType)
                            Thread.interrupted()
                            sThreadTask.set(task)
                            PoolUtil.sThreadTrace.set(poll.tracePoints)
                            val parentEventKey: String = if (poll.tracePoints.size > 0) {
                                if (poll.tracePoints.first.event == 3) {
                                    poll.tracePoints.first.eventKey
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                            val tracePoint = TracePoint(task.trace
                                    ?: "", parentEventKey + "#" + fromType.toString(), 1)
                            PoolUtil.tracePointSectionStart(tracePoint)
                            PoolUtil.addNewPointToList(poll.tracePoints, tracePoint)
                            poll.run()
                        } catch (t: Throwable) {
                            throwable = t
                            // Rethrowing ends the loop and this runner; finally still lowers the
                            // counter and reports the end.
                            throw t
                        } finally {
                            priorityPoolQueue.decrementCurConcurrent(poll.taskType)
                            PoolUtil.tracePointSectionEnd()
                            PoolUtil.sThreadTrace.remove()
                            sThreadTask.remove()
                            Thread.interrupted()
                            afterPoolExecute(poll, throwable)
                        }
                    } else {
                        break
                    }
                } else {
                    break
                }
            }

        }

    }


    /*
        POOL STATUS
     */

    internal fun getPoolStatus(type: BdpTask.TaskType): PoolStatus {
        // LOGIC and MAIN report a fixed 1 with their current queue size; the pool types are
        // delegated to the pool queue.
        return when (type) {
            BdpTask.TaskType.OWN -> priorityPoolQueue.getPoolStatus(type)
            BdpTask.TaskType.CPU -> priorityPoolQueue.getPoolStatus(type)
            BdpTask.TaskType.IO -> priorityPoolQueue.getPoolStatus(type)
            BdpTask.TaskType.LOGIC -> PoolStatus(type, 1, priorityLogicQueue.size)
            BdpTask.TaskType.MAIN -> PoolStatus(type, 1, priorityMainQueue.size)
        }
    }

    internal fun getMaxConcurrentAndReset(type: BdpTask.TaskType): Int {
        return when (type) {
            BdpTask.TaskType.OWN -> priorityPoolQueue.getMaxConcurrentAndReset(type)
            BdpTask.TaskType.CPU -> priorityPoolQueue.getMaxConcurrentAndReset(type)
            BdpTask.TaskType.IO -> priorityPoolQueue.getMaxConcurrentAndReset(type)
            // LOGIC and MAIN each run on one thread, so their peak is always 1 and there is
            // nothing to reset.
            BdpTask.TaskType.LOGIC -> 1
            BdpTask.TaskType.MAIN -> 1
        }
    }

    internal fun preStartOwnCoreThreads() {
        // Starts all maximumOWNCount threads now, so they sit idle waiting on the OWN work queue.
        mOWNExecutor.prestartAllCoreThreads()
    }

    /**
     * 任务监听器，以供外部使用
     */
    @JvmField
    var mExecuteListener: ExecuteListener? = null

    /**
     * 当前线程正在执行的 Task
     */
    @JvmField
    val sThreadTask: ThreadLocal<BdpTask> = ThreadLocal()

    companion object


}
