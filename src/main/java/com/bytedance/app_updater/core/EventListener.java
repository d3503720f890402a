package com.bytedance.app_updater.core;

/**
 * The host's check of a downloaded file, kept in the config for the host's own parts.
 */
public interface EventListener {
}
