/*
 * Wraps a Runnable as a TaskFlow whose work runs it and yields null, so runOn, callbackOn and
 * start apply to it.
 */
package com.tt.miniapp.async.flow;

import java.util.concurrent.Callable;

/**
 * Makes task flows from plain work.
 */
public class TaskExecutor {
    public static TaskFlow<Void> fromRunnable(final Runnable runnable) {
        return new TaskFlow<>(new Callable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }
}
