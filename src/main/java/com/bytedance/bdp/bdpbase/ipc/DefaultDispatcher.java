/*
 * Process-wide executor for IPC work, reached through a holder singleton that is created on first
 * use. The first enqueue builds a pool with no core threads, an unbounded maximum and a
 * SynchronousQueue, so each task runs on an idle thread or on a new one, and idle threads end
 * after 60 seconds. Threads are named with a running counter, are non-daemon, and are rebuilt with
 * a configured stack size when ThreadStackSettings enables it.
 */
package com.bytedance.bdp.bdpbase.ipc;

import com.bytedance.platform.godzilla.thread.config.ThreadStackSettings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class DefaultDispatcher implements IDispatcher {
    private ExecutorService mExecutorService;

    private DefaultDispatcher() {
    }

    public static DefaultDispatcher getInstance() {
        return DefaultDispatcher.Holder.INSTANCE;
    }

    private static class Holder {
        static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
    }

    @Override
    public synchronized void enqueue(Runnable runnable) {
        if (mExecutorService == null) {
            mExecutorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,
                    TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                    createFactory());
        }
        mExecutorService.execute(runnable);
    }

    private ThreadFactory createFactory() {
        return new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                // The counter starts at 1, so threads are named "Dispatcher Thread #1", "#2", and
                // so on.
                Thread result = new Thread(runnable, "Dispatcher Thread #" + mCount.getAndIncrement());
                result = wrapThread(result);
                result.setDaemon(false);
                return result;
            }

            public Thread wrapThread(Thread thread) {
                if (ThreadStackSettings.isEnabled()) {
                    // The named thread becomes only the Runnable of a new thread with the same
                    // group and name and ThreadStackSettings.stackSize. The wrapped thread itself is
                    // never started.
                    Thread result = new Thread(thread.getThreadGroup(), thread, thread.getName(), ThreadStackSettings.stackSize);
                    return result;
                } else {
                    return thread;
                }
            }
        };
    }
}
