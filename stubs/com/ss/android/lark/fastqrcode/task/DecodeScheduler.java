// Stand-in for the QR scanning library's decode scheduler (com.ss.android.lark.fastqrcode): runs
// the preview frames' decode tasks, one at a time in strict mode, two at once in fast mode;
// cancelAll cancels those not done.
package com.ss.android.lark.fastqrcode.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class DecodeScheduler {
    private static ExecutorService executor;
    private static final List<FutureTask<?>> tasks = new CopyOnWriteArrayList<>();

    private DecodeScheduler() {
    }

    public static synchronized void initStrictMode() {
        use(Executors.newSingleThreadExecutor());
    }

    public static synchronized void initFastMode() {
        use(Executors.newFixedThreadPool(2));
    }

    private static void use(ExecutorService next) {
        if (executor != null) {
            executor.shutdown();
        }
        executor = next;
    }

    public static synchronized void submit(FutureTask<?> task) {
        if (executor == null) {
            initStrictMode();
        }
        tasks.removeIf(FutureTask::isDone);
        tasks.add(task);
        executor.execute(task);
    }

    public static void cancelAll() {
        for (FutureTask<?> task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
    }
}
