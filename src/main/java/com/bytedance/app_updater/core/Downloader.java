package com.bytedance.app_updater.core;

/**
 * The host's download settings, kept in the config for the host's own parts.
 */
public interface Downloader {
}
