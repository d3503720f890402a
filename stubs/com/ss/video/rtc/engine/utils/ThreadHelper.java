// Stand-in for the RTC SDK's thread helper (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): the engine's threads, each running its tasks in order, now or after a delay: the
// signalling worker (execute, schedule), the API thread (runAsync; runForResult waits for the
// answer), the sessions' thread (post), the media thread (postWork, submitWork, postLater), the
// callback thread (postCallback) and the main thread (postMain).
package com.ss.video.rtc.engine.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    private static final ScheduledExecutorService WORKER = thread("rtc-engine-worker");
    private static final ScheduledExecutorService API = thread("rtc-engine-api");
    private static final ScheduledExecutorService SESSION = thread("rtc-engine-session");
    private static final ScheduledExecutorService MEDIA = thread("rtc-engine-media");
    private static final ScheduledExecutorService CALLBACK = thread("rtc-engine-callback");
    private static final ThreadLocal<Boolean> ON_API = new ThreadLocal<>();

    private static ScheduledExecutorService thread(String name) {
        return Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        WORKER.schedule(task, delay, unit);
    }

    public static void runAsync(Runnable task) {
        API.execute(() -> {
            ON_API.set(true);
            task.run();
        });
    }

    /** Runs the task on the API thread and waits for its answer (-1 when it failed). */
    public static int runForResult(Callable<Integer> task) {
        try {
            if (Boolean.TRUE.equals(ON_API.get())) {
                return task.call();
            }
            return API.submit(() -> {
                ON_API.set(true);
                return task.call();
            }).get();
        } catch (Exception e) {
            return -1;
        }
    }

    public static void post(Runnable task) {
        SESSION.execute(task);
    }

    public static void postDelayed(Runnable task, long delay, TimeUnit unit) {
        SESSION.schedule(task, delay, unit);
    }

    public static void postWork(Runnable task) {
        MEDIA.execute(task);
    }

    public static void postWorkDelayed(Runnable task, long delay, TimeUnit unit) {
        MEDIA.schedule(task, delay, unit);
    }

    public static Future<?> submitWork(Runnable task) {
        return MEDIA.submit(task);
    }

    /** Runs the task on the media thread after what is queued there now. */
    public static void postLater(Runnable task) {
        MEDIA.execute(() -> MEDIA.execute(task));
    }

    public static void postCallback(Runnable task) {
        CALLBACK.execute(task);
    }

    public static void postMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
