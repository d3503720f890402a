package com.bytedance.bdp.appbase.service.protocol.device;

/**
 * What may change on this device while the app runs, read when asked: its screen and window,
 * battery, wifi signal and language.
 */
public abstract class RealtimeDeviceInfo {

    /** The area of the window that nothing covers, in dp. */
    public static class SafeArea {
        public final int left;
        public final int right;
        public final int top;
        public final int bottom;
        public final int width;
        public final int height;

        public SafeArea(int left, int right, int top, int bottom, int width, int height) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
            this.width = width;
            this.height = height;
        }
    }

    /** Sizes in dp. */
    public static class ScreenInfo {
        public final int screenWidth;
        public final int screenHeight;
        public final int windowWidth;
        public final int windowHeight;
        public final int statusBarHeight;
        public final SafeArea safeArea;
        public final float pixelRatio;
        public final float fontSizeSetting;

        public ScreenInfo(int screenWidth, int screenHeight, int windowWidth, int windowHeight,
                          int statusBarHeight, SafeArea safeArea, float pixelRatio, float fontSizeSetting) {
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.windowWidth = windowWidth;
            this.windowHeight = windowHeight;
            this.statusBarHeight = statusBarHeight;
            this.safeArea = safeArea;
            this.pixelRatio = pixelRatio;
            this.fontSizeSetting = fontSizeSetting;
        }
    }

    /** The device's performance scores; 0 where it is unknown. */
    public static class DeviceScore {
        public final double cpu;
        public final double gpu;
        public final double memory;
        public final double overall;

        public DeviceScore(double cpu, double gpu, double memory, double overall) {
            this.cpu = cpu;
            this.gpu = gpu;
            this.memory = memory;
            this.overall = overall;
        }
    }

    public abstract String getDeviceId();

    public abstract ScreenInfo getScreenInfo();

    public abstract DeviceScore getDeviceScore();

    /** The battery level in percent, or -1 when it is unknown. */
    public abstract int getBattery();

    /** The wifi signal level, 0 to 4 (0 without wifi). */
    public abstract int getWifiSignal();

    /** "language_country", or the language alone. */
    public abstract String getLanguage();
}
