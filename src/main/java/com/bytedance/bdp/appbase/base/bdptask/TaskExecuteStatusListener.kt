package com.bytedance.bdp.appbase.base.bdptask

/**
 * Told when a pool task (any type but MAIN) starts and finishes.
 */
interface TaskExecuteStatusListener {
    fun taskStart(task: BdpTask)
    fun taskFinish(task: BdpTask)
}
