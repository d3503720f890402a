/*
 * Runs MAIN-routed tasks on the looper it is given, one per message, taking the head of the
 * executor's priority main queue rather than anything carried in the message. It mirrors the
 * logic-thread runner: mainRunning marks the handling window, the listener may veto, and the
 * thread-local task and trace state are set before the run and cleared in finally.
 */
package com.bytedance.bdp.appbase.base.bdptask

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 主线程 Handler
 */
internal class MainHandler constructor(private val executor: BdpPoolExecutor,looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        executor.mainRunning.set(true)
        var throwable: Throwable? = null
        val poll = executor.priorityMainQueue.poll()
        if (poll != null) {
            // A veto drops the polled task without running it or calling the end listener.
            if (executor.beforeMainExecute(poll)) {
                executor.mainRunning.set(false)
                return
            } else {
                val task: BdpTask = poll.task
                        ?: throw IllegalArgumentException("BdpTask can not be null!!!");
                try {
                    Thread.interrupted()
                    executor.sThreadTask.set(task)
                    PoolUtil.sThreadTrace.set(poll.tracePoints)
                    // For example, a first trace point of event 3 with key k names the section
                    // k#MAIN.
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
                            ?: "", parentEventKey + "#" +BdpTask.TaskType.MAIN.toString(), 1)
                    PoolUtil.tracePointSectionStart(tracePoint)
                    PoolUtil.addNewPointToList(poll.tracePoints, tracePoint)
                    poll.run()
                } catch (t: Throwable) {
                    throwable = t
                    // Rethrown only after finally has closed the trace section and reset
                    // mainRunning.
                    throw t
                } finally {
                    PoolUtil.tracePointSectionEnd()
                    PoolUtil.sThreadTrace.remove()
                    executor.sThreadTask.remove()
                    Thread.interrupted()
                    executor.afterMainExecute(poll, throwable)
                    executor.mainRunning.set(false)
                }
            }
        } else {
            executor.mainRunning.set(false)
        }
    }
}
