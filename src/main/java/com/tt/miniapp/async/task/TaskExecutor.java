/*
 * Posts a supplier's fun to an executor: create wraps the supplier, runOn swaps the executor, and
 * execute posts one run. Each call to execute posts another run, and the supplier's result is not
 * kept.
 */
package com.tt.miniapp.async.task;

import com.bytedance.bdp.appbase.base.thread.ThreadPools;

import java.util.concurrent.Executor;

/**
 * Runs a task's work on the executor it is given (the default pool unless told).
 */
public class TaskExecutor<T> {
    private final TaskSupplier<T> mSupplier;
    /**
     * ThreadPools.defaults() serves unless runOn replaces it.
     */
    private Executor mExecutor = ThreadPools.defaults();

    private TaskExecutor(TaskSupplier<T> supplier) {
        mSupplier = supplier;
    }

    public static <T> TaskExecutor<T> create(TaskSupplier<T> supplier) {
        return new TaskExecutor<>(supplier);
    }

    public TaskExecutor<T> runOn(Executor executor) {
        mExecutor = executor;
        return this;
    }

    public void execute() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mSupplier.fun();
            }
        });
    }
}
