/*
 * Holds the options for building an app title bar: a config, an action listener and whether the
 * capsule button shows. Each setter returns this object so calls can be chained.
 */
package com.bytedance.bdp.appbase.uicomponents.titlebar;

import com.bytedance.bdp.appbase.uicomponents.titlebar.AppTitleBarActionListener;
import com.bytedance.bdp.appbase.uicomponents.titlebar.AppTitleBarConfig;

public class AppTitleBarSettings {
    /**
     * Config and listener start as null, so getConfig and getActionListener return null until
     * their setters are called.
     */
    private AppTitleBarConfig config = null;
    private AppTitleBarActionListener actionListener = null;
    /**
     * Defaults to true, so the capsule button shows unless setShowCapsuleButton(false) is called.
     */
    private boolean showCapsuleButton = true;

    public AppTitleBarConfig getConfig() {
        return config;
    }

    public AppTitleBarSettings setConfig(AppTitleBarConfig config) {
        this.config = config;
        return this;
    }

    public AppTitleBarActionListener getActionListener() {
        return actionListener;
    }

    public AppTitleBarSettings setActionListener(AppTitleBarActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public boolean isShowCapsuleButton() {
        return showCapsuleButton;
    }

    public AppTitleBarSettings setShowCapsuleButton(boolean showCapsuleButton) {
        this.showCapsuleButton = showCapsuleButton;
        return this;
    }
}
