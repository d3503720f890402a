package com.bytedance.flutter.vessel.host.api;

/**
 * The host's settings for the Flutter pages: one setting by key, and all that are stored locally.
 */
public interface IHostSettingsService {
    Object getSettings(String key, boolean remote);

    String getAllSettings();
}
