package com.bytedance.bdp.serviceapi.defaults.ui.model;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;

/**
 * The host's look for mini-apps: dialogs' colours and corners, the launch loading view, the
 * title bar's art.
 */
public class BdpCustomUiConfig {
    private final BdpCustomColorConfig colorConfig;
    private final BdpCustomRadiusConfig radiusConfig;
    private final BdpCustomLaunchViewConfig launchViewConfig;
    private final BdpCustomDrawableConfig drawableConfig;

    private BdpCustomUiConfig(Builder builder) {
        colorConfig = builder.colorConfig != null ? builder.colorConfig : new BdpCustomColorConfig.Builder().build();
        radiusConfig = builder.radiusConfig != null ? builder.radiusConfig : new BdpCustomRadiusConfig.Builder().build();
        launchViewConfig = builder.launchViewConfig;
        drawableConfig = builder.drawableConfig;
    }

    /** The host's own launch loading view, or null when it gives none. */
    public BdpCustomLaunchViewConfig getBdpCustomLaunchViewConfig() {
        return launchViewConfig;
    }

    /** The host's title-bar art, or null when it gives none. */
    public BdpCustomDrawableConfig getBdpCustomDrawableConfig() {
        return drawableConfig;
    }

    public BdpCustomColorConfig getBdpCustomColorConfig() {
        return colorConfig;
    }

    public BdpCustomRadiusConfig getBdpCustomRadiusConfig() {
        return radiusConfig;
    }

    /** The host's current positive text colour. */
    public static String getPositiveTextColor() {
        return BdpManager.getInst().getService(BdpHostBaseUIService.class).getHostCustomUiConfig()
                .getBdpCustomColorConfig().getPositiveTextColor();
    }

    /** The host's current colour of a positive (confirming) button. */
    public static String getPositiveColor() {
        return BdpManager.getInst().getService(BdpHostBaseUIService.class).getHostCustomUiConfig()
                .getBdpCustomColorConfig().getPositiveColor();
    }

    /** The host's current text colour on a positive button. */
    public static String getPositiveItemNegativeTextColor() {
        return BdpManager.getInst().getService(BdpHostBaseUIService.class).getHostCustomUiConfig()
                .getBdpCustomColorConfig().getPositiveItemNegativeTextColor();
    }

    /** The host's current text colour of a negative (cancelling) button. */
    public static String getNegativeTextColor() {
        return BdpManager.getInst().getService(BdpHostBaseUIService.class).getHostCustomUiConfig()
                .getBdpCustomColorConfig().getNegativeTextColor();
    }

    /** The host's current corner ratio of a mini-app's logo. */
    public static float getMicroAppLogoCornerRadiusRatio() {
        return BdpManager.getInst().getService(BdpHostBaseUIService.class).getHostCustomUiConfig()
                .getBdpCustomRadiusConfig().getMicroAppLogoCornerRadiusRatio();
    }

    public static class Builder {
        private BdpCustomColorConfig colorConfig;
        private BdpCustomRadiusConfig radiusConfig;
        private BdpCustomLaunchViewConfig launchViewConfig;
        private BdpCustomDrawableConfig drawableConfig;

        public Builder setBdpCustomLaunchViewConfig(BdpCustomLaunchViewConfig config) {
            launchViewConfig = config;
            return this;
        }

        public Builder setBdpCustomDrawableConfig(BdpCustomDrawableConfig config) {
            drawableConfig = config;
            return this;
        }

        public Builder setBdpCustomColorConfig(BdpCustomColorConfig config) {
            colorConfig = config;
            return this;
        }

        public Builder setBdpCustomRadiusConfig(BdpCustomRadiusConfig config) {
            radiusConfig = config;
            return this;
        }

        public BdpCustomUiConfig build() {
            return new BdpCustomUiConfig(this);
        }
    }
}
