package com.android.ttcjpaysdk.theme;

/**
 * The counter's theme: colours as "#RRGGBB" strings, the button's corner radius in dp. Values
 * left null (as nothing sets them here) keep each widget's default look.
 */
public class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();

    private final ThemeInfo themeInfo = new ThemeInfo();

    public static ThemeManager getInstance() {
        return instance;
    }

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    public static class ThemeInfo {
        public CommonTheme commonInfo = new CommonTheme();
        public ButtonTheme buttonInfo = new ButtonTheme();
    }

    public static class CommonTheme {
        public String themeColor;
    }

    public static class ButtonTheme {
        public String bgColorStart;
        public String bgColorEnd;
        public String textColor;
        public String cornerRadius;
        public String disabledBgColorStart;
        public String disabledBgColorEnd;
    }
}
