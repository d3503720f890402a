/*
 * Opens and closes TraceCompat sections named "Task:" plus a task or custom name, but only while
 * InitRuntime.isDebug() is true. Each begin must be paired with one end on the same thread.
 */
package com.bytedance.lego.init.util

import androidx.core.os.TraceCompat
import com.bytedance.lego.init.model.TaskInfo
import com.bytedance.lego.init.runtime.InitRuntime

/**
 * for adding a trace for each init task.
 */
object TaskTracer {

    fun beginTaskTrace(taskInfo: TaskInfo) {
        if (!InitRuntime.isDebug()) return
        TraceCompat.beginSection("Task:" + taskInfo.name)
    }

    /**
     * This closes the most recently opened section on the thread. If the debug flag changes
     * between a begin and its end, the pair is left unmatched.
     */
    fun endTaskTrace() {
        if (!InitRuntime.isDebug()) return
        TraceCompat.endSection()
    }

    fun beginNamedTrace(message: String) {
        if (!InitRuntime.isDebug()) return
        TraceCompat.beginSection("Task:" + message)
    }

    fun endTrace() {
        if (!InitRuntime.isDebug()) return
        TraceCompat.endSection()
    }

}
