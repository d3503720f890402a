/*
 * Describes one launch step that runs as a Runnable once the steps named by its dependency tags
 * have finished. LaunchTaskQueue fills counter with the number of dependencies still unfinished.
 * It sets condition when a thread blocks waiting for the step.
 */
package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition

typealias TaskTag = String
typealias Dependencies = List<TaskTag>

abstract class DependLaunchTask : Runnable {
    val tag: String
    val dependencies: Dependencies

    // Counts down to zero as dependencies finish. When it reaches zero the task may run.
    val counter = AtomicInteger(0)

    var condition: Condition? = null
        set(value) {
            field = value
        }

    constructor(tag: TaskTag) {
        this.tag = tag
        this.dependencies = emptyList()
    }

    constructor(tag: TaskTag, dependency: TaskTag) {
        this.tag = tag
        this.dependencies = listOf(dependency)
    }

    constructor(tag: TaskTag, dependencies: Dependencies) {
        this.tag = tag
        this.dependencies = dependencies
    }

    override fun toString(): String {
        return "tag: $tag, depend: ${dependencies.joinToString()}, current: $counter, sync: ${condition != null}"
    }

    companion object
}
