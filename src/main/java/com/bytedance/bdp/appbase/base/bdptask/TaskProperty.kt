package com.bytedance.bdp.appbase.base.bdptask

/**
 * What BdpTask.Builder collects before it builds a task; the defaults are an IO task of
 * priority 0, run at once, in no group.
 */
internal class TaskProperty {
    var priority: Int = 0
    var runnable: Runnable? = null
    var delayMillis: Long = 0
    var queueHead: Boolean = false
    var queueTail: Boolean = false
    var tryCatch: Boolean = false
    var taskType: BdpTask.TaskType = BdpTask.TaskType.IO
    var isDefTaskType: Boolean = true
    var groupId: Int = 0
    var groupConcurrent: Int = 1
    var lifecycle: TaskLifecycle? = null
    var stageListener: ((BdpTask.Stage) -> Unit)? = null
    var debugTag: String? = null
    var taskId: Int = 0
    var trace: String? = null
    var defTrace: String = ""
}
