/*
 * Read-only settings for a plugin install: context, package name, whether to show a dialog, and an
 * install listener. Values are collected on Builder and copied into the config by build().
 */
package com.bytedance.bdp.bdpbase.core;

import android.content.Context;

public class BdpPluginConfig {

    private Context context;
    private String packageName;
    private boolean isShowDialog;
    private IBdpPluginInstallListener listener;

    /**
     * Copies the builder fields once, so later changes to the builder do not affect a config
     * already built.
     */
    private BdpPluginConfig(Builder builder) {
        context = builder.context;
        packageName = builder.packageName;
        isShowDialog = builder.isShowDialog;
        listener = builder.listener;
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return packageName;
    }

    public IBdpPluginInstallListener getListener() {
        return listener;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public static class Builder {

        public Context context;
        public String packageName;
        public IBdpPluginInstallListener listener;
        public boolean isShowDialog;


        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setListener(IBdpPluginInstallListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowDialog(boolean showDialog) {
            isShowDialog = showDialog;
            return this;
        }

        /**
         * No field is checked, so unset values stay null or false.
         */
        public BdpPluginConfig build() {
            return new BdpPluginConfig(this);
        }
    }
}
