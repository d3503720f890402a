// Stand-in for the plugin framework (com.bytedance.mira): no plugin is ever installed here.
package com.bytedance.mira;

public final class Mira {
    private Mira() {
    }

    public static boolean isPluginInstalled(String packageName) {
        return false;
    }

    public static java.util.List<String> getInstalledPackageNames() {
        return new java.util.ArrayList<>();
    }
}
