/*
 * Keeps one process-wide manager that launches an update runnable and a download thread, whose
 * classes UpdaterConfig supplies and which are built by reflection. start notifies the download
 * controller and runs the configured UpdateRunnable on a new thread. startDownload informs the
 * update listener and starts a single DownloadThread, held in task. cancel interrupts and forgets
 * that thread.
 */
package com.bytedance.app_updater.download;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.core.DownloadThread;
import com.bytedance.app_updater.core.UpdateRunnable;
import com.bytedance.app_updater.model.UpdateInfo;
import com.bytedance.platform.godzilla.thread.config.ThreadConfig;

public class UpdateManager {
    /**
     * This is the only download thread tracked. A startDownload while it is alive is ignored.
     */
    private DownloadThread task;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * Thread implements Runnable, so the given thread is never started itself. Its run() executes
     * on a new thread with the same group and name and the ThreadConfig stack size.
     */
    public static Thread wrapThread(Thread runThread) {
        if (ThreadConfig.isStackSizeEnabled()) {
            return new Thread(
                    runThread.getThreadGroup(),
                    runThread,
                    runThread.getName(),
                    ThreadConfig.stackSize);
        } else {
            return runThread;
        }
    }
    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * makes the instance creation happen once.
     */
    private static class InstanceHolder {
        public static UpdateManager INSTANCE = new UpdateManager();
    }

    /**
     * 在新线程中运行配置的任务
     */
    public void start(UpdaterConfig updaterConfig) {
        if (updaterConfig.getDownloadController() == null) {
            return;
        }

        updaterConfig.getDownloadController().onStart();

        try {
            // The service class needs an accessible no-arg constructor. If instantiation fails,
            // the method returns after onStart has already been sent.
            UpdateRunnable runnable = (UpdateRunnable)updaterConfig.getServiceClass().newInstance();
            runnable.setUpdaterConfig(updaterConfig);
            Thread runThread = wrapThread(new Thread(runnable));
            runThread.start();
        } catch (InstantiationException | IllegalAccessException e) {
        }
    }

    public void startDownload(UpdateInfo updateInfo, UpdaterConfig updaterConfig) {
        if (task != null && task.isAlive()) {
            return;
        }
        if (updaterConfig.getUpdateListener() == null) {
            return;
        }
        updaterConfig.getUpdateListener().onUpdateAvailable(updateInfo, updaterConfig);

        try {
            // The task class must extend DownloadThread; otherwise the cast throws
            // ClassCastException, which is not caught here.
            task = (DownloadThread) updaterConfig.getTaskClass().newInstance();
            task.setUpdateInfo(updateInfo);
            task.setUpdaterConfig(updaterConfig);
            task.start();
        } catch (InstantiationException | IllegalAccessException e) {
        }
    }

    public void cancel(UpdaterConfig updaterConfig) {
        if (task != null && task.isAlive()) {
            if (updaterConfig.getUpdateListener() != null) {
                updaterConfig.getUpdateListener().onStart(updaterConfig);
            }
            try {
                // This only interrupts the thread. How quickly it stops depends on how the
                // DownloadThread reacts.
                task.interrupt();
            } catch (SecurityException e) {
            }
            // Clearing the field lets the next startDownload create a new thread even if the old
            // one has not finished yet.
            task = null;
        }
    }
}
