/*
 * Starts or stops a download by delegating to the DownloadController of the UpdaterConfig set on
 * it, passing along the stored UpdateInfo.
 */
package com.bytedance.app_updater.core;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.model.UpdateInfo;

public abstract class UpdateTask {
    protected UpdaterConfig updater;
    protected UpdateInfo updateInfo;

  public void setUpdater(UpdaterConfig updater) {
        this.updater = updater;
    }

  public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * setUpdater must be called first; a null config throws, while a null controller makes this a
     * no-op.
     */
    public final void start() {
        if (updater.getDownloadController() == null) {
            return;
        }
        updater.getDownloadController().startDownload(updateInfo, updater);
    }

    public final void stop() {
        if (updater.getDownloadController() == null) {
            return;
        }
        updater.getDownloadController().stop();
    }

}
