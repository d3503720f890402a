package com.bytedance.bdp.appbase.base.bdptask

import java.util.LinkedList
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicLong

/**
 * The future that a BdpTask runs as in the pool's queues. Queues order it by the task's
 * priority (higher first), then queueHead tasks before others and queueTail tasks after, then
 * by submission order.
 */
class BdpFutureTask<V>(runnable: Runnable, result: V?) : FutureTask<V>(runnable, result),
    Comparable<BdpFutureTask<*>> {

    var task: BdpTask? = null
        private set

    val tracePoints: LinkedList<TracePoint> = LinkedList()

    private val sequence = SEQUENCE.incrementAndGet()

    fun setBdpTask(task: BdpTask) {
        this.task = task
    }

    val taskId: Int
        get() = task?.taskId ?: 0

    val taskType: BdpTask.TaskType
        get() = task?.taskType ?: BdpTask.TaskType.IO

    fun logicThread(): Boolean = taskType == BdpTask.TaskType.LOGIC

    fun mainThread(): Boolean = taskType == BdpTask.TaskType.MAIN

    fun isHead(): Boolean = task?.queueHead ?: false

    private fun rank(): Int {
        val t = task ?: return 0
        return if (t.queueHead) -1 else if (t.queueTail) 1 else 0
    }

    override fun compareTo(other: BdpFutureTask<*>): Int {
        val priorityDiff = (other.task?.priority ?: 0).compareTo(task?.priority ?: 0)
        if (priorityDiff != 0) {
            return priorityDiff
        }
        val rankDiff = rank().compareTo(other.rank())
        if (rankDiff != 0) {
            return rankDiff
        }
        return sequence.compareTo(other.sequence)
    }

    companion object {
        private val SEQUENCE = AtomicLong(0)
    }
}
