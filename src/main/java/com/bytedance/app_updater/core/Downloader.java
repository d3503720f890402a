package com.bytedance.app_updater.core;

/**
 * The host's display settings, kept in the config for the host's own parts: whether an update is
 * shown before its download, and whether the download shows its progress.
 */
public interface Downloader {
    boolean isEnabled();

    boolean shouldShowUpdate();
}
