package com.android.ttcjpaysdk.base.theme;

import com.android.ttcjpaysdk.theme.ThemeManager;

/**
 * The counter's theme as the integrated counter reads it: the theme colour that ThemeManager keeps
 * (null when nothing set it, and the caller's default applies).
 */
public class CJPayThemeManager {
    public static final CJPayThemeManager instance = new CJPayThemeManager();

    public static CJPayThemeManager getInstance() {
        return instance;
    }

    public ThemeConfig getThemeConfig() {
        ThemeConfig config = new ThemeConfig();
        config.themeColor.color = ThemeManager.getInstance().getThemeInfo().commonInfo.themeColor;
        return config;
    }

    public static class ThemeConfig {
        public final ThemeColor themeColor = new ThemeColor();
    }

    public static class ThemeColor {
        public String color;
    }
}
