package com.bytedance.bdp.appbase.base.bdptask

/**
 * A pool's state for one task type: how many of its tasks run at once and how many wait.
 */
class PoolStatus(val type: BdpTask.TaskType, val concurrent: Int, val waitCount: Int)
