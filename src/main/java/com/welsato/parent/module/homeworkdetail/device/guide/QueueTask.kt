package com.welsato.parent.module.homeworkdetail.device.guide

/**
 * A task that never calls proceed stalls the queue, and no later task runs.
 */
public interface QueueTask {

    /**
     * @param next: 有效调用 [QueueNext.proceed] 可以继续执行 [TaskQueue.runNext]
     */
    fun run(next: QueueNext)

    /**
     * Also called by cancelAll on tasks still waiting, which have never run.
     */
    fun cancel()

}
