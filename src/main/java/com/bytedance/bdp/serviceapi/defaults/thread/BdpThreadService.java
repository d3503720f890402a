package com.bytedance.bdp.serviceapi.defaults.thread;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The threads the framework runs work on: IO and CPU workers and the UI thread.
 */
public interface BdpThreadService extends IBdpService {
    void executeIO(Runnable runnable);

    void executeCPU(Runnable runnable);

    void runOnUIThread(Runnable runnable);
}
