package com.bytedance.app_updater.core;

/**
 * The host's progress notification, kept in the config for the host's own parts.
 */
public interface ErrorListener {
}
