/*
 * Owns one process-wide, single-thread scheduled executor named "oner-signaling", so the tasks it
 * queues run one at a time in the order they were queued. start shuts down any earlier executor
 * before making a new one, and it must run before tasks are sent: until then execute and submit
 * drop tasks without a trace. execute runs a task inline when the caller is already on the
 * signaling thread, while submit always queues it.
 */
package com.ss.video.rtc.oner.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class OnerSignalingThread extends ExecuteThread {

    private static ScheduledExecutorService mExecutor;

    public static Thread mThread;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // Recording the created thread lets isCurrentThread spot callers already on it. The
            // daemon flag is copied from whichever thread causes the executor to create its
            // thread.
            mThread = new Thread(runnable);
            mThread.setName("oner-signaling");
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

    public static void execute(Runnable task) {
        if (task == null) {
            return;
        }

        // Running inline lets a task sent from the signaling thread finish before execute returns,
        // ahead of any tasks already queued, instead of waiting behind the caller's own running
        // task.
        if (isCurrentThread()) {
            task.run();
        } else {
            executeTask(mExecutor, task);
        }
    }

    /**
     * Always queues, even from the signaling thread itself, so the task runs only after the
     * current task and earlier queued ones have finished.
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

    private static boolean isCurrentThread() {
        return Thread.currentThread() == mThread;
    }
}
