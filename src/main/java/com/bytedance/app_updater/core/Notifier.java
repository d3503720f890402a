package com.bytedance.app_updater.core;

import com.bytedance.app_updater.model.UpdateInfo;

/**
 * The host's reader of the check's answer: the update it describes, or null.
 */
public interface Notifier {
    UpdateInfo parseUpdateInfo(String answer);
}
