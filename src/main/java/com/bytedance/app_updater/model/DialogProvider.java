package com.bytedance.app_updater.model;

/**
 * The host's handler of the check's result, kept in the config for the host's own parts.
 */
public interface DialogProvider {
}
