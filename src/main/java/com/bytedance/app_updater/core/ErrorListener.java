/*
 * bindUpdater hands over the config that the notification reads, and buildProgressNotification
 * gives one notification for each progress value.
 */
package com.bytedance.app_updater.core;

import android.app.Notification;
import android.content.Context;

import com.bytedance.app_updater.UpdaterConfig;
import com.bytedance.app_updater.model.UpdateInfo;

/**
 * The host's progress notification.
 */
public interface ErrorListener {
    void bindUpdater(UpdaterConfig updater);

    Notification buildProgressNotification(Context context, UpdateInfo updateInfo, int progress);
}
