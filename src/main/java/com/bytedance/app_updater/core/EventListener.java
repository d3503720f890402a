package com.bytedance.app_updater.core;

import android.content.Context;

import com.bytedance.app_updater.model.UpdateInfo;

/**
 * The host's check of the download file: whether it must be fetched, and whether a fetched file is
 * the one the update names.
 */
public interface EventListener {
    boolean needsDownload(Context context, String filePath, UpdateInfo updateInfo);

    boolean isDownloadValid(Context context, String filePath, UpdateInfo updateInfo);
}
