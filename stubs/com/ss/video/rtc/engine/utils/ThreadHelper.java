// Stand-in for the RTC SDK's thread helper (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): the engine's one worker thread, which runs its tasks in order, now or after a delay.
package com.ss.video.rtc.engine.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    private static final ScheduledExecutorService WORKER =
            Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "rtc-engine-worker"));

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        WORKER.schedule(task, delay, unit);
    }
}
