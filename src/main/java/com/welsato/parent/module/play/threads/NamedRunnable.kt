/*
 * Runs a Runnable or a lambda while the current thread's name carries the task name as a suffix,
 * so thread names show which task is in progress.
 */
package com.welsato.parent.module.play.threads

class NamedRunnable private constructor(
        private val name: String,
        private val target: Runnable?,
        private val block: (() -> Unit)?
) : Runnable {
    constructor(name: String, block: () -> Unit) : this(name, null, block)

    companion object {
        fun create(name: String, block: () -> Unit): NamedRunnable {
            return NamedRunnable(name, block)
        }
    }

    private val category: String = "module-play"

    override fun run() {
        // Tag the worker thread with the task name while it runs
        val oldName = Thread.currentThread().name
        val newName = "$oldName-$name"
        val start = System.currentTimeMillis()
        Thread.currentThread().name = newName
        try {
            target?.run()
            block?.invoke()
        } finally {
            // The name is restored in finally so a pooled thread gets its own name back even when
            // the task throws.
            Thread.currentThread().name = oldName
        }
    }
}
