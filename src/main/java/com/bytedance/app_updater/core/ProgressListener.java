package com.bytedance.app_updater.core;

import com.bytedance.app_updater.model.UpdateInfo;

/**
 * The host's judge of whether an update is needed.
 */
public interface ProgressListener {
    boolean isUpdateRequired(UpdateInfo updateInfo);
}
