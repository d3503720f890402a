package com.bytedance.app_updater.core;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.model.UpdateInfo;

/**
 * Drives an update that the config starts: told when the check starts, starts and stops the
 * download.
 */
public interface DownloadController {
    void onStart();

    void startDownload(UpdateInfo updateInfo, UpdaterConfig updater);

    void stop();
}
