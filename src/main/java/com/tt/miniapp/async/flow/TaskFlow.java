/*
 * Runs one Callable on the runOn executor and then, from inside that run, hands the outcome to the
 * callback on the callbackOn executor. A null executor runs its step in place on the calling
 * thread. runOn and callbackOn only set fields and return this, so they must be called before
 * start.
 */
package com.tt.miniapp.async.flow;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * One piece of work run on a chosen executor, whose outcome the callback gets on another
 * (both run in place when none is chosen).
 */
public class TaskFlow<T> {
    private final Callable<T> work;
    private Executor runOn;
    private Executor callbackOn;

    TaskFlow(Callable<T> work) {
        this.work = work;
    }

    public TaskFlow<T> runOn(Executor executor) {
        runOn = executor;
        return this;
    }

    public TaskFlow<T> callbackOn(Executor executor) {
        callbackOn = executor;
        return this;
    }

    public void start(final Callback<T> callback) {
        execute(runOn, new Runnable() {
            @Override
            public void run() {
                // Any throwable from the work, errors included, goes to onError; the work's return
                // value is not passed to the callback.
                Throwable error = null;
                try {
                    work.call();
                } catch (Throwable e) {
                    error = e;
                }
                final Throwable failure = error;
                execute(callbackOn, new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess();
                        } else {
                            callback.onError(failure);
                        }
                    }
                });
            }
        });
    }

    /**
     * With no executor set, start runs both the work and the callback synchronously before it
     * returns.
     */
    private static void execute(Executor executor, Runnable runnable) {
        if (executor == null) {
            runnable.run();
        } else {
            executor.execute(runnable);
        }
    }

    public interface Callback<T> {
        void onSuccess();

        void onError(Throwable e);
    }
}
