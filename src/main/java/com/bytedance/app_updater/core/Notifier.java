package com.bytedance.app_updater.core;

/**
 * The host's reader of the check's answer, kept in the config for the host's own parts.
 */
public interface Notifier {
}
