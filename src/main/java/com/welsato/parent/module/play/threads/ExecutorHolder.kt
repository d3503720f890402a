/*
 * Holds one process-wide scheduled thread pool for background play work, sized at twice the
 * processor count plus one. Its threads are daemon, run at the lowest priority and are named
 * H_IO-n, with a counter that starts at 0. Tasks passed to executeNamed run wrapped in
 * NamedRunnable.
 */
package com.welsato.parent.module.play.threads

import com.bytedance.platform.godzilla.thread.b.a_2
import com.welsato.parent.module.play.PlayLog
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

object ExecutorHolder {
    /**
     * When the pool rejects a task, the task runs on the thread that submitted it instead of being
     * dropped.
     */
    private val rejectionHandler = RejectedExecutionHandler { runnable, _ -> runnable.run() }
    private val ioExecutor = NamedScheduledExecutor(
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            object : ThreadFactory {
                private val threadCounter = AtomicLong(0L)

                override fun newThread(r: Runnable): Thread {
                    val name = "H_IO-${threadCounter.getAndIncrement()}"
                    val thread = wrapInThreadGroup(Thread(r, name))
                    thread.isDaemon = true
                    thread.priority = Thread.MIN_PRIORITY
                    PlayLog.info("module-play", "create executor trd io: ${thread.name}")
                    return thread
                }

                fun wrapInThreadGroup(t: Thread): Thread {
                    // When a_2.a() is true, a new Thread in the same group and with the same name
                    // runs t as its target, with a_2.b passed as the stack size; the daemon flag
                    // and priority are then set on this outer thread.
                    return if (a_2.a())
                        Thread(t.threadGroup, t, t.name, a_2.b)
                    else t
                }
            })

    val io get() = ioExecutor

    class NamedScheduledExecutor(core: Int, factory: ThreadFactory) : ScheduledThreadPoolExecutor(core, factory, rejectionHandler) {
        fun executeNamed(name: String, block: () -> Unit) {
            execute(NamedRunnable.create(name, block))
        }

        // Shared executor: shutdown requests are ignored
        override fun shutdownNow(): List<Runnable?> {
            return ArrayList()
        }

        override fun shutdown() {}
    }
}
