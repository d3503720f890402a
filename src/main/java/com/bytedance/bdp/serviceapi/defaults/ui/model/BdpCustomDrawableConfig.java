/*
 * Carries six optional title-bar drawables from the host. A Builder collects them, each null until
 * set, and build copies the references into a config whose fields cannot be reassigned. Readers
 * get each drawable through its getter and must handle null. The two game getters take nothing
 * from the builder and always return null, so a game's close icon and capsule background never
 * come from this config.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.model;

import android.graphics.drawable.Drawable;

/**
 * The host's art for a mini-app's title bar: the capsule (light and dark, and while loading) and the
 * more-menu button (light and dark, and while loading). Null where the host gives none.
 */
public class BdpCustomDrawableConfig {
    private final Drawable appCapsuleDrawable;
    private final Drawable appCapsuleBlackDrawable;
    private final Drawable appLoadingCapsuleDrawable;
    private final Drawable appMoreMenuDrawable;
    private final Drawable appMoreMenuBlackDrawable;
    private final Drawable appLoadingMoreMenuDrawable;

    /**
     * Copies references only. The same Drawable object is shared by the builder, this config and
     * anyone else holding it, so a change to its bounds or state is seen by every holder.
     */
    private BdpCustomDrawableConfig(Builder builder) {
        appCapsuleDrawable = builder.appCapsuleDrawable;
        appCapsuleBlackDrawable = builder.appCapsuleBlackDrawable;
        appLoadingCapsuleDrawable = builder.appLoadingCapsuleDrawable;
        appMoreMenuDrawable = builder.appMoreMenuDrawable;
        appMoreMenuBlackDrawable = builder.appMoreMenuBlackDrawable;
        appLoadingMoreMenuDrawable = builder.appLoadingMoreMenuDrawable;
    }

    /** A game's close icon; null keeps the title bar's own. */
    public Drawable getGameCloseIconDrawable() {
        // A constant null, independent of any builder value.
        return null;
    }

    /** A game's capsule background; null keeps the title bar's own, with its divider. */
    public Drawable getGameCapsuleDrawable() {
        return null;
    }

    public Drawable getAppCapsuleDrawable() {
        return appCapsuleDrawable;
    }

    public Drawable getAppCapsuleBlackDrawable() {
        return appCapsuleBlackDrawable;
    }

    public Drawable getAppLoadingCapsuleDrawable() {
        return appLoadingCapsuleDrawable;
    }

    public Drawable getAppMoreMenuDrawable() {
        return appMoreMenuDrawable;
    }

    public Drawable getAppMoreMenuBlackDrawable() {
        return appMoreMenuBlackDrawable;
    }

    public Drawable getAppLoadingMoreMenuDrawable() {
        return appLoadingMoreMenuDrawable;
    }

    /**
     * Every field starts null, so a drawable that is never set stays null in the built config.
     * Calling a setter with null likewise clears a drawable set before.
     */
    public static class Builder {
        private Drawable appCapsuleDrawable;
        private Drawable appCapsuleBlackDrawable;
        private Drawable appLoadingCapsuleDrawable;
        private Drawable appMoreMenuDrawable;
        private Drawable appMoreMenuBlackDrawable;
        private Drawable appLoadingMoreMenuDrawable;

        public Builder setAppCapsuleDrawable(Drawable drawable) {
            appCapsuleDrawable = drawable;
            return this;
        }

        public Builder setAppCapsuleBlackDrawable(Drawable drawable) {
            appCapsuleBlackDrawable = drawable;
            return this;
        }

        public Builder setAppLoadingCapsuleDrawable(Drawable drawable) {
            appLoadingCapsuleDrawable = drawable;
            return this;
        }

        public Builder setAppMoreMenuDrawable(Drawable drawable) {
            appMoreMenuDrawable = drawable;
            return this;
        }

        public Builder setAppMoreMenuBlackDrawable(Drawable drawable) {
            appMoreMenuBlackDrawable = drawable;
            return this;
        }

        public Builder setAppLoadingMoreMenuDrawable(Drawable drawable) {
            appLoadingMoreMenuDrawable = drawable;
            return this;
        }

        /**
         * Can be called repeatedly, and each config keeps the references the builder held at that
         * moment.
         */
        public BdpCustomDrawableConfig build() {
            return new BdpCustomDrawableConfig(this);
        }
    }
}
