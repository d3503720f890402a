package com.bytedance.bdp.appbase.base.bdptask

/**
 * Callbacks around one task's run, identified by task id.
 */
interface ExecuteListener {
    /**
     * 开始执行任务
     * @param taskId 任务 id
     */
    fun executeTaskStart(taskId: Int): Boolean

    /**
     * 结束执行任务
     * @param taskId 任务 id
     */
    fun executeTaskEnd(taskId: Int)
}
