/*
 * Static helpers that run, schedule and stop tasks on executors that subclasses hold. Each helper
 * tolerates an executor that is already shut down instead of throwing. executeTask wraps every
 * task so that a thrown Throwable is logged and reported rather than ending the worker thread,
 * while a rejection from a closing executor is only logged. shutdownExecutor stops an executor in
 * two one-second steps, first gently and then forcibly.
 */
package com.ss.video.rtc.oner.utils;

import com.ss.video.rtc.base.utils.ExceptionUtil;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.oner.report.OnerReport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecuteThread {

    ExecuteThread() {
    }

    /**
     * Returns early on null or an already shut-down executor, so calling it twice, or before any
     * executor exists, does nothing. It waits at most about two seconds in total, and an interrupt
     * during either wait forces shutdownNow.
     */
    static void shutdownExecutor(ExecutorService executor) {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.shutdown();
        try {
            if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                executor.shutdownNow();

                if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                    LogUtil.warn("ExecuteThread", "failed to shutdown worker thread");
                }
            }
            LogUtil.info("ExecuteThread", "worker thread quit");
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }

    static void executeTask(ExecutorService executor, Runnable task) {
        if (executor == null || executor.isShutdown()) {
            return;
        }

        try {
            // The wrapper catches Throwable, so even an Error from the task is logged and reported
            // with code -2 and its stack trace, and the executor's thread stays alive for later
            // tasks.
            executor.execute(() -> {
                try {
                    task.run();
                } catch (Throwable t) {
                    LogUtil.error("ExecuteThread", "failed to execute worker", t);
                    OnerReport.error(-2, "Exception : " + ExceptionUtil.getStackTraceString(t));
                }
            });
        } catch (RejectedExecutionException e) {
            // A shutdown that slips in between the isShutdown check and execute ends here, and the
            // task is dropped without running.
            LogUtil.info("ExecuteThread", "rejected run task on worker");
        }
    }

    /**
     * Rejection is logged as an error and the task is dropped; delay and unit go straight to the
     * executor unchanged.
     */
    static void schedule(ScheduledExecutorService executor, Runnable task, long delay, TimeUnit unit) {

        try {
            executor.schedule(task, delay, unit);
        } catch (RejectedExecutionException e) {
            LogUtil.error("ExecuteThread", "unable to schedule task:", e);
        }
    }
}
