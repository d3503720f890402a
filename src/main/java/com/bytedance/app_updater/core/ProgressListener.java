package com.bytedance.app_updater.core;

/**
 * The host's judge of whether an update is needed, kept in the config for the host's own parts.
 */
public interface ProgressListener {
}
