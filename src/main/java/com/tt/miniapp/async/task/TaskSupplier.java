package com.tt.miniapp.async.task;

/**
 * A task's work, which gives its result.
 */
public interface TaskSupplier<T> {
    T fun();
}
