package com.tt.miniapp.thread.task

/**
 * Hears how a task ended: its result, or what it threw.
 */
interface TaskCallback<T> {
    fun onResult(result: T?)

    fun onError(throwable: Throwable)

    /** For a task whose result says nothing. */
    abstract class ResultLess<T> : TaskCallback<T> {
        abstract fun onSuccess()

        override fun onResult(result: T?) {
            onSuccess()
        }
    }

    abstract class WithResult<T> : TaskCallback<T> {
        abstract fun onSuccess(result: T?)

        override fun onResult(result: T?) {
            onSuccess(result)
        }
    }
}
