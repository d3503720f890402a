package com.bytedance.bdp.serviceapi.defaults.thread;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The threads the framework runs work on: IO and CPU workers and the UI thread.
 */
public interface BdpThreadService extends IBdpService {
    void executeIO(Runnable runnable);

    void executeCPU(Runnable runnable);

    void runOnUIThread(Runnable runnable);

    void removeCPU(Runnable runnable);

    void removeIO(Runnable runnable);

    void runOnUIThread(Runnable runnable, long delay);

    void runOnWorker(Runnable runnable);

    void runOnWorkerIO(Runnable runnable);

    void runOnWorkerBackground(Runnable runnable);

    void runOnWorkerSingle(Runnable runnable);

    java.util.concurrent.ExecutorService getIoExecutorService();
}
