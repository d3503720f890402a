// Stand-in for the plugin framework (com.bytedance.mira): no plugin is ever installed here.
package com.bytedance.mira;

public final class Mira {
    private Mira() {
    }

    public static boolean isPluginInstalled(String packageName) {
        return false;
    }

    /** The installed plugin of that package: none here. */
    public static com.bytedance.mira.plugin.Plugin getPlugin(String packageName) {
        return null;
    }

    public static java.util.List<String> getInstalledPackageNames() {
        return new java.util.ArrayList<>();
    }
}
