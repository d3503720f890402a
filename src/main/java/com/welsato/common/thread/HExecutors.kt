/*
 * Supplies process-wide shared workers: an IO pool, a CPU pool and a single-thread pool, plus
 * main-looper Handlers and one background HandlerThread. Each pool is an HExecutor, a
 * ScheduledThreadPoolExecutor whose shutdown calls do nothing and whose rejected tasks run on the
 * submitting thread. The named execute and submit overloads wrap work in NamedRunnable before
 * queuing it. Each pool's thread factory numbers its threads, makes them daemons with a
 * pool-specific priority, and rebuilds them with ThreadConfig's stack size when ThreadConfig is
 * enabled. Diagnostic logging goes through debug(), which is gated by the debug flag.
 */
package com.welsato.common.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bytedance.platform.godzilla.thread.config.ThreadConfig
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicLong

object HExecutors {

    /**
     * Read once when the object initializes, but mutable, so logging can be switched at runtime.
     */
    var debug = NCAppContext.getInstance().isDebug

    /**
     * The message lambda runs only when debug is true, so messages cost nothing otherwise; a null
     * message logs nothing.
     */
    internal fun debug(msg: () -> CharSequence?) {
        if (debug) {
            msg()?.let {
                HLogger.tag("HExecutors").d(it.toString())
            }
        }
    }

    fun io(): HExecutor = ioExecutor

    fun cpu(): HExecutor = cpuExecutor

    fun single(): HExecutor = singleExecutor

    /**
     * Creates a new Handler on every call, all bound to the main looper.
     */
    fun main(): Handler {
        return Handler(Looper.getMainLooper())
    }

    fun sub(): HandlerThread {
        return sHandlerThread
    }

    class HExecutor(corePoolSize: Int, factory: ThreadFactory) :
        ScheduledThreadPoolExecutor(corePoolSize, factory, sRejectHandler) {

        fun execute(name: String, runnable: () -> Unit) {
            execute(NamedRunnable.create(name, runnable))
        }

        fun execute(name: String, runnable: Runnable) {
            execute(NamedRunnable.create(name, runnable))
        }

        /**
         * The returned Future is discarded, so any exception thrown by the task is captured in it
         * and never reaches the caller.
         */
        fun submit(name: String, runnable: () -> Unit) {
            submit(NamedRunnable.create(name, runnable))
        }

        /**
         * The shared pools keep running and accepting work after shutdown; shutdownNow also
         * cancels nothing and reports no pending tasks.
         */
        override fun shutdown() {
            // do nothing
        }

        override fun shutdownNow(): MutableList<Runnable> {
            return ArrayList()
        }
    }

    private object CallerRunsRejectHandler : RejectedExecutionHandler {
        override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
            // Runs the rejected task synchronously on the thread that tried to queue it.
            runnable.run()
        }
    }

    private class NonQuittingHandlerThread(name: String, priority: Int) : HandlerThread(name, priority) {
        /**
         * Returns false without stopping the looper, so the shared thread keeps running for later
         * users.
         */
        override fun quit(): Boolean {
            return false
        }

        override fun quitSafely(): Boolean {
            return false
        }
    }

    /**
     * Must stay above the init block, because properties initialize in textual order and the
     * HExecutor constructors read this value.
     */
    private val sRejectHandler = CallerRunsRejectHandler
    private val ioExecutor: HExecutor
    private val cpuExecutor: HExecutor
    private val singleExecutor: HExecutor
    /**
     * Created and started on the first sub() call; every later call returns the same thread.
     */
    private val sHandlerThread: HandlerThread by lazy {
        NonQuittingHandlerThread("H_HANDLER", android.os.Process.THREAD_PRIORITY_BACKGROUND).also {
            debug { "create executor trd handler: ${it.name}" }
            it.start()
        }
    }

    init {
        // Core size is twice the processor count plus one, e.g. 4 processors give 9 threads.
        ioExecutor = HExecutor(
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            object : ThreadFactory {
                // Numbers threads per factory, giving names H_IO-0, H_IO-1 and so on.
                private val threadCounter = AtomicLong(0)

                override fun newThread(r: Runnable) = applyThreadGroup(
                    Thread(r, "H_IO-${threadCounter.getAndIncrement()}")
                ).also {
                    it.isDaemon = true
                    it.priority = Thread.MIN_PRIORITY
                    debug { "create executor trd io: ${it.name}" }
                }

                // Recreates the thread in the same group with the configured stack size when enabled.
                private fun applyThreadGroup(thread: Thread): Thread {
                    // The original thread becomes the new thread's Runnable, so its run() executes
                    // r; the original is never started.
                    return if (ThreadConfig.isEnabled()) {
                        Thread(
                            thread.threadGroup, thread, thread.name, ThreadConfig.stackSize
                        )
                    } else {
                        thread
                    }
                }
            })
        // One core thread per processor, e.g. 4 processors give 4 threads.
        cpuExecutor = HExecutor(Runtime.getRuntime().availableProcessors(), object : ThreadFactory {
            private val threadCounter = AtomicLong(0)

            override fun newThread(r: Runnable) = applyThreadGroup(
                Thread(r, "H_CPU-${threadCounter.getAndIncrement()}")
            ).also {
                it.isDaemon = true
                it.priority = Thread.MAX_PRIORITY
                debug { "create executor trd cpu: ${it.name}" }
            }

            // Recreates the thread in the same group with the configured stack size when enabled.
            private fun applyThreadGroup(thread: Thread): Thread {
                return if (ThreadConfig.isEnabled()) {
                    Thread(
                        thread.threadGroup, thread, thread.name, ThreadConfig.stackSize
                    )
                } else {
                    thread
                }
            }
        })

        // A single core thread, so queued tasks run one at a time.
        singleExecutor = HExecutor(1, object : ThreadFactory {
            private val threadCounter = AtomicLong(0)

            override fun newThread(r: Runnable): Thread {
                return applyThreadGroup(
                    Thread(r, "H_SINGLE-${threadCounter.getAndIncrement()}")
                ).also {
                    it.isDaemon = true
                    it.priority = Thread.NORM_PRIORITY
                    debug { "create executor trd cpu: ${it.name}" }
                }
            }

            // Recreates the thread in the same group with the configured stack size when enabled.
            private fun applyThreadGroup(thread: Thread): Thread {
                return if (ThreadConfig.isEnabled()) {
                    Thread(
                        thread.threadGroup, thread, thread.name, ThreadConfig.stackSize
                    )
                } else {
                    thread
                }
            }
        })
    }
}
