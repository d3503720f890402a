/*
 * Holds three corner values set once through a Builder. The Builder starts them at 0.5, 0.5 and 4,
 * and build copies them into final fields.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.model;

/**
 * The host's corner radii for mini-app dialogs: the logo and avatar as a ratio of their size (0.5
 * and above is a circle), buttons in dp.
 */
public class BdpCustomRadiusConfig {
    private final float microAppLogoCornerRadiusRatio;
    private final float avatarAppLogoCornerRadiusRatio;
    private final float btnCornerRadius;

    private BdpCustomRadiusConfig(Builder builder) {
        // The builder's appLogo and avatar fields feed the microAppLogo and avatarAppLogo fields
        // here; the names differ, but the values pass unchanged.
        microAppLogoCornerRadiusRatio = builder.appLogoCornerRadiusRatio;
        avatarAppLogoCornerRadiusRatio = builder.avatarCornerRadiusRatio;
        btnCornerRadius = builder.btnCornerRadius;
    }

    public float getMicroAppLogoCornerRadiusRatio() {
        return microAppLogoCornerRadiusRatio;
    }

    public float getAvatarAppLogoCornerRadiusRatio() {
        return avatarAppLogoCornerRadiusRatio;
    }

    public float getBtnCornerRadius() {
        return btnCornerRadius;
    }

    public static class Builder {
        private float appLogoCornerRadiusRatio = 0.5f;
        private float avatarCornerRadiusRatio = 0.5f;
        /**
         * Held as a float though its setter takes an int, so a radius set through the builder is
         * always a whole number of dp; for example, 4 becomes 4.0f.
         */
        private float btnCornerRadius = 4;

        /**
         * No range check is made, so a negative ratio is kept as given.
         */
        public Builder setAppLogoCornerRadiusRatio(float ratio) {
            appLogoCornerRadiusRatio = ratio;
            return this;
        }

        public Builder setAvatarCornerRadiusRatio(float ratio) {
            avatarCornerRadiusRatio = ratio;
            return this;
        }

        public Builder setBtnCornerRadius(int radiusDp) {
            btnCornerRadius = radiusDp;
            return this;
        }

        public BdpCustomRadiusConfig build() {
            return new BdpCustomRadiusConfig(this);
        }
    }
}
