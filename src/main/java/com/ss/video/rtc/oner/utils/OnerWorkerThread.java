/*
 * Keeps a single background thread named "oner-worker", held in a static scheduled executor that
 * start recreates and shutdown stops. Work sent here runs serially in the order it was queued.
 * start must come first, or execute and submit silently drop tasks. execute short-circuits to a
 * direct call when already on the worker thread, while submit and schedule always go through the
 * queue.
 */
package com.ss.video.rtc.oner.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class OnerWorkerThread extends ExecuteThread {

    private static ScheduledExecutorService mExecutor;

    public static Thread mThread;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // mThread is the identity that isCurrentThread compares against. The new thread copies
            // its daemon flag from the thread whose first task made the executor create it.
            mThread = new Thread(runnable);
            mThread.setName("oner-worker");
            mThread.setDaemon(Thread.currentThread().isDaemon());
            return mThread;
        }
    };

    public static synchronized void start() {
        shutdownExecutor(mExecutor);
        mExecutor = Executors.newSingleThreadScheduledExecutor(THREAD_FACTORY);
    }

    public static synchronized void shutdown() {
        shutdownExecutor(mExecutor);
    }

    private static boolean isCurrentThread() {
        return Thread.currentThread() == mThread;
    }

    public static void execute(Runnable task) {
        if (task == null) {
            return;
        }

        // A call made from the worker thread runs synchronously, jumping ahead of queued tasks;
        // callers on other threads get asynchronous, ordered execution.
        if (isCurrentThread()) {
            task.run();
        } else {
            executeTask(mExecutor, task);
        }
    }

    /**
     * Never runs inline, so a task submitted from inside a worker task is deferred until the
     * current task returns.
     */
    public static void submit(Runnable task) {
        if (task == null) {
            return;
        }

        executeTask(mExecutor, task);
    }

    public static void schedule(Runnable task, int delay, TimeUnit unit) {
        schedule(mExecutor, task, delay, unit);
    }
}
