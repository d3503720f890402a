package com.bytedance.app_updater.core;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.model.UpdateInfo;

import java.io.File;

/**
 * Downloads the new version on its own thread and tells the config's update listener: progress,
 * the downloaded file, onFinish when no file came of it or the config's event listener finds it
 * invalid, onError when the download threw. A
 * cancelled download tells nothing more (the cancel has told the listener).
 */
public abstract class DownloadThread extends Thread {
    protected UpdaterConfig updaterConfig;
    protected UpdateInfo updateInfo;
    protected volatile boolean cancelled;

    public void setUpdaterConfig(UpdaterConfig updaterConfig) {
        this.updaterConfig = updaterConfig;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    protected abstract File download(UpdateInfo updateInfo) throws RuntimeException, InterruptedException;

    protected void onProgress(int progress, UpdateInfo updateInfo) {
        UpdateListener listener = updaterConfig.getUpdateListener();
        if (listener != null) {
            listener.onProgress(progress, updateInfo, updaterConfig);
        }
    }

    @Override
    public void interrupt() {
        cancelled = true;
        super.interrupt();
    }

    @Override
    public void run() {
        UpdateListener listener = updaterConfig.getUpdateListener();
        try {
            File file = download(updateInfo);
            if (listener == null) {
                return;
            }
            EventListener checker = updaterConfig.getEventListener();
            if (file != null && file.isFile()
                    && (checker == null || checker.isDownloadValid(updaterConfig.getContext(), file.getPath(), updateInfo))) {
                listener.onDownloaded(file, updateInfo, updaterConfig);
            } else {
                listener.onFinish();
            }
        } catch (InterruptedException e) {
            // cancelled
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }
}
