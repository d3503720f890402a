// Stand-in for the settings SDK's config provider interface (com.bytedance.news.common.settings,
// not served): the app hands the SDK its settings config and its lazy config through it.
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    b_2 getLazyConfig();
}
