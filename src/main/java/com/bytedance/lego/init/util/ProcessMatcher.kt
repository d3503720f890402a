/*
 * Decides whether a delayed task's runInProcess list selects the process reported by
 * InitRuntime.processInfo(). The checks run in a fixed order. First "all" matches, then an exact
 * process name. In the main process only "main" can match after that. In other processes "nonmain"
 * matches, and then a suffix or substring match is tried, depending on
 * InitRuntime.processMatchMode().
 */
@file:JvmName("ProcessMatcher")

package com.bytedance.lego.init.util

import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.model.DelayTaskInfo
import com.bytedance.lego.init.runtime.InitRuntime

/**
 * Task 进程匹配：判断延迟任务是否在当前进程执行
 */
fun DelayTaskInfo.matchesCurrentProcess(): Boolean {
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
        // In the main process the result depends only on "main", so suffix and substring matching
        // are never tried there.
        InitRuntime.processInfo().isMainProcess() -> {
            return runInProcess.contains("main")
        }

        runInProcess.contains("nonmain") -> {
            true
        }

        else -> {
            // With ENDWITH, the entry ":push" matches the process "com.app:push", ignoring case.
            // Any other mode gives false.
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
