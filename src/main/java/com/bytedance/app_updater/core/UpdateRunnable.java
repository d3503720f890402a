package com.bytedance.app_updater.core;

import com.bytedance.app_updater.UpdaterConfig;

/**
 * The check for a new version, which the host supplies as the config's service class; it runs on
 * its own thread with the config that started it.
 */
public abstract class UpdateRunnable implements Runnable {
    protected UpdaterConfig updaterConfig;

    public void setUpdaterConfig(UpdaterConfig updaterConfig) {
        this.updaterConfig = updaterConfig;
    }
}
