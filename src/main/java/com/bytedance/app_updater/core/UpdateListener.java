/*
 * Callback interface for an update run's stages; every callback except onError and onFinish also
 * receives an UpdaterConfig.
 */
package com.bytedance.app_updater.core;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.model.UpdateInfo;

import java.io.File;

public interface UpdateListener {

    void onStart(UpdaterConfig updater);

  void onUpdateAvailable(UpdateInfo updateInfo, UpdaterConfig updater);

  void onDownloaded(File apkFile, UpdateInfo updateInfo, UpdaterConfig updater);

    void onProgress(int progress, UpdateInfo updateInfo, UpdaterConfig updater);

    void onError(RuntimeException e);

    void onFinish();

}
