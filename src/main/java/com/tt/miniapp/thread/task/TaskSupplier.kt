package com.tt.miniapp.thread.task

/**
 * A task's work, which gives its result.
 */
fun interface TaskSupplier<T> {
    fun get(): T
}
