/*
 * Holds eight colour strings that are fixed once built. A Builder starts each colour at its
 * default, its setters replace some of them, and build copies all eight into the final fields.
 * Only three colours have setters, so the other five always keep their Builder defaults.
 * getGameCapsuleIconColor ignores the fields and returns a constant.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.model;

/**
 * The host's colours for mini-app dialogs, as "#RRGGBB" or "#AARRGGBB" strings; unset ones keep
 * the defaults.
 */
public class BdpCustomColorConfig {
    private final String positiveColor;
    private final String positiveTextColor;
    private final String positiveItemNegativeColor;
    private final String positiveItemNegativeTextColor;
    private final String negativeColor;
    private final String negativeTextColor;
    private final String requiredPositiveColor;
    private final String negativeCheckboxColor;

    /**
     * Copies the builder's values at build time, so setter calls made on the same builder
     * afterwards do not change this config, though a later build picks them up.
     */
    private BdpCustomColorConfig(Builder builder) {
        positiveColor = builder.positiveColor;
        positiveTextColor = builder.positiveTextColor;
        positiveItemNegativeColor = builder.positiveItemNegativeColor;
        positiveItemNegativeTextColor = builder.positiveItemNegativeTextColor;
        negativeColor = builder.negativeColor;
        negativeTextColor = builder.negativeTextColor;
        requiredPositiveColor = builder.requiredPositiveColor;
        negativeCheckboxColor = builder.negativeCheckboxColor;
    }

    /** The tint of a game's capsule icons: this host keeps its light icons white. */
    public int getGameCapsuleIconColor() {
        // A packed ARGB int with every channel at FF, unlike the String getters. It does not
        // depend on any builder setting.
        return 0xFFFFFFFF;
    }

    public String getPositiveColor() {
        return positiveColor;
    }

    public String getPositiveTextColor() {
        return positiveTextColor;
    }

    public String getPositiveItemNegativeColor() {
        return positiveItemNegativeColor;
    }

    public String getPositiveItemNegativeTextColor() {
        return positiveItemNegativeTextColor;
    }

    public String getNegativeColor() {
        return negativeColor;
    }

    public String getNegativeTextColor() {
        return negativeTextColor;
    }

    public String getRequiredPositiveColor() {
        return requiredPositiveColor;
    }

    public String getNegativeCheckboxColor() {
        return negativeCheckboxColor;
    }

    public static class Builder {
        /**
         * positiveColor and positiveTextColor start equal, as do the two positiveItemNegative
         * colours. A setter replaces only its own field, so setting positiveColor leaves
         * positiveTextColor at its default.
         */
        private String positiveColor = "#F85959";
        private String positiveTextColor = "#F85959";
        private String positiveItemNegativeColor = "#FFFFFF";
        private String positiveItemNegativeTextColor = "#FFFFFF";
        private String negativeColor = "#F2F2F2";
        private String negativeTextColor = "#222222";
        private String requiredPositiveColor = "#FACACA";
        private String negativeCheckboxColor = "#CACACA";

        /**
         * Stores the string unchecked, so a null passed here is kept and later returned by
         * getPositiveColor.
         */
        public Builder setPositiveColor(String color) {
            positiveColor = color;
            return this;
        }

        public Builder setPositiveTextColor(String color) {
            positiveTextColor = color;
            return this;
        }

        public Builder setPositiveItemNegativeColor(String color) {
            positiveItemNegativeColor = color;
            return this;
        }

        /**
         * Each call creates a new config from the current values, so one builder can yield several
         * configs.
         */
        public BdpCustomColorConfig build() {
            return new BdpCustomColorConfig(this);
        }
    }
}
