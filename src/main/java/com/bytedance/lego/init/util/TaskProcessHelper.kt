/*
 * Holds extension helpers for scheduler tasks. They give a fixed default priority and context,
 * recognise the scheduler's own internal task by its key, and decide whether a TaskInfo runs in
 * the current process. The process check follows the same order as the delayed-task matcher.
 */
@file:JvmName("TaskProcessHelper")

package com.bytedance.lego.init.util

import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.model.TaskInfo
import com.bytedance.lego.init.runtime.InitRuntime

fun BaseTask.defaultPriority(): TaskPriority {
    return TaskPriority.DEFAULT
}

/** The scheduler's context that the task runs in. */
fun BaseTask.getInitContext(): c_2 {
    return c_2.b
}

fun TaskInfo.isSchedulerInternalTask(): Boolean {
    // The key must equal this literal exactly as spelled, including its case.
    return key == "init_shceduler_internal_task"
}

/**
 * Task 进程匹配：判断任务是否在当前进程执行
 */
fun TaskInfo.isRunInCurrentProcess(): Boolean {
    if (runInProcess.contains("all")) {
        return true
    }
    if (runInProcess.contains(
            InitRuntime.processInfo().processName()
        )
    ) {
        return true
    }
    return when {
        // In the main process the answer rests only on the "main" entry. For example, a list
        // holding only "nonmain" returns false here.
        InitRuntime.processInfo().isMainProcess() -> {
            return runInProcess.contains("main")
        }

        runInProcess.contains("nonmain") -> {
            true
        }

        else -> {
            // This is reached only outside the main process when no "all", exact-name or "nonmain"
            // entry matched. CONTAIN lets the entry "push" match "com.app:pushservice".
            return when (InitRuntime.processMatchMode()) {
                ProcessMatchMode.ENDWITH -> {
                    runInProcess.any {
                        InitRuntime.processInfo().processName().endsWith(it, ignoreCase = true)
                    }
                }

                ProcessMatchMode.CONTAIN -> {
                    runInProcess.any {
                        InitRuntime.processInfo().processName().contains(it, ignoreCase = true)
                    }
                }

                else -> false
            }
        }
    }
}
