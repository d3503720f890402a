package com.bytedance.bdp.appbase.base.thread;

import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;

import java.util.concurrent.Executor;

/**
 * The executors that framework work is handed to: the main (ui) thread, the pool for long IO and
 * the default pool.
 */
public class ThreadPools {
    private static final Executor UI = new Executor() {
        @Override
        public void execute(Runnable command) {
            BdpPool.runOnMain(command);
        }
    };

    private static final Executor LONG_IO = new Executor() {
        @Override
        public void execute(Runnable command) {
            BdpPool.execute(BdpTask.TaskType.IO, command);
        }
    };

    private static final Executor DEFAULTS = new Executor() {
        @Override
        public void execute(Runnable command) {
            BdpPool.execute(BdpTask.TaskType.CPU, command);
        }
    };

    public static Executor ui() {
        return UI;
    }

    public static Executor longIO() {
        return LONG_IO;
    }

    public static Executor defaults() {
        return DEFAULTS;
    }
}
