package com.bytedance.app_updater.core;

import com.bytedance.app_updater.UpdaterConfig;

/**
 * A progress notification that keeps the config it was last bound to.
 */
public abstract class BaseNotificationBuilder implements ErrorListener {
    protected UpdaterConfig updater;

    @Override
    public void bindUpdater(UpdaterConfig updater) {
        this.updater = updater;
    }
}
