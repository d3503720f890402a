// Stand-in for the plugin framework's plugin record (com.bytedance.mira.plugin, not rebuilt): its
// package, version and life cycle (0 none, 4 installed).
package com.bytedance.mira.plugin;

public class Plugin {
    public static final int LIFE_INSTALLED = 4;

    public String mPackageName;
    public int mVersionCode;
    public volatile int mLifeCycle;

    public Plugin(String packageName) {
        mPackageName = packageName;
    }

    public boolean isInstalled() {
        return mLifeCycle >= LIFE_INSTALLED;
    }

    public boolean isUninstalled() {
        return !isInstalled();
    }
}
