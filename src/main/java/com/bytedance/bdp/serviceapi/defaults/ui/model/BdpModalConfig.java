/*
 * An immutable snapshot of a modal's settings. Builder setters fill the values in any order, and
 * build copies them into public final fields that callers read directly. Every value left unset is
 * null or false, so a modal built with no setter calls has null texts and colours, shows no cancel
 * button and is not cancelable.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.model;

/**
 * What a modal shows: title, content, the confirm button and, when showCancel, the cancel button,
 * with their texts and colours; params is the API call's JSON.
 */
public class BdpModalConfig {
    public final String params;
    public final String title;
    public final String content;
    public final boolean showCancel;
    /**
     * Set independently of showCancel; nothing here makes one depend on the other.
     */
    public final boolean cancelable;
    public final String cancelText;
    public final String cancelColor;
    public final String confirmText;
    public final String confirmColor;

    /**
     * Copies all nine values, so this config stays fixed even if the builder is changed and built
     * again.
     */
    private BdpModalConfig(Builder builder) {
        params = builder.params;
        title = builder.title;
        content = builder.content;
        showCancel = builder.showCancel;
        cancelable = builder.cancelable;
        cancelText = builder.cancelText;
        cancelColor = builder.cancelColor;
        confirmText = builder.confirmText;
        confirmColor = builder.confirmColor;
    }

    public static class Builder {
        private String params;
        private String title;
        private String content;
        /**
         * Both booleans stay false when their setters are never called.
         */
        private boolean showCancel;
        private boolean cancelable;
        private String cancelText;
        private String cancelColor;
        private String confirmText;
        private String confirmColor;

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelColor(String cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmColor(String confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        /**
         * Returns a new config each call, built from the builder's current values.
         */
        public BdpModalConfig build() {
            return new BdpModalConfig(this);
        }
    }
}
