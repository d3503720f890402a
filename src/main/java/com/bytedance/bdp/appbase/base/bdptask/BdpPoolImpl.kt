/*
 * Tracks every submitted task from submission to finish and routes it through a delay thread,
 * per-group concurrency limits and the shared pool executor. execute validates and caches a task,
 * then either posts it to a lazily started delay HandlerThread or passes it straight to
 * immediatelyExecute. poolExecute wraps the runnable in a BdpFutureTask and either hands it to the
 * executor or parks it in its group's wait queue when that group already runs groupConcurrent
 * tasks. The executor reports back through executeListener: at start the lifecycle and stage are
 * rechecked, and at end the task leaves every cache, frees its group slot and the next waiting
 * task of that group is submitted. Each shared map has its own ReentrantLock, and cancelTask
 * reuses executeTaskEnd to clean up tasks that had not started executing.
 */
package com.bytedance.bdp.appbase.base.bdptask

import android.os.HandlerThread
import android.os.Message
import android.util.SparseArray
import com.bytedance.platform.godzilla.thread.HandlerThreadFactory
import com.bytedance.platform.godzilla.thread.config.Settings2
import java.util.concurrent.Future
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Bdp线程池信息存储与状态管理
 * */
internal object BdpPoolImpl {
    private const val TAG = "BdpPool"
    /**
     * Lock object used only to serialize the Pause branch of updateLifecycle; the caches below are
     * guarded by their own ReentrantLocks.
     */
    private val mLock = Any()

    /**缓存所有任务,key-taskId*/
    private val mAllTasks = SparseArray<BdpTask>()
    /**缓存tag数据,以便检索同一个tag下的所有任务,以便进行取消等操作*/
    private val mTaskTargetAndId = HashMap<Any, MutableSet<Int>>()
    /**
     * Guards both mAllTasks and mTaskTargetAndId, so the id cache and the runnable-to-ids index
     * always change together.
     */
    private val allTasksLock = ReentrantLock()

    /**分组的任务id信息*/
    private val mGroupTasks = SparseArray<MutableSet<Int>>()
    private val groupTasksLock = ReentrantLock()

    /**正在运行的分组任务信息记录*/
    private val mRunningGroupTasks = SparseArray<MutableSet<Int>>()
    /**
     * Must be reentrant because canDirectRunningGroupTask holds it while calling
     * containsRunningGroupTasks and putRunningGroupTasks, which lock it again.
     */
    private val runningGroupLock = ReentrantLock()

    /**分组内支持并发的任务, 放入等待执行队列*/
    private val mGroupConcurrentWaitTasks = SparseArray<PriorityBlockingQueue<BdpFutureTask<*>>?>()
    private val groupConcurrentLock = ReentrantLock()

    /**
     * Built the first time execute posts a delayed task or cancelTask runs. Each message carries
     * the BdpTask as obj, which lets cancelTask remove pending messages by passing the task as the
     * token.
     */
    private val mDelayHandler by lazy {
        val handlerThread = newHandlerThread("BdpPool-Delay")
        handlerThread.start()
        val result = object: BdpHandler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                val task = msg.obj as BdpTask
                // A task that is no longer cached has already been cleaned up by executeTaskEnd,
                // so its message is dropped.
                if (getTaskCache(task.taskId) == null) {
                    return
                }
                // Execution continues only if setTaskStage accepts the move to DELAY_FIN.
                if (task.setTaskStage(BdpTask.Stage.DELAY_FIN)) {
                    immediatelyExecute(task)
                }
            }
        }
        result.name = "BdpDelayHandler"
        result
    }

    /**bdp线程池*/
    private val mBdpPoolExecutor: BdpPoolExecutor

    /** 用户可以自定义{@link Thread.setUncaughtExceptionHandler}处理bdp线程中出现的异常 */
    @JvmField
    @field:Volatile
    var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, _ -> }

    @Volatile
    internal var mTaskExecuteStatusListener: TaskExecuteStatusListener? = null

    /**
     * Delegates to the executor's sThreadTask holder, so the result is whatever BdpPoolExecutor
     * stored there.
     */
    internal fun getThreadTask(): BdpTask? {
        return mBdpPoolExecutor.sThreadTask.get()
    }

    /**任务执行状态监听*/
    private val executeListener = object :ExecuteListener {
        // Called by the executor before a task body runs; returns false to let it run and true in
        // the two skip cases below. An id missing from the cache also returns false.
        override fun executeTaskStart(taskId: Int): Boolean {
            val task = getTaskCache(taskId)
            if (task != null) {
                //任务在队列中等待期间生命周期变化, 需要重新进行调度
                val lifecycle = task.lifecycle
                if (lifecycle != null && lifecycle.getCurState() != TaskLifecycle.State.Start) {
                    // Resetting queueTimeUs to 0 lets poolExecute stamp a fresh enqueue time when
                    // updateLifecycle later resubmits the still-QUEUE task on Start.
                    task.queueTimeUs = 0
                    return true
                }
                //任务可能是已经取消,或重复的任务,进行判断
                if (!task.setTaskStage(BdpTask.Stage.EXECUTE)) {
                    return true
                }
                taskRunStart(task)
            }
            return false
        }

        // Cleanup for a finished task and, through cancelTask, for one cancelled before executing;
        // a second call for the same id finds nothing in the cache and does nothing.
        override fun executeTaskEnd(taskId: Int) {
            //线程任务执行完成
            val task = removeTaskCache(taskId)
            if (task != null) {
                val finished = task.setTaskStage(BdpTask.Stage.FINISH)
                removeGroupTasks(task.groupId, task.taskId)
                // Order matters here: the running slot is freed before the wait queue is polled so
                // the next task can claim it, and an empty queue is dropped only after that poll.
                if (task.groupIdValid()) {
                    removeRunningGroupTasks(task.groupId, task.taskId)
                    //一个任务执行完成, 主动执行下一个有同样groupId等待中的任务
                    releaseGroupConcurrentTask(task)
                    //要保证所有任务执行完成之后,再移除相应的分组任务数据
                    clearGroupConcurrentQueue(task)
                }

                // The finish listener fires only when the FINISH transition succeeded and
                // runTimeUs is positive.
                if (finished && task.runTimeUs > 0) {
                    taskRunFinish(task)
                }
            }
        }
    }

    init {
        val processors = Runtime.getRuntime().availableProcessors()
        // Example: with 4 processors the executor receives 4 and max(16, 32) = 32; with 1
        // processor it receives 1 and 16.
        val max: Int = Math.max(16, processors * 8)
        mBdpPoolExecutor = BdpPoolExecutor(processors, max)
        mBdpPoolExecutor.mExecuteListener = executeListener;
    }

    /**
     * 提交任务
     */
    internal fun execute(task: BdpTask): Int {
        // Microseconds from the monotonic nanoTime clock, not wall time.
        task.createTimeUs = System.nanoTime() / 1000
        //检测任务是否有效
        if (checkTaskInvalid(task)) {
            // Invalid tasks are marked CANCEL then FINISH by checkTaskInvalid and never cached,
            // yet their id is still returned.
            return task.taskId
        }
        //记录任务信息
        putTaskCache(task.taskId, task)
        // Group membership is what cancelGroup and getGroupTaskCount read; executeTaskEnd removes
        // it.
        if (task.groupIdValid()) {
            //一个task执行完成之后,才能移除
            putGroupTasks(task.groupId, task.taskId)
        }
        //更新状态->延迟等待中
        if (!task.setTaskStage(BdpTask.Stage.DELAY)) {
            // If setTaskStage rejects DELAY, the task stays cached and nothing here schedules it.
            return task.taskId
        }
        //是否需要延迟执行
        if (task.delayMillis > 0) {
            // The task itself is the message obj so cancelTask can remove it by token.
            val msg = mDelayHandler.obtainMessage(0, task)
            mDelayHandler.sendMessageDelayed(msg, task.delayMillis)
        } else if (task.setTaskStage(BdpTask.Stage.DELAY_FIN)) {
            //直接执行
            immediatelyExecute(task)
        }
        return task.taskId
    }

    /**
     * Returns true and finishes the task for a null runnable or a stage other than CREATE, so a
     * BdpTask gets through execute only once.
     */
    private fun checkTaskInvalid(task: BdpTask): Boolean {
        if (task.runnable == null) {
            task.setTaskStage(BdpTask.Stage.CANCEL)
            task.setTaskStage(BdpTask.Stage.FINISH)
            return true
        }

        //只有创建的任务才能执行
        if (task.getTaskStage() != BdpTask.Stage.CREATE) {
            task.setTaskStage(BdpTask.Stage.CANCEL)
            task.setTaskStage(BdpTask.Stage.FINISH)
            return true
        }
        return false
    }

    /**获取任务结果*/
    internal fun futureGet(taskId: Int): Any? {
        // Returns null once the task has left the cache or while it has no futureTask yet (still
        // delayed); otherwise blocks on the future.
        val task = getTaskCache(taskId)
        return task?.futureTask?.get()
    }

    internal fun futureGet(taskId: Int, timeout: Long, unit: TimeUnit): Any? {
        val task = getTaskCache(taskId)
        return task?.futureTask?.get(timeout, unit)
    }

    /**
     * Always requests interruption, unlike cancelTask, where the caller chooses.
     */
    internal fun <T> cancelAll(futures:  List<Future<T>>) {
        for (item in futures) {
            item.cancel(true)
        }
    }

    internal fun cancelGroup(groupId: Int, mayInterruptIfRunning: Boolean) {
        //取消
        val groupTasks = getGroupTasks(groupId)
        // getGroupTasks returns a copy, so cancelTask removing ids from mGroupTasks during the
        // loop does not disturb the iteration.
        if (groupTasks != null) {
            for (taskId in groupTasks) {
                cancelTask(taskId, mayInterruptIfRunning)
            }
        }
    }

    /**
     * Uses HandlerThreadFactory with Settings2.flags when Settings2 is enabled, otherwise a plain
     * HandlerThread.
     */
    private fun newHandlerThread(name: String) : HandlerThread {
        return if (Settings2.isEnabled()) {
            HandlerThreadFactory.create(name, 0, Settings2.flags)
        } else {
            HandlerThread(name)
        }
    }

    internal fun cancelRunnable(runnable: Runnable?, mayInterruptIfRunning: Boolean) {
        if (runnable == null) {
            return
        }
        //取消
        val taskId = getTaskIdWithTarget(runnable)
        // Every task built from this runnable is cancelled; the id list is a copy for the same
        // reason as in cancelGroup.
        if (taskId != null) {
            for (id in taskId) {
                cancelTask(id, mayInterruptIfRunning)
            }
        }
    }

    internal fun cancelTask(taskId: Int, mayInterruptIfRunning: Boolean) {
        //取消
        val task = getTaskCache(taskId)
        if (task != null) {
            //如果在延迟队列当中,移除
            mDelayHandler.removeCallbacksAndMessages(task)
            //如果已经加入线程池,等待执行或执行中, 也需要移除
            var stage: BdpTask.Stage
            // The previous stage is read and CANCEL set under the task's monitor, so the cleanup
            // choice below matches the stage the task was in when cancelled.
            synchronized(task) {
                stage = task.getTaskStage()
                task.setTaskStage(BdpTask.Stage.CANCEL)
            }
            val future = task.futureTask
            if (future != null) {
                // Covers tasks already handed to the pool: the future is cancelled and pulled from
                // the executor's queue.
                future.cancel(mayInterruptIfRunning)
                mBdpPoolExecutor.remove(future);
            }
            //清除task相关的引用
            if (stage < BdpTask.Stage.EXECUTE) {
                // Tasks that reached EXECUTE are left to the executor's executeTaskEnd call; for
                // earlier stages cleanup runs here. A QUEUE task may still sit in its group's wait
                // queue and is pulled out first.
                if (stage == BdpTask.Stage.QUEUE) {
                    removeGroupConcurrentWaitTasks(task)
                }
                executeListener.executeTaskEnd(taskId)
            }
        }
    }

    internal fun getPoolStatus(type: BdpTask.TaskType): PoolStatus {
        return mBdpPoolExecutor.getPoolStatus(type)
    }

    internal fun getMaxConcurrentAndReset(type: BdpTask.TaskType): Int {
        return mBdpPoolExecutor.getMaxConcurrentAndReset(type)
    }

    /**直接执行*/
    fun immediatelyExecute(task: BdpTask) {
        //主动进行生命周期的判断
        val lifecycle = task.lifecycle
        // A task whose lifecycle is not started goes to updateLifecycle: Destroy cancels it, Pause
        // leaves it at DELAY_FIN so a later Start resumes it through this method.
        if (lifecycle != null && lifecycle.getCurState() != TaskLifecycle.State.Start) {
            updateLifecycle(task)
            return
        }
        //更新状态 -> 加入线程池等待中
        if (!task.setTaskStage(BdpTask.Stage.QUEUE)) {
            // Stops if setTaskStage rejects the move to QUEUE, so the task is not submitted.
            return
        }
        //执行
        poolExecute(task)
    }

    /**
     * Submits a QUEUE task, either to the executor or, when its group is full, to the group's wait
     * queue.
     */
    private fun poolExecute(task: BdpTask) {
        val now = System.nanoTime() / 1000
        // The BdpFutureTask is built once and reused when a paused task is resubmitted.
        if (task.futureTask == null) {
            val target = task.runnable
            if (target != null) {
                val futureTask = BdpFutureTask(target, null)
                futureTask.setBdpTask(task)
                task.futureTask = futureTask
            } else {
                throw NullPointerException("task.runnable() == null && task.taskRunnable() == null")
            }
        }
        //线程池排队执行
        val runningTask = interceptGroupConcurrentTask(task)
        // null means the group is at its limit and the task was parked; releaseGroupConcurrentTask
        // submits it when a group task ends.
        if (runningTask != null) {
            // An existing stamp is kept, so only the first submission after a reset to 0 sets the
            // enqueue time.
            if (runningTask.queueTimeUs == 0L) {
                runningTask.queueTimeUs = now;
            }
            val f = runningTask.futureTask
            if (f != null) {
                mBdpPoolExecutor.execute(f)
            } else {
                throw NullPointerException("task.futureTask can not be null");
            }
        } else {
            // A parked task has its queue time cleared so it is stamped when actually released to
            // the pool.
            task.queueTimeUs = 0L;
        }
    }

    /**
     * The task's runnable is the key of mTaskTargetAndId.
     */
    private fun getTarget(task: BdpTask): Any {
        val target = task.runnable
        if (target != null) {
            return target
        } else {
            throw NullPointerException("task.runnable() == null && task.taskRunnable() == null");
        }
    }

    /**
     * Removes the task and its id from the runnable index, dropping the index entry when its last
     * id goes; returns the removed task or null if absent.
     */
    fun removeTaskCache(taskId: Int): BdpTask? {
        allTasksLock.lock()
        try {
            val task = mAllTasks[taskId]
            if (task != null) {
                val ids = mTaskTargetAndId[getTarget(task)]
                if (ids != null) {
                    ids.remove(taskId)
                    if (ids.isEmpty()) {
                        mTaskTargetAndId.remove(getTarget(task))
                    }
                }
                mAllTasks.remove(taskId)
            }
            return task
        } finally {
            allTasksLock.unlock()
        }
    }

    fun getTaskCache(taskId: Int): BdpTask? {
        allTasksLock.lock()
        try {
            return mAllTasks[taskId]
        } finally {
            allTasksLock.unlock()
        }
    }

    /**
     * Returns a copy so callers can iterate while cancelTask removes ids under the same lock.
     */
    private fun getTaskIdWithTarget(obj: Any): List<Int>? {
        allTasksLock.lock()
        try {
            val ids = mTaskTargetAndId[obj]
            if (ids != null) {
                return ArrayList(ids)
            } else {
                return null
            }
        } finally {
            allTasksLock.unlock()
        }
    }

    /**
     * Example: two tasks built on runnable r with ids 5 and 6 leave mTaskTargetAndId[r] = {5, 6},
     * so cancelRunnable(r) cancels both.
     */
    private fun putTaskCache(taskId: Int, task: BdpTask) {
        allTasksLock.lock()
        try {
            var ids = mTaskTargetAndId[getTarget(task)]
            if (ids == null) {
                ids = HashSet()
                mTaskTargetAndId[getTarget(task)] = ids
            }
            ids.add(taskId)
            mAllTasks[taskId] = task
        } finally {
            allTasksLock.unlock()
        }
    }

    /**
     * mGroupTasks holds every unfinished task of a group, waiting or running, unlike
     * mRunningGroupTasks.
     */
    private fun putGroupTasks(groupId: Int, taskId: Int) {
        groupTasksLock.lock()
        try {
            var ids: MutableSet<Int>? = mGroupTasks[groupId]
            if (ids == null) {
                ids = HashSet()
                mGroupTasks.put(groupId, ids)
            }
            ids.add(taskId)
        } finally {
            groupTasksLock.unlock()
        }
    }

    private fun getGroupTasks(groupId: Int): List<Int>? {
        groupTasksLock.lock()
        try {
            val ids = mGroupTasks[groupId]
            if (ids != null) {
                return ArrayList(ids)
            } else {
                return null
            }
        } finally {
            groupTasksLock.unlock()
        }
    }

    /**
     * 0 when the group has no tracked tasks.
     */
    internal fun getGroupTaskCount(groupId: Int): Int {
        return getGroupTasks(groupId)?.size ?: 0
    }

    /**
     * Returns whether the id was present; a group's set is dropped once empty.
     */
    fun removeGroupTasks(groupId: Int, taskId: Int): Boolean {
        groupTasksLock.lock()
        try {
            val ids: MutableSet<Int> = mGroupTasks[groupId] ?: return false
            val removed = ids.remove(taskId)
            if (ids.isEmpty()) {
                mGroupTasks.remove(groupId)
            }
            return removed
        } finally {
            groupTasksLock.unlock()
        }
    }

    private fun putRunningGroupTasks(groupId: Int, taskId: Int) {
        runningGroupLock.lock()
        try {
            var ids = mRunningGroupTasks[groupId]
            if (ids == null) {
                ids = HashSet()
                mRunningGroupTasks[groupId] = ids
            }
            ids.add(taskId)
        } finally {
            runningGroupLock.unlock()
        }
    }

    /**
     * 判断当前要执行的任务是否超过分组内同一时间执行的最大数
     * */
    private fun canDirectRunningGroupTask(task: BdpTask): Boolean {
        // Check and insert happen under one lock hold, so two threads cannot both take the last
        // slot. Example: groupConcurrent 2 with ids {3, 4} running, task 5 gets false and waits.
        runningGroupLock.lock()
        try {
            if (containsRunningGroupTasks(task.groupId) >= task.groupConcurrent) {
                return false;
            }
            putRunningGroupTasks(task.groupId, task.taskId)
        } finally {
            runningGroupLock.unlock()
        }
        return true
    }

    /**
     * Number of running tasks in the group, 0 when the group has no entry.
     */
    private fun containsRunningGroupTasks(groupId: Int): Int {
        runningGroupLock.lock()
        try {
            val ids = mRunningGroupTasks.get(groupId)
            return if (ids != null) ids.size else 0
        } finally {
            runningGroupLock.unlock()
        }
    }

    /**
     * Returns whether the id was present; an emptied set is removed.
     */
    fun removeRunningGroupTasks(groupId: Int, taskId: Int): Boolean {
        runningGroupLock.lock()
        try {
            val ids = mRunningGroupTasks.get(groupId) ?: return false
            val removed = ids.remove(taskId)
            if (ids.isEmpty()) {
                mRunningGroupTasks.remove(groupId)
            }
            return removed
        } finally {
            runningGroupLock.unlock()
        }
    }

    /**
     * Queue is created per group on first use. With no comparator, PriorityBlockingQueue orders
     * the futures by BdpFutureTask's natural ordering.
     */
    private fun putGroupConcurrentWaitTasks(task: BdpTask) {
        groupConcurrentLock.lock()
        try {
            var ids = mGroupConcurrentWaitTasks.get(task.groupId)
            if (ids == null) {
                ids = PriorityBlockingQueue()
                mGroupConcurrentWaitTasks.put(task.groupId, ids)
            }
            val future = task.futureTask
            if (future != null) {
                ids.add(future)
            } else {
                throw NullPointerException("task.runnable() == null && task.taskRunnable() == null");
            }
        } finally {
            groupConcurrentLock.unlock()
        }
    }

    /**
     * Only valid groups have a wait queue; returns whether the task's future was removed.
     */
    private fun removeGroupConcurrentWaitTasks(task: BdpTask): Boolean {
        if (task.groupIdValid()) {
            groupConcurrentLock.lock()
            try {
                val ids = mGroupConcurrentWaitTasks.get(task.groupId)
                return if (ids != null) ids.remove(task.futureTask) else false
            } finally {
                groupConcurrentLock.unlock()
            }
        }
        return false
    }

    /**
     * Drops the group's queue only when empty, so a queue still holding waiting tasks survives.
     */
    fun clearGroupConcurrentQueue(task: BdpTask) {
        if (task.groupIdValid()) {
            groupConcurrentLock.lock()
            try {
                val ids = mGroupConcurrentWaitTasks[task.groupId]
                if (ids != null && ids.isEmpty()) {
                    mGroupConcurrentWaitTasks.remove(task.groupId)
                }
            } finally {
                groupConcurrentLock.unlock()
            }
        }
    }

    /**
     * Takes the head future and resolves it to its cached BdpTask; null when the queue is absent
     * or empty, or the task is no longer cached.
     */
    private fun pollGroupConcurrentWaitTasks(groupId: Int): BdpTask? {
        groupConcurrentLock.lock()
        try {
            val ids = mGroupConcurrentWaitTasks.get(groupId)
            val future = ids?.poll()
            if (future == null) {
                return null
            }
            return getTaskCache(future.taskId)
        } finally {
            groupConcurrentLock.unlock()
        }
    }

    /**
     * 检查指定的task 是否分组内 要执行的task
     * */
    private fun interceptGroupConcurrentTask(task: BdpTask): BdpTask? {
        // Tasks without a valid group bypass the limit and always go straight to the pool.
        if (task.groupIdValid()) {
            if (canDirectRunningGroupTask(task)) {
                return task;
            } else {
                putGroupConcurrentWaitTasks(task);
                return null
            }
        }
        return task;
    }

    /**
     * 执行等待的task
     * */
    fun releaseGroupConcurrentTask(finishTask: BdpTask) {
        // The polled task passes through poolExecute and so the group check again, taking the slot
        // just freed by removeRunningGroupTasks.
        if (finishTask.groupIdValid()) {
            //一个任务执行完成,执行下一个带有同样groupId的任务
            var task = pollGroupConcurrentWaitTasks(finishTask.groupId);
            if (task != null) {
                poolExecute(task)
            }
        }
    }

    /**
     * Ignores ids no longer in the cache.
     */
    internal fun updateLifecycle(taskId: Int) {
        val task = getTaskCache(taskId)
        if (task != null) {
            updateLifecycle(task)
        }
    }

    /**不论是加入线程池还是暂停,都需要进行判断lifecycle是否激活*/
    private fun updateLifecycle(task: BdpTask) {
        val lifecycle = task.lifecycle
        if (lifecycle != null) {
            val state = lifecycle.getCurState()
            // On Start, a task waiting at DELAY_FIN resumes through immediatelyExecute and a
            // paused QUEUE task is resubmitted with poolExecute; other stages are left alone.
            if (state == TaskLifecycle.State.Start) {
                when(task.getTaskStage()) {
                    BdpTask.Stage.DELAY_FIN -> immediatelyExecute(task)
                    BdpTask.Stage.QUEUE -> poolExecute(task)
                    else -> {}
                }
            } else if (state == TaskLifecycle.State.Pause) {
                // Pause affects only QUEUE tasks: the future leaves the executor and the group
                // wait queue and the running slot is freed, but the stage stays QUEUE so a later
                // Start can resubmit it.
                synchronized(mLock) {
                    if (task.getTaskStage() == BdpTask.Stage.QUEUE) {
                        val taskCache = getTaskCache(task.taskId)
                        if (taskCache != null) {
                            val future = taskCache.futureTask
                            if (future != null) {
                                mBdpPoolExecutor.remove(future);
                            }
                            removeGroupConcurrentWaitTasks(task)
                            if (task.groupIdValid()) {
                                removeRunningGroupTasks(task.groupId, task.taskId)
                            }
                        }
                    }
                }
            } else if (state == TaskLifecycle.State.Destroy) {
                // Destroy cancels the task with interruption.
                cancelTask(task.taskId, true)
            }
        }
    }

    internal fun preStartPoolThreads() {
        var preStartIoCoreCount = 10;
        var preStartCpuCoreCount = 5;
        // 0..10 is inclusive, so 11 empty IO tasks and then 6 empty CPU tasks go through the
        // normal execute path.
        for (i in 0..preStartIoCoreCount) {
            BdpTask.Builder()
                .taskType(BdpTask.TaskType.IO)
                .runnable { }
                .start()
        }

        for (i in 0..preStartCpuCoreCount) {
            BdpTask.Builder()
                .taskType(BdpTask.TaskType.CPU)
                .runnable { }
                .start()
        }
        // Then the executor starts its own core threads.
        mBdpPoolExecutor.preStartOwnCoreThreads()
    }

    fun taskRunStart(task: BdpTask) {
        // MAIN-type tasks are not reported; the volatile listener is copied to a local so it
        // cannot become null between check and call.
        if (mTaskExecuteStatusListener != null && task.taskType != BdpTask.TaskType.MAIN) {
            var listener: TaskExecuteStatusListener? = mTaskExecuteStatusListener
            if (listener != null) {
                listener!!.taskStart(task)
            }
        }
    }

    fun taskRunFinish(task: BdpTask) {
        // Same filter and local copy as taskRunStart, for the finish callback.
        if (mTaskExecuteStatusListener != null && task.taskType != BdpTask.TaskType.MAIN) {
            var listener: TaskExecuteStatusListener? = mTaskExecuteStatusListener
            if (listener != null) {
                listener!!.taskFinish(task)
            }
        }
    }
}
