/*
 * Runs launch tasks once all the tags they depend on are done. postRun runs the task on a pool
 * thread, and waitRun blocks the calling thread and then runs it there. addDependencies registers
 * each unfinished dependency in mDependencyTaskMap and sets the task's counter. runTaskImmediately
 * ends in markTaskDone, which records the tag and counts down every task waiting on it. A task
 * that reaches zero is either signaled, if a thread is blocked on it, or started on a new pool
 * task. The done set, the map and the conditions are only touched while holding mLock.
 */
package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.report.TimeLogger
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class LaunchTaskQueue(val mAppContext: BdpAppContext) {

    private val TAG = "LaunchTaskQueue"

    private val mDoneTags = HashSet<String>()
    private val mDependencyTaskMap = HashMap<String, MutableList<DependLaunchTask>>()
    private val mLock = ReentrantLock()

    /**
     * If every dependency is already done, or there are none, the task starts at once on a pool
     * thread. Otherwise it runs later, from the markTaskDone call that drops its counter to zero.
     */
    fun postRun(task: DependLaunchTask) {
        mAppContext.getService(TimeLogger::class.java).logTimeDuration("${TAG}_postRun_${task.tag}")
        val dependCount = addDependencies(task)
        BdpPool.appendTrace("LaunchTaskQueue postRun task=$task", null)
        if (dependCount == 0) {
            BdpTask.Builder().onOWN().trace("LaunchTaskQueue postRun run task=$task").runnable {
                runTaskImmediately(task)
            }.start()
        }
    }

    /**
     * The condition is set before registering. Because of that, markTaskDone signals this thread
     * instead of starting the task on another thread.
     */
    fun waitRun(task: DependLaunchTask) {
        mAppContext.getService(TimeLogger::class.java).logTimeDuration("${TAG}_waitRun_${task.tag} ${Thread.currentThread()}")
        task.condition = mLock.newCondition()
        var dependCount = addDependencies(task)
        if (dependCount != 0) {
            mLock.lock()
            try {
                // Re-read under the lock, because the last dependency may have finished between
                // addDependencies and lock(). In that case markTaskDone has already signaled and
                // cleared the condition, and the count here is zero.
                dependCount = task.counter.get()
                while (dependCount != 0) {
                    // markTaskDone sets condition to null after signaling, so a fresh one is made
                    // if waiting must continue.
                    if (task.condition == null) {
                        task.condition = mLock.newCondition()
                    }
                    // After each five-second timeout the count is checked again and a timeout
                    // error is logged. The loop then keeps waiting, so it only ends when the count
                    // reaches zero.
                    task.condition?.await(5000, TimeUnit.MILLISECONDS)
                    dependCount = task.counter.get()
                    if (dependCount != 0) {
                        mAppContext.getService(TimeLogger::class.java).logError("${TAG}_waitRun_timeout_$task")
                    }
                }
            } finally {
                mLock.unlock()
            }
        }
        runTaskImmediately(task)
    }

    /**
     * Returns how many dependencies were not yet done. For example, dependencies [a, b] with only
     * a done registers the task under b and returns 1. A tag listed twice is counted twice and
     * registered twice, so it is also counted down twice.
     */
    private fun addDependencies(task: DependLaunchTask): Int {
        var dependCount = 0
        mLock.lock()
        try {
            task.dependencies.forEach { depend->
                if (!mDoneTags.contains(depend)) {
                    //任务未执行过，加入依赖列表中
                    (mDependencyTaskMap[depend] ?: mutableListOf()).let {
                        it.add(task)
                        mDependencyTaskMap[depend] = it
                    }
                    //依赖+1
                    dependCount += 1

                }
            }
            // Only stores the count while the counter is still zero.
            task.counter.compareAndSet(0, dependCount)
        } finally {
            mLock.unlock()
        }
        return dependCount
    }

    /**
     * Runs the task on the calling thread, then marks its tag done, which may release dependent
     * tasks.
     */
    fun runTaskImmediately(current: DependLaunchTask) {
        mAppContext.getService(TimeLogger::class.java).logTimeDuration("${TAG}_runTask: $current")
        current.run()
        mAppContext.getService(TimeLogger::class.java).logTimeDuration("${TAG}_runTaskFinish: $current")
        markTaskDone(current.tag)
    }

    fun markTaskDone(doneTag: String) {
        val delayNotifyTaskList = mutableListOf<DependLaunchTask>()
        mLock.lock()
        try {
            mDoneTags.add(doneTag)
            // The whole list for the tag is removed, so later calls for the same tag find nothing
            // to count down.
            mDependencyTaskMap.remove(doneTag)?.iterator()?.let {
                while (it.hasNext()) {
                    val task = it.next()
                    // Tasks that still wait on other tags stay registered under those tags.
                    if (task.counter.decrementAndGet() == 0) {
                        //依赖为0，从map中删除
                        it.remove()
                        // A non-null condition means waitRun owns this task, so the blocked thread
                        // is woken and runs it itself.
                        if (null != task.condition) {
                            //有线程在等待，直接唤醒
                            task.condition!!.signalAll()
                            task.condition = null
                        } else {
                            //在新线程中执行
                            delayNotifyTaskList.add(task)
                        }
                    }
                }
            }
        } finally {
            mLock.unlock()
        }
        // These tasks are started only after mLock is released, on separate pool tasks.
        delayNotifyTaskList.forEach { task->
            BdpTask.Builder().onOWN().trace("LaunchTaskQueue markTaskDone run task=$task").runnable {
                runTaskImmediately(task)
            }.start()
        }
    }
}
