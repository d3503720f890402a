package com.bytedance.bdp.appbase.base.thread;

import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;

/**
 * Where the framework's short jobs run: the UI thread (at once when already on it) or the task
 * pool's CPU or IO workers.
 */
public final class BdpThreadUtil {
    private BdpThreadUtil() {
    }

    public static void runOnUIThread(Runnable runnable) {
        BdpPool.runOnMain(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        BdpPool.execute(BdpTask.TaskType.CPU, runnable);
    }

    public static void runOnWorkIO(Runnable runnable) {
        BdpPool.execute(BdpTask.TaskType.IO, runnable);
    }
}
