/*
 * Runs a supplier on the work executor (the default pool unless runOn set another), catches
 * anything it throws, and passes the value or the throwable to the callback; the setters return
 * this for chaining before start.
 */
package com.tt.miniapp.thread.task

import com.bytedance.bdp.appbase.base.thread.ThreadPools
import java.util.concurrent.Executor

/**
 * Runs a task's work on one executor and tells its callback on another (by default where the
 * work ran).
 */
class TaskExecutor<T> private constructor(private val supplier: TaskSupplier<T>) {
    private var workExecutor: Executor = ThreadPools.defaults()
    private var callbackExecutor: Executor? = null

    fun runOn(executor: Executor): TaskExecutor<T> {
        workExecutor = executor
        return this
    }

    fun callbackOn(executor: Executor): TaskExecutor<T> {
        callbackExecutor = executor
        return this
    }

    fun start(callback: TaskCallback<T>) {
        workExecutor.execute {
            val outcome = try {
                Result.success(supplier.get())
            } catch (throwable: Throwable) {
                // Catching Throwable routes errors as well as exceptions to onError.
                Result.failure(throwable)
            }
            val tell = Runnable {
                outcome.fold({ callback.onResult(it) }, { callback.onError(it) })
            }
            // callbackExecutor is read here, after the work, not when start was called; when
            // unset, the callback runs on the work thread.
            callbackExecutor?.execute(tell) ?: tell.run()
        }
    }

    companion object {
        @JvmStatic
        fun fromRunnable(runnable: Runnable): TaskExecutor<Unit> = TaskExecutor(TaskSupplier { runnable.run() })

        @JvmStatic
        fun <T> fromSupplier(supplier: TaskSupplier<T>): TaskExecutor<T> = TaskExecutor(supplier)
    }
}
