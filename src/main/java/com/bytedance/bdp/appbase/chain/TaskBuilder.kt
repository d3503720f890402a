/*
 * Turns a chain step's callback into a BdpTask. Subclasses configure a lazily created
 * BdpTask.Builder through builder(). builderTask derives a per-run builder from it, which takes
 * its lifecycle and task type from the FlowData and wraps the stage listener to track
 * cancellation. callTask then decides whether the task must be posted. When it must, the task is
 * stored in data.bdpTask and its id stays registered on the FlowData until it finishes or is
 * cancelled.
 */
package com.bytedance.bdp.appbase.chain

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.bdptask.BdpTask.Stage
import com.bytedance.bdp.appbase.base.bdptask.TaskLifecycle

abstract class TaskBuilder {
    internal abstract fun callback(data: FlowData)

    internal var taskBuilder: BdpTask.Builder? = null
    internal var postTask: Boolean = false
    protected fun isDefaultThread() = taskBuilder == null
    protected fun builder(): BdpTask.Builder {
        if (taskBuilder == null) {
            taskBuilder = BdpTask.Builder()
        }
        return taskBuilder!!
    }

    // Returns the task that has to be posted, or null when the callback may run on the current thread.
    private fun callTask(builder: BdpTask.Builder?, data: FlowData): BdpTask? {
        builder?.run {
            this.runnable {
                callback(data)
            }
            this.trace(null)
            // This first build is only inspected to decide on posting; the second build below is
            // the task that is returned.
            val bdpTask = builder.build()
            var notPostTask = false
            bdpTask.lifecycle?.run {
                refreshState()
                notPostTask = getCurState() != TaskLifecycle.State.Start
            }
            // Posting is also forced by postTask, a delay, or a thread mismatch: MAIN or LOGIC off
            // their own thread, or any other type when on main, when outside a pool task, or when
            // on the own pool with a non-OWN type.
            notPostTask = notPostTask
                    || postTask
                    || bdpTask.delayMillis > 0
                    || when (bdpTask.taskType) {
                BdpTask.TaskType.MAIN -> !BdpPool.isOnMain()
                BdpTask.TaskType.LOGIC -> !BdpPool.isOnLogic()
                else -> (BdpPool.isOnOWNPool() && bdpTask.taskType != BdpTask.TaskType.OWN) || BdpPool.isOnMain() || BdpPool.curThreadTask() == null
            }
            // Example: an OWN task with groupId 5 and groupConcurrent 3, called from inside an
            // own-pool task, is posted only if the previous task's group differs or its
            // groupConcurrent exceeds 3.
            notPostTask = notPostTask || (bdpTask.groupId != 0
                    && ((bdpTask.taskType != BdpTask.TaskType.MAIN) || (!BdpPool.isOnMain()))
                    && ((bdpTask.taskType != BdpTask.TaskType.LOGIC) || (!BdpPool.isOnLogic()))
                    &&
                    (data.bdpTask?.let { preTask ->
                        !(bdpTask.groupId == preTask.groupId && preTask.groupConcurrent <= bdpTask.groupConcurrent)
                    } ?: true)
                    )

            if (notPostTask) {
                val postedTask = builder.build()
                data.bdpTask = postedTask
                return postedTask
            }
        }
        return null
    }


    protected fun builderTask(data: FlowData): BdpTask? {
        var taskBuilder: BdpTask.Builder? = null
        var runTaskId = 0
        var stage: Stage = Stage.CREATE
        // With no builder configured there is no template, so builderTask returns null.
        this.taskBuilder?.build()?.let { bdpTask ->
            val oriStageListener = bdpTask.stageListener
            taskBuilder = bdpTask.newBuilder()
            taskBuilder?.run {
                if (bdpTask.lifecycle != null) {
                    data.lifecycle = bdpTask.lifecycle!!.copy()
                    if (bdpTask.lifecycle == null) {
                        lifecycle(data.lifecycle?.copy())
                    }
                } else {
                    this.lifecycle(data.lifecycle?.copy())
                }
                if (bdpTask.isDefTaskType) {
                    // An unset task type follows the previous step's task, or else the type of the
                    // current thread.
                    this.taskType(data.bdpTask?.taskType ?: getCurTaskType())
                }
                this.stageListener {
                    if (it == Stage.CANCEL) {
                        data.removeTaskId(runTaskId)
                        data.cancel()
                        // Only a cancel that arrives before execution forwards a cancel exception
                        // down the running chain.
                        if (stage < Stage.EXECUTE) {
                            data.runningChain?.invoke()?.trySendCancelChainExceptionToNext(data)
                        }
                    } else if (it == Stage.FINISH) {
                        data.removeTaskId(runTaskId)
                    }
                    stage = it
                    oriStageListener?.invoke(it)
                }

            }
        }

        val bdpTask = callTask(taskBuilder, data)
        bdpTask?.run {
            // The stage listener reads runTaskId when a stage change fires, so setting it here
            // makes it remove this task's id.
            runTaskId = taskId
            data.addTaskId(runTaskId)
        }
        return bdpTask
    }

    private fun getCurTaskType(): BdpTask.TaskType {
        return if (BdpPool.isOnMain()) BdpTask.TaskType.MAIN
        else if (BdpPool.isOnLogic()) BdpTask.TaskType.LOGIC
        else if (BdpPool.isOnIOPool()) BdpTask.TaskType.IO
        else BdpTask.TaskType.CPU
    }


}
