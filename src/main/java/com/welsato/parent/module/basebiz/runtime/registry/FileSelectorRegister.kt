package com.welsato.parent.module.basebiz.runtime.registry

/**
 * Work that a page keeps until it is ready (its user has agreed to the privacy terms), then runs
 * once, in the order it came.
 */
object FileSelectorRegister {
    private val pending = ArrayList<Runnable>()

    @Synchronized
    fun register(task: Runnable) {
        pending.add(task)
    }

    fun notifyReady() {
        val tasks = synchronized(this) { ArrayList(pending).also { pending.clear() } }
        tasks.forEach { it.run() }
    }
}
