/*
 * Wraps a Runnable or lambda so the running thread's name carries a task suffix while it runs,
 * then restores the original name.
 */
package com.welsato.common.thread

class NamedRunnable private constructor(private val name: String, private val runnable: Runnable?, private val block: (() -> Unit)?) : Runnable {

    constructor(name: String, r: Runnable) : this(name, r, null)

    constructor(name: String, block: () -> Unit) : this(name, null, block)

    companion object {
        fun create(name: String, r: Runnable): NamedRunnable {
            // Returns an existing NamedRunnable as it is, which avoids stacking suffixes but
            // ignores the new name.
            if (r is NamedRunnable) {
                return r
            }
            return NamedRunnable(name, r)
        }

        fun create(name: String, block: () -> Unit): NamedRunnable {
            return NamedRunnable(name, block)
        }
    }

    override fun run() {
        val oldName = Thread.currentThread().name
        val newName = "$oldName-$name"
        val currentTimeMillis = System.currentTimeMillis()
        Thread.currentThread().name = newName
        try {
            runnable?.run()
            block?.invoke()
        } finally {
            // Restored in finally so that a task that throws still leaves the thread with its old
            // name.
            Thread.currentThread().name = oldName
        }
    }
}
