package com.bytedance.bdp.appbase.base.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The launch's own threads: packages are loaded and decoded on them while readers of their files
 * wait elsewhere, so a task never waits for a free thread.
 */
public final class LaunchThreadPool implements Executor, Scheduler {
    private static final LaunchThreadPool INSTANCE = new LaunchThreadPool();
    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "launch-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private LaunchThreadPool() {
    }

    public static LaunchThreadPool getInst() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
