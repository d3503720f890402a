// Stand-in for the plugin framework's installed-plugin record (com.bytedance.mira.plugin.Plugin):
// its package name and installed version code. Mira.getPlugin hands none out, as no plugin is
// ever installed here.
package com.bytedance.mira.plugin;

public class Plugin {
    public String mPackageName;
    public int mVersionCode;
}
