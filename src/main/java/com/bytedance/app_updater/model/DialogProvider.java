package com.bytedance.app_updater.model;

import com.bytedance.app_updater.UpdaterConfig;

/**
 * The host's handler of the check's result, told on the main thread.
 */
public interface DialogProvider {
    void onUpdateFound(UpdateInfo updateInfo, UpdaterConfig updater);

    void onNoUpdate();

    void onCheckError(RuntimeException e);

    void onCheckFinish();
}
