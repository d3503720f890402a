/*
 * Runs queued tasks one at a time in insertion order. runNext pops the head into currentTask and
 * runs it with this queue, whose proceed starts the next task.
 */
package com.welsato.parent.module.homeworkdetail.device.guide

public class TaskQueue: QueueNext {

    private val tasks = mutableListOf<QueueTask>()

    var currentTask: QueueTask? = null
        private set

    fun enqueue(task: QueueTask) {
        tasks.add(task)
    }

    fun runNext() {
        if (tasks.isEmpty()) {
            currentTask = null
            return
        }
        currentTask = tasks[0]
        tasks.removeAt(0)
        currentTask?.run(this)
    }

    /**
     * Pending tasks are cancelled and dropped, but currentTask keeps its reference.
     */
    fun cancelAll() {
        currentTask?.cancel()
        tasks.forEach {
            it.cancel()
        }
        tasks.clear()
    }

    override fun proceed() {
        runNext()
    }

}
