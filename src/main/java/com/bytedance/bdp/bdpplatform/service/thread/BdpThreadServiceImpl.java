/*
 * Runs tasks on the main thread through a Handler, or on one of four pools whose threads all come
 * from BdpThreadFactory. When the CPU or IO pool refuses a task, the shared reject handler hands
 * it to the static fixed pool, whose unbounded queue takes it. The single-thread pool keeps
 * submission order.
 */
package com.bytedance.bdp.bdpplatform.service.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService;
import com.bytedance.platform.godzilla.thread.config.ThreadStackSettings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BdpThreadServiceImpl implements BdpThreadService {

    private static final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * An 8-core device gives the fixed pool 6 threads and the CPU pool 7 core and 16 maximum; on 2
     * cores these become 2, 4 and 8.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static final ThreadPoolExecutor sFixedThreadPool = new ThreadPoolExecutor(Math.max(2, CPU_COUNT - 2),
            Math.max(2, CPU_COUNT - 2), 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new BdpThreadFactory("FIX", Process.THREAD_PRIORITY_DEFAULT));

    static {
        // Core and maximum sizes are equal, so without this timeout its threads would never exit;
        // now they end after 30 idle seconds.
        sFixedThreadPool.allowCoreThreadTimeOut(true);
    }

    /**
     * Threads beyond the core count start only once 64 tasks are queued; when the queue is full
     * and the maximum is reached, a new task goes to sRejectHandler.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(Math.max(4, CPU_COUNT - 1),
            Math.max(8, CPU_COUNT * 2),
            30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(64),
            new BdpThreadFactory("CPU", Process.THREAD_PRIORITY_FOREGROUND),
            sRejectHandler);

    /**
     * With no core threads and a queue that holds nothing, each task reuses an idle thread or
     * starts one, up to 128; beyond that it goes to the fixed pool.
     */
    private final ThreadPoolExecutor executorIO = new ThreadPoolExecutor(0,
            128,
            60, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new BdpThreadFactory("IO", Process.THREAD_PRIORITY_DEFAULT),
            sRejectHandler) {
        @Override
        public void execute(Runnable command) {
            try {
                super.execute(command);
            } catch (OutOfMemoryError e) {
                executeCPU(command);
            }
        }
    };

    /**
     * One thread with an unbounded queue, so tasks run one after another in order.
     */
    private final ThreadPoolExecutor executorSingle = new ThreadPoolExecutor(1, 1,
            30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new BdpThreadFactory("SINGLE", Process.THREAD_PRIORITY_DEFAULT));

    /**
     * Static, so it exists before either instance pool is built.
     */
    private static final RejectedExecutionHandler sRejectHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            sFixedThreadPool.execute(r);
        }
    };


    @Override
    public void runOnUIThread(Runnable r) {
        mUiHandler.post(r);
    }

    @Override
    public void executeCPU(Runnable r) {
        executor.execute(r);
    }

    @Override
    public void executeIO(Runnable r) {
        executorIO.execute(r);
    }

    @Override
    public void removeCPU(Runnable r) {
        // Only a task still waiting in this pool's queue is removed; running tasks and tasks moved
        // to the fixed pool are untouched.
        executor.remove(r);
    }

    @Override
    public void removeIO(Runnable r) {
        executorIO.remove(r);
    }

    @Override
    public void runOnUIThread(Runnable r, long delay) {
        if (delay <= 0L) {
            runOnUIThread(r);
        } else {
            mUiHandler.postDelayed(r, delay);
        }
    }

    @Override
    public void runOnWorker(Runnable r) {
        executor.execute(r);
    }

    @Override
    public void runOnWorkerIO(Runnable r) {
        executorIO.execute(r);
    }

    @Override
    public void runOnWorkerBackground(Runnable r) {
        executor.execute(r);
    }

    @Override
    public void runOnWorkerSingle(Runnable r) {
        executorSingle.execute(r);
    }

    @Override
    public ExecutorService getIoExecutorService() {
        // The live pool is returned, so its execute override and reject handler apply to tasks
        // given to it.
        return executorIO;
    }

    static private class BdpThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        public final int priority;

        BdpThreadFactory(String tag, int priority) {
            this.group = new ThreadGroup("BdpPool");
            this.group.setDaemon(false);
            this.group.setMaxPriority(Thread.MAX_PRIORITY);
            // Names threads BdpPool-IO-1, BdpPool-IO-2 and so on, numbered per factory from 1.
            this.namePrefix = "BdpPool" + "-" + tag + "-";

            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = wrapThread(new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0) {
                @Override
                public void run() {
                    // setThreadPriority acts on the calling thread, so the factory's Android
                    // priority is set from inside the new thread.
                    Process.setThreadPriority(priority);
                    super.run();
                }
            });
            // A new thread inherits daemon status and Java priority from its creator, so both are
            // reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }

        // Recreates the thread with the configured stack size when that setting is enabled.
        public static Thread wrapThread(Thread thread) {
            // The new thread runs the original as its Runnable, so the priority-setting run still
            // executes.
            if (ThreadStackSettings.isEnabled()) {
                return new Thread(thread.getThreadGroup(),
                        thread,
                        thread.getName(),
                        ThreadStackSettings.stackSize);
            }
            return thread;
        }
    }
}
