package com.bytedance.bdp.serviceapi.defaults.ui.model;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;

/**
 * The host's look for mini-app dialogs.
 */
public class BdpCustomUiConfig {
    private final BdpCustomColorConfig colorConfig;
    private final BdpCustomRadiusConfig radiusConfig;

    private BdpCustomUiConfig(Builder builder) {
        colorConfig = builder.colorConfig != null ? builder.colorConfig : new BdpCustomColorConfig.Builder().build();
        radiusConfig = builder.radiusConfig != null ? builder.radiusConfig : new BdpCustomRadiusConfig.Builder().build();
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

    /** The host's current corner ratio of a mini-app's logo. */
    public static float getMicroAppLogoCornerRadiusRatio() {
        return BdpManager.getInst().getService(BdpHostBaseUIService.class).getHostCustomUiConfig()
                .getBdpCustomRadiusConfig().getMicroAppLogoCornerRadiusRatio();
    }

    public static class Builder {
        private BdpCustomColorConfig colorConfig;
        private BdpCustomRadiusConfig radiusConfig;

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
