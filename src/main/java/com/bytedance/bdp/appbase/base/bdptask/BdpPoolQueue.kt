package com.bytedance.bdp.appbase.base.bdptask

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * The pool's waiting tasks, one priority queue per task-type index, with a count of running
 * tasks per type so that no type runs more than its maximum at once.
 */
class BdpPoolQueue(private val adapter: Adapter<BdpFutureTask<*>>) {

    abstract class Adapter<T> {
        abstract fun typeToIndex(taskType: BdpTask.TaskType): Int
        abstract fun getTypeMaxConcurrent(taskType: BdpTask.TaskType): Int
        abstract fun typeCount(): Int
    }

    private val queues = Array(adapter.typeCount()) { PriorityBlockingQueue<BdpFutureTask<*>>() }
    private val curConcurrent = Array(adapter.typeCount()) { AtomicInteger(0) }
    private val maxConcurrent = Array(adapter.typeCount()) { AtomicInteger(0) }

    private fun queueOf(type: BdpTask.TaskType) = queues[adapter.typeToIndex(type)]

    fun add(task: BdpFutureTask<*>): Boolean = queueOf(task.taskType).add(task)

    fun remove(task: BdpFutureTask<*>): Boolean = queueOf(task.taskType).remove(task)

    /**
     * Whether another runner of this type may start: fewer of its tasks run than its maximum.
     */
    fun allowRun(type: BdpTask.TaskType): Boolean {
        return curConcurrent[adapter.typeToIndex(type)].get() < adapter.getTypeMaxConcurrent(type)
    }

    /**
     * The best waiting task of any type.
     */
    @Synchronized
    fun poll(): BdpFutureTask<*>? = pollFrom(queues.toList())

    /**
     * The best waiting task of the given types.
     */
    @Synchronized
    fun pollForce(vararg types: BdpTask.TaskType): BdpFutureTask<*>? =
        pollFrom(types.map { queueOf(it) }.distinct())

    private fun pollFrom(candidates: List<PriorityBlockingQueue<BdpFutureTask<*>>>): BdpFutureTask<*>? {
        var best: PriorityBlockingQueue<BdpFutureTask<*>>? = null
        var bestHead: BdpFutureTask<*>? = null
        for (queue in candidates) {
            val head = queue.peek() ?: continue
            if (bestHead == null || head < bestHead) {
                best = queue
                bestHead = head
            }
        }
        return best?.poll()
    }

    fun incrementCurConcurrent(type: BdpTask.TaskType) {
        val index = adapter.typeToIndex(type)
        val cur = curConcurrent[index].incrementAndGet()
        maxConcurrent[index].accumulateAndGet(cur) { a, b -> Math.max(a, b) }
    }

    fun decrementCurConcurrent(type: BdpTask.TaskType) {
        curConcurrent[adapter.typeToIndex(type)].decrementAndGet()
    }

    fun getPoolStatus(type: BdpTask.TaskType): PoolStatus {
        val index = adapter.typeToIndex(type)
        return PoolStatus(type, curConcurrent[index].get(), queues[index].size)
    }

    /**
     * The most tasks of this type that ran at once since the last call.
     */
    fun getMaxConcurrentAndReset(type: BdpTask.TaskType): Int {
        val index = adapter.typeToIndex(type)
        return maxConcurrent[index].getAndSet(curConcurrent[index].get())
    }
}
