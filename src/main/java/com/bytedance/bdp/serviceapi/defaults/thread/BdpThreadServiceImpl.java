package com.bytedance.bdp.serviceapi.defaults.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The framework's own thread service: a growing pool for IO work, a pool sized to the cores for
 * CPU work, and the main looper for UI work (run at once when already on the main thread).
 */
public class BdpThreadServiceImpl implements BdpThreadService {
    private final ExecutorService mIOExecutor = Executors.newCachedThreadPool();
    private final ExecutorService mCPUExecutor =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void executeIO(Runnable runnable) {
        mIOExecutor.execute(runnable);
    }

    @Override
    public void executeCPU(Runnable runnable) {
        mCPUExecutor.execute(runnable);
    }

    @Override
    public void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
