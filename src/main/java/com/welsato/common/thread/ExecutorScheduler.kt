/*
 * Adapts a ScheduledExecutorService into an RxJava Scheduler. Each worker tracks its pending tasks
 * in a CompositeDisposable. Tasks with no delay are submitted to the service, and delayed ones are
 * scheduled on it. Disposing the worker cancels every tracked task at once. The name is used only
 * in debug logging.
 */
package com.welsato.common.thread

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.schedulers.ScheduledRunnable
import java.util.concurrent.Callable
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ExecutorScheduler(val name: String, val service: ScheduledExecutorService) : Scheduler() {
    override fun createWorker(): Worker {
        return ExecutorWorker(this)
    }

    class ExecutorWorker(scheduler: ExecutorScheduler) : Worker() {
        val schedulerName = scheduler.name

        private val disposables = CompositeDisposable()

        /**
         * Makes dispose idempotent, so only the first call logs and cancels; isDisposed reads this
         * flag rather than disposed.
         */
        private val disposeRequested = AtomicBoolean()

        @Volatile
        private var disposed = false

        private val service = scheduler.service

        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            if (disposed) return EmptyDisposable.INSTANCE

            val sr = ScheduledRunnable(run, disposables)
            // add returns false once the composite has been disposed, for example when dispose
            // runs between the check above and here.
            if (!disposables.add(sr)) return EmptyDisposable.INSTANCE
            try {
                val future = when {
                    // A zero or negative delay, such as -5, goes straight to submit and runs as
                    // soon as the service allows.
                    delay <= 0 -> service.submit<Any>(sr as Callable<Any?>)
                    else -> service.schedule(sr as Callable<Any>, delay, unit)
                }
                // Links the future so that disposing sr cancels the executor task.
                sr.setFuture(future)
            } catch (e: RejectedExecutionException) {
                // a rejected task is dropped without reporting
            }

            return sr
        }

        override fun dispose() {
            if (disposeRequested.compareAndSet(false, true)) {
                HExecutors.debug { "HScheduler dispose: $schedulerName" }
                // Set before the composite is disposed so that concurrent schedule calls stop
                // creating new tasks.
                disposed = true
                disposables.dispose()
            }
        }

        override fun isDisposed(): Boolean {
            return disposeRequested.get()
        }
    }
}
